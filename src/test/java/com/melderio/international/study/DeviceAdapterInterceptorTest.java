package com.melderio.international.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melderio.cyvonex.engine.course_detail.activity.PhoneCourseDetailActivity;
import com.melderio.cyvonex.engine.home.activity.PhoneHomeActivity;
import com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity;
import com.melderio.cyvonex.engine.utils.DeviceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import router.RouteNavigator;

/**
 * The interceptor that the route tables register picks the phone screen on a phone with the phone
 * client on, and the pad screen otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceAdapterInterceptorTest {

    private static Class<?> destinationOf(String path, boolean phoneClient) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        DeviceUtil.setSupportPhoneClient(app, phoneClient);
        RouteNavigator.init(app, "vkgstudy");
        Postcard postcard = RouteNavigator.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        CountDownLatch passed = new CountDownLatch(1);
        ARouter.getInstance().navigation(InterceptorService.class).doInterceptions(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                passed.countDown();
            }

            @Override
            public void onInterrupt(Throwable exception) {
            }
        });
        assertTrue(passed.await(10, TimeUnit.SECONDS));
        return postcard.getDestination();
    }

    @After
    public void phoneClientOff() {
        DeviceUtil.setSupportPhoneClient(ApplicationProvider.getApplicationContext(), false);
    }

    @Test
    public void homeOpensThePhoneScreenOnAPhone() throws Exception {
        assertEquals(PhoneHomeActivity.class, destinationOf("/app/home", true));
    }

    @Test
    public void courseDetailOpensThePhoneVariantOnAPhone() throws Exception {
        assertEquals(PhoneCourseDetailActivity.class, destinationOf("/course/detail", true));
    }

    @Test
    public void withoutThePhoneClientHomeOpensThePadScreen() throws Exception {
        assertEquals(StudyHomeActivity.class, destinationOf("/app/home", false));
    }
}
