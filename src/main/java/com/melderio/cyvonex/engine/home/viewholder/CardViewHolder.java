/*
 * Binds a row that lists lessons in a nested RecyclerView. Each bind with a non-empty lesson list
 * creates a new layout manager and a new CardViewAdapter over that list. With a null or empty
 * list, as judged by CollectionUtil.isEmpty, nothing changes, and the view keeps whatever this
 * holder showed before.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.CardViewAdapter;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.utils.CollectionUtil;

public class CardViewHolder extends BaseViewHolder<HomeModel> {
    private RecyclerView mRecyclerView;

    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        mRecyclerView = itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public void updateData(HomeModel homeModel, int position) {
        super.updateData(homeModel, position);
        if (!CollectionUtil.isEmpty(homeModel.getLesson())) {
            // A LinearLayoutManager built without an orientation lays items out vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
            CardViewAdapter mAdapter = new CardViewAdapter(mContext, homeModel.getLesson());
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
