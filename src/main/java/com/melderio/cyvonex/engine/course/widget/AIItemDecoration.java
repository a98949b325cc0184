/*
 * Adds horizontal spacing around RecyclerView items. The first item gets a 48dp leading gap and
 * the last a 48dp trailing gap. Neighbouring items are separated by 40dp, split into 20dp on each
 * facing side. The pixel sizes are worked out once from the context's density.
 */
package com.melderio.cyvonex.engine.course.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.utils.DisplayUtil;

public class AIItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLastSpace;
    private final int mFirstSpace;
    private final int mBetweenSpace;

    public AIItemDecoration(Context context) {
        super();
        mLastSpace = DisplayUtil.dip2px(context, 48f);
        mFirstSpace = mLastSpace;
        mBetweenSpace = DisplayUtil.dip2px(context, 40f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildLayoutPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int totalCount = (adapter != null) ? adapter.getItemCount() : 0;

        // A list with one item takes this branch, so that item gets 48dp on the left but only 20dp
        // on the right.
        if (itemPosition == 0) {
            outRect.left = mFirstSpace;
            outRect.right = mBetweenSpace / 2;
        } else if (itemPosition == totalCount - 1) {
            outRect.right = mLastSpace;
            outRect.left = mBetweenSpace / 2;
        } else {
            outRect.left = mBetweenSpace / 2;
            outRect.right = mBetweenSpace / 2;
        }
    }
}
