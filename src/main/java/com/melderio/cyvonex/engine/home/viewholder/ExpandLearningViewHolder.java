/*
 * Binds a horizontal strip of expand-learning items. The constructor sets a horizontal
 * LinearLayoutManager once. Each bind with a non-empty list creates a new ExpandLearningAdapter,
 * fills it and attaches it. A null or empty list returns early and leaves the previous adapter in
 * place.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.ExpandLearningAdapter;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.utils.CollectionUtil;

public class ExpandLearningViewHolder extends BaseViewHolder<HomeModel> {

    private RecyclerView recyclerView;

    public ExpandLearningViewHolder(@NonNull View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.expand_learning_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void updateData(HomeModel homeModel, int position) {
        super.updateData(homeModel, position);

        if (CollectionUtil.isEmpty(homeModel.getExpandLearning())) {
            return;
        }

        // A fresh adapter is attached on every non-empty bind rather than refreshing the existing
        // one.
        ExpandLearningAdapter badgeWallAdapter = new ExpandLearningAdapter(mContext);
        badgeWallAdapter.setList(homeModel.getExpandLearning());
        recyclerView.setAdapter(badgeWallAdapter);
    }
}
