package com.cyvonex.study.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melderio.cyvonex.engine.utils.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastServiceTest {

    @Test
    public void theProviderShowsTheTextAsAToastOnTheMainThread() throws InterruptedException {
        AppHelper.setAppContext(RuntimeEnvironment.getApplication());
        new ToastService().method("Class starts soon", "info");
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Class starts soon", ShadowToast.getTextOfLatestToast());
    }
}
