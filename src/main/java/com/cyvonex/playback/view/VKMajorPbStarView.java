/*
 * Shows a row of five star views and marks the first N as selected to display a rating.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.playback.R;

import java.util.ArrayList;

@Instrumented
public class VKMajorPbStarView extends LinearLayout {
    private Context context;
    private ArrayList<View> starViews;

    public VKMajorPbStarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPbStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPbStarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_major_pb_star_layout, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The order title_star1 to title_star5 is the order in which setStarCount selects stars.
        starViews = new ArrayList<>();
        starViews.add(findViewById(R.id.title_star1));
        starViews.add(findViewById(R.id.title_star2));
        starViews.add(findViewById(R.id.title_star3));
        starViews.add(findViewById(R.id.title_star4));
        starViews.add(findViewById(R.id.title_star5));
    }

    public void setStarCount(int count) {
        // Every star is cleared first, so a lower count after a higher one leaves no stale
        // selection.
        for (int i = 0; i < starViews.size(); i++) {
            starViews.get(i).findViewById(R.id.iv_room_star).setSelected(false);
        }

        // Zero or negative counts leave all five stars unselected.
        if (count <= 0) {
            return;
        }

        // Selects stars 0 to count-1; for example, count 3 selects the first three and leaves the
        // last two cleared. A count above five makes starViews.get throw IndexOutOfBoundsException
        // once the first five are selected.
        for (int i = 0; i < count; i++) {
            starViews.get(i).findViewById(R.id.iv_room_star).setSelected(true);
        }

    }
}
