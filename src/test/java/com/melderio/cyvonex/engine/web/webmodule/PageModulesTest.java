package com.melderio.cyvonex.engine.web.webmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.test.core.app.ApplicationProvider;

import backendstub.BackendServer;

import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.course_detail.activity.PhoneCourseDetailActivity;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.player.controller.VideoActivity;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.web.utils.WebModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import testsupport.FreshRouter;
import testsupport.LoginBackend;

/** The page's calls to the user, course, media, classroom and common modules, through the bridge WebModule sets up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageModulesTest {
    private Application app;
    private HyperWebView page;
    private final List<Message> homeMessages = new ArrayList<>();

    @Subscribe
    public void onMessage(Message message) {
        homeMessages.add(Message.obtain(message));
    }

    @Before
    public void openPage() {
        app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        LanguageManager.INSTANCE.init(app);
        FreshRouter.init(app);
        WebModule.init(app);
        page = new HyperWebView(app);
        page.loadUrl("https://pages.test/study.html");
    }

    @After
    public void stop() {
        BackendServer.stop();
        DeviceUtil.setSupportPhoneClient(app, false);
    }

    /** What the page's call was answered with (the callback's JSON), or null. */
    private String call(String module, String method, String params) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, module, method, params, "cb");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void thePageGetsTheSignedInParentAndTheChildItChose() throws Exception {
        LoginBackend.start();
        LoginBean parent = LoginBackend.signIn("2025550123", "1");
        AccountManager account = AccountManager.getInstance(app);
        account.saveAccountPreference("2025550123", "", parent.getToken());
        account.saveUserIdPreference(parent.getId());

        call("user", "selectStudent", "{\"studentId\":\"4711\"}");
        String answer = call("user", "getRequestInfo", "{}");
        JSONObject info = new JSONObject(answer.substring(answer.indexOf('{'), answer.lastIndexOf('}') + 1));
        JSONObject data = info.has("data") ? info.getJSONObject("data") : info;
        assertEquals(parent.getToken(), data.getString("token"));
        assertEquals(parent.getId(), data.getString("parentId"));
        assertEquals("4711", data.getString("studentId"));
    }

    @Test
    public void courseDetailOpensThePhoneDetailOfTheClass() throws Exception {
        DeviceUtil.setSupportPhoneClient(app, true);
        call("course", "detail", "{\"scheduleCode\":\"CS1009\",\"isComplete\":false}");
        Intent detail = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PhoneCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("CS1009", detail.getStringExtra("classId"));
    }

    @Test
    public void aPreviewVideoPlaysWithStudyTimeTrackedAndAReplayWithout() throws Exception {
        call("media", "customPlayer", "{\"videoUrl\":\"https://cdn.test/preview.mp4\",\"videoTitle\":\"Letter A\","
                + "\"resourceType\":\"PREVIEW_VIDEO\",\"lessonSN\":\"PH-1\",\"ocId\":\"812\"}");
        Intent preview = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(VideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("https://cdn.test/preview.mp4", preview.getStringExtra("videoUrl"));
        assertTrue(preview.getBooleanExtra("_isTrackTime", false));
        assertEquals(812L, preview.getLongExtra("_trackTimeOCID", 0));

        call("media", "customPlayer", "{\"videoUrl\":\"https://cdn.test/replay.mp4\",\"resourceType\":\"REPLAY\"}");
        Intent replay = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("https://cdn.test/replay.mp4", replay.getStringExtra("videoUrl"));
        assertFalse(replay.hasExtra("_isTrackTime"));
    }

    @Test
    public void classroomPlaybackOpensTheReplayOfTheClass() throws Exception {
        call("classroom", "playback", "{\"scheduleCode\":\"CS1002\"}");
        Intent replay = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.cyvonex.playback.VKMajorPlaybackActivity", replay.getComponent().getClassName());
        assertEquals("CS1002", replay.getStringExtra("scheduleId"));
    }

    @Test
    public void selectOpensHomeAndAsksItForTheTab() throws Exception {
        EventBus.getDefault().register(this);
        call("common", "select", "{\"tabIndex\":2}");
        EventBus.getDefault().unregister(this);
        Intent home = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.melderio.cyvonex.engine.study_home.activity.StudyHomeActivity", home.getComponent().getClassName());
        assertEquals(1, homeMessages.size());
        assertEquals(0x102, homeMessages.get(0).what);
        assertEquals(2, homeMessages.get(0).arg1);
    }

    @Test
    public void openRouterOpensTheLinkWithStudyTimeAndANumericLessonId() throws Exception {
        call("common", "openRouter", "{\"routerUrl\":\"https://h5.test/lesson/2101/review\",\"resourceType\":\"REVIEW_MATERIAL\","
                + "\"lessonSN\":\"PH-1\",\"studentId\":\"4711\",\"lessonId\":\"2101\",\"ocId\":\"812\"}");
        Intent review = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("https://h5.test/lesson/2101/review", review.getStringExtra("url"));
        assertEquals("REVIEW_MATERIAL", review.getStringExtra("_trackTimeType"));
        assertEquals(812L, review.getLongExtra("_trackTimeOCID", 0));
        assertEquals(2101L, review.getLongExtra("lessonId", 0));

        call("common", "openRouter", "{\"routerUrl\":\"https://h5.test/lesson/review\",\"lessonId\":\"next\"}");
        Intent other = LoginBackend.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("https://h5.test/lesson/review", other.getStringExtra("url"));
        assertFalse(other.hasExtra("lessonId"));
    }
}
