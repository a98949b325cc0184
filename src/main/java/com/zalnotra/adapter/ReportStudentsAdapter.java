/*
 * Binds report entries as padded rows whose background colour and check icon follow each bean's
 * check flag. Inflation, holders and view lookup come from BaseRecyclerViewAdapter, and this class
 * supplies onBindData for each row.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnotra.R;
import com.zalnotra.entity.ReportProblemBean;
import com.zalnotra.tools.KeyBoardUtil;

import java.util.List;

public class ReportStudentsAdapter extends BaseRecyclerViewAdapter<ReportProblemBean> {

    @Override
    public void onBindData(RecyclerViewHolder holder, ReportProblemBean Beandata, int position) {
        holder.itemView.setPadding(KeyBoardUtil.dp2px(mContext,19),0,KeyBoardUtil.dp2px(mContext,19),0);
        // The cast requires tv_content's parent to be a LinearLayout; its height (38dp) and left
        // margin (4dp) are reset in code on every bind, since rows are recycled.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getTextView(R.id.tv_content).getLayoutParams();
        params.height = KeyBoardUtil.dp2px(mContext,38);
        params.leftMargin = KeyBoardUtil.dp2px(mContext,4);
        holder.getTextView(R.id.tv_content).setLayoutParams(params);
        holder.getTextView(R.id.tv_content).setGravity(Gravity.CENTER_VERTICAL);
        holder.itemView.setBackgroundResource(Beandata.isCheck() ? R.color.tk_report_stu : R.color.white);
        holder.getTextView(R.id.tv_content).setText(Beandata.getTitle());
        holder.getImageView(R.id.iv_select).setImageResource(R.drawable.tk_report_stu_select);
        // Unchecked rows use INVISIBLE rather than GONE, so the icon's space is kept and the text
        // does not move when the flag changes.
        holder.getImageView(R.id.iv_select).setVisibility(Beandata.isCheck() ? View.VISIBLE : View.INVISIBLE);


    }

    public ReportStudentsAdapter(Context mContext, List<ReportProblemBean> list, int layoutId) {
        super(mContext, list, layoutId);

    }

}
