/*
 * Base RecyclerView holder that keeps the item view's Context and gives subclasses empty hooks for
 * binding full or partial data and for recycling, so a subclass overrides only the hooks it needs.
 */
package com.melderio.cyvonex.engine.base.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.base.adapter.BaseViewHolderUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础viewholder
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<T> {
    /**
     * Taken from the item view once in each constructor; it stays tied to whatever Context
     * inflated that view.
     */
    protected Context mContext;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();

    }

    /**
     * Empty by default; the ids constructor calls it with null data, so an override must accept
     * null.
     */
    public void initDataBeforeUpdate(View rootView, T data) {
    }

    public BaseViewHolder(@NonNull View itemView, ArrayList<T> ids) {
        super(itemView);
        mContext = itemView.getContext();
        // Called during construction, so an override runs before the subclass's own field
        // initializers have run.
        initDataBeforeUpdate(itemView, null);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void updateData(T data, int position) {
    }

    @Override
    public void updatePartData(List<T> dataList, int pos_itemView) {
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }
}
