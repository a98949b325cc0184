/*
 * Adds a gap of mSpace pixels before every RecyclerView item except the first. The gap goes on the
 * right edge in right-to-left layouts and on the left edge otherwise, so there is no gap before
 * the leading item.
 */
package com.melderio.cyvonex.engine.mine.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.commonui.utils.RTLHelper;

public class AdItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    public AdItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns 0 only for the first adapter item; a view with no
        // adapter position (-1) also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            if (RTLHelper.isRTL(parent.getContext())) {
                outRect.right = mSpace;
            } else {
                outRect.left = mSpace;
            }

        }
    }
}
