/*
 * Shows question or chat text with a hanging first-line indent; the role-aware variant also turns
 * URLs into links and emoticon codes into inline images. Each setQuestionText variant puts a
 * LeadingMarginSpan over the whole text that indents only the first line. The indent is a fixed 22
 * dp, or the width of a separate deadline label plus 4 dp once that label has been laid out. Link
 * recognition uses an HttpTextView that is created on first use and kept for later calls.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnotra.room.RoomControler;
import com.zalnotra.tools.HttpTextView;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.ui.view.MyIm;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public class TKQuestionTextView extends AppCompatTextView {

    private Context mContext;
    private HttpTextView htv;

    public TKQuestionTextView(Context context) {
        this(context, null);
    }

    public TKQuestionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKQuestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private SpannableStringBuilder formatUrlContent(String retContent) {
        // Created on first use and reused for every later link-recognition call.
        if (htv == null) {
            htv = new HttpTextView(mContext);
        }
        return htv.recognUrl(retContent);
    }

    /**
     * 设置提示语
     */
    public void setQuestionText(String questionText) {
        SpannableString mqssb = new SpannableString(questionText);
        // Only the first line is moved in by 22 dp; wrapped lines start at the left edge.
        mqssb.setSpan(new LeadingMarginSpan.Standard(KeyBoardUtil.dp2px(mContext, 22.0F), 0), 0, mqssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(mqssb);
    }

    public void setQuestionText(int userRole, String retContent) {
        // Stays plain text unless one of the branches below swaps in the linked text from
        // HttpTextView.
        SpannableStringBuilder mssb = new SpannableStringBuilder(retContent);
        //角色2和98仅在房间允许发送链接时识别链接
        if (userRole != 2 && userRole != 98) {
            mssb = formatUrlContent(retContent);
        } else if (RoomControler.isAllowedSendChatUrl()) {
            mssb = formatUrlContent(retContent);
        }

        mssb.setSpan(new LeadingMarginSpan.Standard(KeyBoardUtil.dp2px(mContext, 22.0F), 0), 0, mssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String regular1;
        // Matches a bracketed code such as "[em_12]" or "[m_5]": optional e's, then "m_", then one
        // or two digits.
        regular1 = "(\\[e*m_)\\d{1,2}(\\])";
        Pattern pat1 = Pattern.compile(regular1);
        Matcher mc1 = pat1.matcher(retContent);
        while (mc1.find()) {
            String temp = mc1.group();
            String code;
            try {
                // Removing the brackets gives the asset name; for example "[em_12]" loads
                // face/em_12.png.
                code = temp.substring(1, temp.length() - 1) + ".png";
                InputStream isss = mContext.getAssets().open("face/" + code);
                Bitmap mBitmapTemp;
                mBitmapTemp = BitmapFactoryInstrumentation.decodeStream(isss);
                isss.close();
                // The image is scaled to a square as wide as the text size so that it fits on the
                // line.
                mBitmapTemp = Bitmap.createScaledBitmap(mBitmapTemp, (int) getTextSize(), (int) getTextSize(), true);
                mssb.setSpan(new MyIm(mContext, mBitmapTemp), mc1.start(), mc1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // A missing or unreadable image skips only that code, which then stays as text.
                e.printStackTrace();
            }
        }
        setText(mssb);
        // Needed so that tapping the link spans does anything.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setQuestionText(TextView tvQuestionDeadline, String questionText) {
        //如果在设置悬挂位置的时候，提示文本的width没有更新完毕，回获取到0
        tvQuestionDeadline.post(new Runnable() {
            @Override
            public void run() {
                SpannableString mqssb = new SpannableString(questionText);
                // Example: a label 120 px wide at a density of 2 gives a first-line indent of 120
                // + 8 = 128 px.
                mqssb.setSpan(new LeadingMarginSpan.Standard(tvQuestionDeadline.getWidth() + KeyBoardUtil.dp2px(mContext, 4.0F), 0), 0, mqssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                setText(mqssb);
            }
        });
    }
}
