package com.melderio.cyvonex.engine.home.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingViewPager;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.PageIndicatorView;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.BannerOperationModel;
import com.melderio.cyvonex.engine.home.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The home banner shows at most five banners in a pager that wraps around: it opens on the first,
 * and the copy page after the last one stands for the first dot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerViewHolderTest {

    @Test
    public void atMostFiveBannersLoopAndDriveTheDots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.vkg_phone_home_viewholder_banner_item, null);
        ArrayList<BannerOperationModel> banners = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            banners.add(new BannerOperationModel("https://cdn.test/b" + i + ".png", "https://pages.test/" + i, "Banner " + i));
        }
        HomeModel model = new HomeModel();
        model.setBanner(banners);

        new BannerViewHolder(row).updateData(model, 0);

        LoopingViewPager pager = row.findViewById(R.id.view_hk_pager_banner);
        PageIndicatorView dots = row.findViewById(R.id.indicator_of_view_pager);
        assertEquals(5, dots.getCount());
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(5, false);
        assertEquals(4, dots.getSelection());
        pager.setCurrentItem(6, false);
        assertEquals(0, dots.getSelection());
    }
}
