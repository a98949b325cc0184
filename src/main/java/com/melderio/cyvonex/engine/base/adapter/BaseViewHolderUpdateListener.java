/*
 * Callbacks that BaseRecyclerAdapter invokes on each view holder: full bind, payload bind and
 * recycle.
 */
package com.melderio.cyvonex.engine.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface BaseViewHolderUpdateListener<T> {

    void updateData(T bean, int position);

    void updatePartData(List<T> payloads, int position);

    void onViewRecycled(RecyclerView.ViewHolder holder);
}
