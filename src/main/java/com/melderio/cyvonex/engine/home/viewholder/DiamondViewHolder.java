/*
 * Shows the home's diamond entries in a five-column grid. The constructor wires the RecyclerView
 * once with a grid layout, a spacing decoration and a DiamondAdapter, and updateData only submits
 * the ParentHomeModel's list to that adapter.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.DiamondAdapter;
import com.melderio.cyvonex.engine.home.model.DiamondBean;
import com.melderio.cyvonex.engine.home.model.ParentHomeModel;
import com.melderio.cyvonex.engine.utils.DisplayUtil;

import java.util.List;

public class DiamondViewHolder extends BaseViewHolder<ParentHomeModel> {

    private final DiamondAdapter mDiamondAdapter;

    /**
     * Shared by the grid layout and the spacing decoration, so the two always agree on the column
     * count.
     */
    private final int spanCount = 5;

    public DiamondViewHolder(@NonNull View itemView) {
        super(itemView);

        RecyclerView recyclerView = itemView.findViewById(R.id.diamond_list);

        mDiamondAdapter = new DiamondAdapter();

        int columnSpace = DisplayUtil.dip2px(itemView.getContext(), 12F);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), spanCount);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);

                // Splits columnSpace so that each gap between columns equals columnSpace and the
                // outer edges get none; with columnSpace 36px, column 0 gets left 0 and right 29,
                // column 1 gets left 7 and right 22, and column 4 gets left 28 and right 0.
                int column = position % spanCount;

                outRect.left = column * columnSpace / spanCount;

                outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
            }
        };

        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(mDiamondAdapter);
    }

    @Override
    public void updateData(ParentHomeModel homeModel, int position) {
        super.updateData(homeModel, position);

        List<DiamondBean> diamondBeans = homeModel.getDiamondList();

        mDiamondAdapter.submitList(diamondBeans);
    }
}
