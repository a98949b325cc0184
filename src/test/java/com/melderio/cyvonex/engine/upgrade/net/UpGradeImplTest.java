package com.melderio.cyvonex.engine.upgrade.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import backendstub.BackendServer;

import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.upgrade.utils.UpgradeRecordUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * The silent upgrade check hands the backend's verdict for this version to the bus's subscribers;
 * with the dialog, an optional update put off five times is offered again only for a newer version.
 */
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

    @Before
    public void forgetClients() throws Exception {
        // each host's client reads the app's version once; an earlier test's client would send that test's version
        Field hosts = RequestUtil.class.getDeclaredField("hostMap");
        hosts.setAccessible(true);
        ((Map<?, ?>) hosts.get(null)).clear();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(subscriber);
        UpgradeRecordUtils.resetLaterCount();
        UpgradeRecordUtils.saveLatestVersion("");
        // a new server is a new host, whose client reads the app's version again
        BackendServer.stop();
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

    @Test
    public void anOptionalUpdatePutOffFiveTimesComesBackOnlyForANewerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // between the backend's minimum (2.0.0) and its latest (3.2.0): the update is optional
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.5.0";
        LoginBackend.start();
        FreshRouter.init(app);
        UpgradeRecordUtils.saveLatestVersion("3.2.0");
        for (int i = 0; i < 5; i++) {
            UpgradeRecordUtils.increaseLaterCount();
        }
        new UpGradeImpl().upgrade(true);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(app).getNextStartedActivity());

        // put off for an older version: the count starts again and the dialog offers the update
        UpgradeRecordUtils.saveLatestVersion("3.1.0");
        new UpGradeImpl().upgrade(true);
        Intent dialog = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(2, dialog.getIntExtra("upgradeType", 0));
        assertEquals("3.2.0", dialog.getStringExtra("latestVersion"));
        assertEquals(0, UpgradeRecordUtils.getLaterCount());
    }
}
