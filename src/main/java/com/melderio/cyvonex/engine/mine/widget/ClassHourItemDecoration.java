/*
 * Gives each item a gap of mSpace on its leading edge and gives the last item a matching gap on
 * its trailing edge, so n items end up with n+1 equal gaps. Leading means right when the
 * RecyclerView is laid out right-to-left.
 */
package com.melderio.cyvonex.engine.mine.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ClassHourItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public ClassHourItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // This counts adapter items, not attached children, so the last-item check matches the
        // real end of the data.
        int count = state.getItemCount();
        boolean isRtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;


        //为无效position
        if (position == -1) return;
        //只有一个计数
        if (count == 1) {
            // A single item gets the gap on both sides and skips the checks below.
            outRect.left = outRect.right = mSpace;
            return;
        }
        if (isRtl) {
            outRect.right = mSpace;
        } else {
            outRect.left = mSpace;
        }

        // With count 3, the item at position 2 gets mSpace on both edges, while positions 0 and 1
        // get it only on their leading edge.
        if (position == count - 1) {
            if (isRtl) {
                outRect.left = mSpace;
            } else {
                outRect.right = mSpace;
            }
        }
    }
}
