package com.cyvonex.widget.pulltorefresh.SimpleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * List adapter over a data list whose rows take their layout from their view type.
 */
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected ArrayList mData;

    public MultiTypeAdapter(Context context, ArrayList data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList() : data;
    }

    /** Layout of the rows of one view type. */
    public abstract int getLayoutIdByType(int viewType);

    /** Binds the item at position to its row. */
    public abstract void onBindViewHolder(ViewHolder holder, int position, Object item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutIdByType(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
