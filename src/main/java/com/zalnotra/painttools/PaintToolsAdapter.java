package com.zalnotra.painttools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalnotra.R;
import com.zalnotra.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * Width choices, each drawn as a dot as wide as the width (px, at most the cell).
 */
public class PaintToolsAdapter extends BaseRecyclerViewAdapter<PaintTypeBean> {
    public PaintToolsAdapter(Context context, List<PaintTypeBean> data) {
        super(context, data, R.layout.tk_item_paint_width);
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter<PaintTypeBean>.RecyclerViewHolder holder, PaintTypeBean data, int position) {
        View dot = holder.getView(R.id.tk_paint_width_dot);
        ViewGroup.LayoutParams params = dot.getLayoutParams();
        params.width = data.width;
        params.height = data.width;
        dot.setLayoutParams(params);
        dot.setSelected(data.isCheck());
    }
}
