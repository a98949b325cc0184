package com.cyvonex.app.framework.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.Collections;

import model.BannerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerLayoutTest {

    private static BannerItem item(String url) {
        BannerItem item = new BannerItem();
        item.imageUrl = url;
        return item;
    }

    @Test
    public void severalItemsLoopWhileOneItemStaysASinglePage() {
        BannerAdapter adapter = new BannerAdapter();
        assertEquals(0, adapter.getCount());
        adapter.setItemList(Collections.singletonList(item("a")));
        assertEquals(1, adapter.getCount());
        adapter.setItemList(Arrays.asList(item("a"), item("b"), item("c")));
        assertEquals(30000, adapter.getCount());
    }

    @Test
    public void autoScrollResumesAfterALongPress() {
        BannerViewPager pager = new BannerViewPager(ApplicationProvider.getApplicationContext());
        pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.touchDownTime -= 1000; // the finger stays down for a second
        assertTrue(pager.onInterceptTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0)));
        assertTrue(pager.autoScrollHandler.hasMessages(1));
    }
}
