package com.melderio.cyvonex.engine.advertising.advertisinglaunch.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.liulishuo.okdownload.OkDownload;
import com.melderio.cyvonex.engine.advertising.advertisingdialog.data.AdvertisingBean;
import com.melderio.cyvonex.engine.advertising.R;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.data.AdvertisingCache;
import com.melderio.cyvonex.engine.advertising.advertisinglaunch.ui.LaunchAdvertisingActivity;
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.router.RouterProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Collections;

import testsupport.FreshDownloads;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * The loading screen's "/advert/advertisingManager" keeps the site's launch ad, with its picture on
 * disk, and the launch ad screen shows it; a site with no launch ad drops the one kept before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvertisingManagerTest {
    private Application app;

    @Before
    public void start() {
        app = ApplicationProvider.getApplicationContext();
        FreshRouter.init(app);
        LoginBackend.start();
        // what the manifest's OkDownloadProvider sets up on a device (a plain Application runs no providers)
        FreshDownloads.clear();
        OkDownload.setSingletonInstance(new OkDownload.Builder(app).build());
        // OkDownload checks the free space before it writes; the shadow file system reports none.
        ShadowStatFs.registerStats(new File(app.getCacheDir(), "advertising"), 1000, 1000, 1000);
    }

    @After
    public void stop() {
        FreshDownloads.clear();
    }

    @Test
    public void keepsTheSitesLaunchAdWithItsPicture() {
        BusinessSiteManager.INSTANCE.saveSite(app, "us");
        RouterProxy.navigation("/advert/advertisingManager");

        AdvertisingBean ad = LoginBackend.await(() -> AdvertisingCache.getAdversInfo(app));
        assertEquals("spring-launch", ad.getKey());

        // the launch ad screen, opened over home, shows the kept picture
        LaunchAdvertisingActivity screen = Robolectric.buildActivity(LaunchAdvertisingActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_adver)).getDrawable();
        assertEquals(540, shown.getBitmap().getWidth());
    }

    @Test
    public void aSiteWithNoLaunchAdDropsTheKeptOne() {
        AdvertisingCache.saveDataList(app, Collections.singletonList(new Gson().fromJson("{\"key\":\"old\"}", AdvertisingBean.class)));
        BusinessSiteManager.INSTANCE.saveSite(app, "jp");
        RouterProxy.navigation("/advert/advertisingManager");

        LoginBackend.await(() -> AdvertisingCache.getDataList(app) == null ? Boolean.TRUE : null);
    }
}
