/*
 * Shows one answer entry as a compound view. setLiveAnswerData switches between an image answer
 * and a text answer. Image answers are loaded with Glide from the whiteboard file server, and text
 * answers are rendered by HttpTextView. It then fills in the author name and the formatted
 * creation time.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.manage.WhiteBoradConfig;
import com.bumptech.glide.Glide;
import com.zalnotra.R;
import com.zalnotra.tools.HttpTextView;
import com.zalnotra.ui.live.model.TKLiveAnswerModel;
import com.zalnotra.utils.DataUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class TKLiveAnswerView extends RelativeLayout {
    private Context mContext;
    TextView answerNameTv;
    TextView answerDateTv;
    HttpTextView answerContentTv;
    ImageView answerDateIv;
    ProgressBar answerDatePro;
    public TKLiveAnswerView(Context context) {
        this(context, null);
    }

    public TKLiveAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKLiveAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    private void initView() {
         // The item layout is inflated directly into this RelativeLayout, so the lookups below
         // search its children.
         XMLParseInstrumentation.inflate(mContext, R.layout.tk_layout_live_answer_item, this);
        answerContentTv=(HttpTextView)findViewById(R.id.tv_answer_item_content);
        answerNameTv=(TextView)findViewById(R.id.tv_answer_item_name);
        answerDateTv=(TextView)findViewById(R.id.tv_answer_item_date);
        answerDateIv=(ImageView) findViewById(R.id.tv_question_item_image);
        answerDatePro=(ProgressBar) findViewById(R.id.tv_question_item_pro);
    }

    public void setLiveAnswerData(TKLiveAnswerModel model){
        // A null model leaves every view as it was.
        if(model != null) {
            // Type 2 marks an image answer whose content holds an image path; any other type is
            // shown as text.
            if (model.getType() == 2) {
                answerContentTv.setVisibility(View.GONE);
                answerDatePro.setVisibility(View.VISIBLE);
                answerDateIv.setVisibility(View.VISIBLE);
                String domainName = "https://" + WhiteBoradConfig.getsInstance().getFileServierUrl();
                String[] split = model.getContent().split("\\.");
                if (split.length == 2) {
                    String newUrl = split[0] + "-1." + split[1];

                    Glide.with(mContext)
                            .load(domainName + newUrl)
                            .into(answerDateIv);
                }
            } else {
                answerDateIv.setVisibility(View.GONE);
                answerDatePro.setVisibility(View.GONE);
                answerContentTv.setVisibility(View.VISIBLE);
                answerContentTv.setUrlText(model.getContent());
            }
            // The name and the time are set for both answer types.
            answerNameTv.setText(model.getUserName());
            answerDateTv.setText(DataUtil.formatDate(model.getCreateTime()));
        }
    }

}
