package com.cyvonex.app.framework.widget.banner;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import model.BannerItem;

import org.junit.Test;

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
}
