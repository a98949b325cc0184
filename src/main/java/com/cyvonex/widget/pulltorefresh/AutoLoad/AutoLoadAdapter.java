/*
 * RecyclerView adapter that adds one trailing footer row, shown while a footer view is set, on top
 * of the header-and-footer wrapper. Item count, view type, binding and holder creation all go
 * through isFooterPosition. That check treats the last position as the footer only while
 * footerView is non-null; every other position is passed to HeaderAndFooterAdapter.
 */
package com.cyvonex.widget.pulltorefresh.AutoLoad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.widget.pulltorefresh.HeaderAndFooter.HeaderAndFooterAdapter;

public class AutoLoadAdapter<T extends RecyclerView.Adapter> extends HeaderAndFooterAdapter {

    /**
     * Static and bumped on each setFooterView, so a new footer view gets a type not used before,
     * and RecyclerView never reuses a holder built around an earlier footer view.
     */
    public static int footerViewType = 30000000;
    public T innerAdapter;
    public View footerView;

    public AutoLoadAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        super(context, innerAdapter);
        this.innerAdapter = (T) innerAdapter;
    }

    @Override
    public int getItemCount() {
        if (footerView != null) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return footerViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            // The footer view is supplied ready-made, so there is nothing to bind.
            return;
        }
        super.onBindViewHolder(holder, position);

    }

    /**
     * 初始化 ViewHolder,带了尾部
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == footerViewType) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    public T getWrappedAdapter() {
        return this.innerAdapter;
    }

    public final boolean isFooterPosition(int positon) {
        if (footerView == null) {
            return false;
        }
        return positon == getItemCount() - 1;
    }

    public void setFooterView(View footerView) {
        footerViewType += 1;
        boolean added = this.footerView == null;
        this.footerView = footerView;
        // The first footer is a new last row; a later one replaces the footer row.
        if (added) {
            // The count already includes the new row; e.g. with 5 rows the count becomes 6 and
            // position 5 is announced as inserted.
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }


}
