package com.zalnotra.ui.holder;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalnotra.R;

/**
 * Base of a classroom video tile: the tile's frame (parent, inflated by the subclass), the pen and
 * volume icons over the video, the peer the tile shows and the size last given to the tile.
 */
public class BaseVideoItem {
    public TkVideoRelativeLayout parent;
    public ImageView img_pen_new;
    public ImageView img_volume;
    public String peerid;
    public int parentWid;
    public int parentHid;

    /** Finds the icons in parent, which the subclass has inflated before calling this. */
    public void initView(Activity activity) {
        img_pen_new = parent.findViewById(R.id.img_pen_new);
        img_volume = parent.findViewById(R.id.img_volume);
    }

    /**
     * Keeps the tile's new size; the pen and volume icons are square with a sixth of the tile's
     * height as their side, so a 200x150 tile gets 25 px icons.
     */
    public void setParentLayoutParamt(RelativeLayout.LayoutParams parentLayoutParams) {
        parentWid = parentLayoutParams.width;
        parentHid = parentLayoutParams.height;
        int side = parentLayoutParams.height / 6;
        for (ImageView icon : new ImageView[]{img_pen_new, img_volume}) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
            layoutParams.width = side;
            layoutParams.height = side;
            icon.setLayoutParams(layoutParams);
        }
    }
}
