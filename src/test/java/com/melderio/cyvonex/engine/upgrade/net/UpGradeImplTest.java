package com.melderio.cyvonex.engine.upgrade.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.LoginBackend;

/** The silent upgrade check hands the backend's verdict for this version to the bus's subscribers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpGradeImplTest {

    public static class Subscriber {
        UpGradeBean.Data data;

        @Subscribe
        public void onUpgrade(UpGradeBean.Data data) {
            this.data = data;
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void stop() {
        EventBus.getDefault().unregister(subscriber);
    }

    @Test
    public void versionBelowTheMinimumMustUpdate() {
        LoginBackend.start();
        EventBus.getDefault().register(subscriber);
        new UpGradeImpl().upgrade();
        UpGradeBean.Data data = LoginBackend.await(() -> subscriber.data);
        // The manifest's 1.0.0 is below the backend's minimum, 2.0.0.
        assertEquals("MUST_UPDATE", data.getVersionStatus());
        assertEquals("3.2.0", data.getLatestVersion());
    }
}
