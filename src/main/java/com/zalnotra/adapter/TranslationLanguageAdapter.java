/*
 * Binds a list of language beans to rows, showing each name and a check mark only when the bean's
 * isCheck() is true. A click on a row passes that bean's code, name and bound position to the
 * listener set through setOnClickListener; the adapter itself never changes which language is
 * checked.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.R;
import com.zalnotra.entity.TranslationLanguageBean;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TranslationLanguageAdapter extends BaseRecyclerViewAdapter<TranslationLanguageBean.DataBean> {
    private Context context;
    private List<TranslationLanguageBean.DataBean> data;
    private TextView translation_language_item_tv;
    private ConstraintLayout translation_language_item_cl;
    private ImageView translation_language_item_iv;
    private onClickListener onClickListener;

    /**
     * Must be called before any row is clicked, because onClick calls the listener without a null
     * check.
     */
    public void setOnClickListener(onClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public TranslationLanguageAdapter(Context context, List<TranslationLanguageBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.data = data;
        this.context = context;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, final TranslationLanguageBean.DataBean model, final int position) {

        translation_language_item_tv = holder.itemView.findViewById(R.id.translation_language_item_tv);
        translation_language_item_cl = holder.itemView.findViewById(R.id.translation_language_item_cl);
        translation_language_item_iv = holder.itemView.findViewById(R.id.translation_language_item_iv);

        translation_language_item_tv.setText(model.getName());

        // GONE rather than INVISIBLE, so an unchecked row leaves no space for the mark.
        translation_language_item_iv.setVisibility(model.isCheck() ? View.VISIBLE : View.GONE);

        translation_language_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, TranslationLanguageAdapter.class);
                // position is the value captured at bind time. Nothing here changes isCheck, so
                // the check mark only reflects model.isCheck() at the next bind.
                onClickListener.SelectedLanguage(model.getCode(),model.getName(),position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    public interface onClickListener{
        /**
         * 选中语言
         * @param code 语言代码 zh
         * @param name 语言名称 中文
         * @param index 当前语言在列表中的位置
         */
        void SelectedLanguage(String code,String name,int index);
    }
}
