package com.zalnotra.ui.view.videoViewPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zalnotra.ui.holder.VideoItemToMany;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewPagerAdapaterTest {

    @Test
    public void tilesArePagedBySixAndEachPageIsBuiltOnceAtTheContainersSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoItemToMany tile = new VideoItemToMany(activity);
        ArrayList<VideoItemToMany> tiles = new ArrayList<>();
        VideoViewPagerAdapater adapter = new VideoViewPagerAdapater(activity, tiles);
        assertEquals(1, adapter.getCount());
        tiles.addAll(Collections.nCopies(6, tile));
        assertEquals(1, adapter.getCount());
        tiles.add(tile);
        assertEquals(2, adapter.getCount());
        tiles.addAll(Collections.nCopies(5, tile));
        assertEquals(2, adapter.getCount());
        tiles.add(tile);
        assertEquals(3, adapter.getCount());

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(300, 200));
        View page = (View) adapter.instantiateItem(container, 0);
        assertSame(page, adapter.instantiateItem(container, 0));
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, page.getLayoutParams().width);
        assertEquals(200, page.getLayoutParams().height);

        adapter.onDestory();
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(page));
        assertTrue(tiles.isEmpty());
    }

    @Test
    public void aPageDestroyedBySwipingAwayIsShownAgainOnSwipingBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoViewPagerAdapater adapter = new VideoViewPagerAdapater(activity, new ArrayList<>());
        FrameLayout container = new FrameLayout(activity);
        View page = (View) adapter.instantiateItem(container, 0);
        adapter.destroyItem(container, 0, page);
        assertSame(page, adapter.instantiateItem(container, 0));
        assertSame(container, page.getParent());
    }
}
