/*
 * Resizes a player view to the largest box of a fixed aspect ratio inside an area, centers it, and
 * hands the new RelativeLayout params to the VideoItemToMany holder.
 */
package com.zalnotra.viewutils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.zalnotra.room.RoomInfo;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.ui.holder.VideoItemToMany;

public class VideoItemLayoutUtils {

    public static void screenLessThree(Activity mTkBases, VideoItemToMany videoItemToManyParent, RelativeLayout mFl_player, double middle_screen_margin, int left, int top, int headHeight) {

        RelativeLayout.LayoutParams oldparams = (RelativeLayout.LayoutParams) mFl_player.getLayoutParams();

        int oldTopMargin = oldparams.topMargin;

        int newWidth;
        int newHeight;

        // A nonzero left selects 4:3 fitting into left × top: 800 × 500 gives 800*3/4 = 600 > 500,
        // so the box is 666 × 500, bound by height.
        if (left != 0) {
            // 按4:3适配给定的区域
            if (left * 3 / 4 > top) {
                newHeight = top;
                newWidth = top * 4 / 3;
            } else {
                newWidth = left;
                newHeight = left * 3 / 4;
            }

        } else {
            // Otherwise the room's wid/hid ratio is fitted into the player's current size; for
            // example, 400 × 200 at 16:9 gives 225 > 200, so the box is 355 × 200.
            if (((oldparams.width * RoomInfo.getInstance().getHid_ratio()) / RoomInfo.getInstance().getWid_ratio()) > oldparams.height) {
                newHeight = oldparams.height;
                newWidth = newHeight * RoomInfo.getInstance().getWid_ratio() / RoomInfo.getInstance().getHid_ratio();
            } else {
                newWidth = oldparams.width;
                newHeight = newWidth * RoomInfo.getInstance().getHid_ratio() / RoomInfo.getInstance().getWid_ratio();
            }
            // The current size becomes the area, so the centering below covers both branches.
            left = oldparams.width;
            top = oldparams.height;
        }

        int marginLeft = Math.abs((left - newWidth) / 2);
        int marginTop = (top - newHeight) / 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
        params.topMargin = marginTop + oldTopMargin;
        // mTkBases must be a TKBaseActivity; in layout state 1 the margin is derived from the
        // player's current left edge, otherwise it is allMargin.
        params.leftMargin = marginLeft + ((((TKBaseActivity) mTkBases).mLayoutState == 1) ? mFl_player.getLeft() - headHeight - TKBaseActivity.allMargin : TKBaseActivity.allMargin);

        videoItemToManyParent.setParentLayoutParamt(params);

    }
}
