/*
 * Shows a list of rate strings with exactly one row marked selected, row 0 at first.
 * setSelectPosition stores the new index and rebinds every row, so the old row loses the mark and
 * the new one gains it.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalnotra.R;

import java.util.List;

public class RateAdapterList extends BaseRecyclerViewAdapter<String> {

    private int selectPosition = 0;

    public RateAdapterList(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, String rateText, int position) {
        TextView rate = holder.getTextView(R.id.tv_rate);
        rate.setText(rateText);
        // An index outside the list leaves no row selected.
        rate.setSelected(selectPosition == position);
    }
}
