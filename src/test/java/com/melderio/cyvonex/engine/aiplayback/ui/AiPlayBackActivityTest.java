package com.melderio.cyvonex.engine.aiplayback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyvonex.libs.hyper.HyperEngine;
import com.melderio.cyvonex.engine.aiplayback.R;
import com.melderio.cyvonex.engine.aiplayback.hybird.view.PBWebView;
import com.melderio.cyvonex.engine.aiplayback.ui.bean.PlayBack;
import com.melderio.cyvonex.engine.aiplayback.webmedia.fragment.PBH5MediaView;
import com.melderio.cyvonex.engine.aiplayback.webmedia.player.PBEmptyPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backendstub.BackendServer;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.course_detail.bean.AICourseBean;
import com.melderio.cyvonex.engine.study_home.inter.StudyHomeFragmentInter;
import com.melderio.cyvonex.engine.study_home.presenter.StudyHomeFragmentPresenter;

import org.junit.After;

import testsupport.FreshRouter;
import testsupport.LoginBackend;

/**
 * The replay page's playback module drives a native player and hears back its state; leaving an
 * AI lesson's replay unlocks the child's next AI lesson in the pad's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiPlayBackActivityTest {
    private static final String VIDEO = "https://media.studyapp.example/ai/1101.mp4";
    private static final String MEDIAS = "{\"medias\":\"[{\\\"mid\\\":7,\\\"type\\\":2,\\\"url\\\":\\\"" + VIDEO + "\\\"}]\"}";

    @Test
    public void pageCommandsPlayAndPauseAPlayerAndBackCloses() throws Exception {
        FreshRouter.init(RuntimeEnvironment.getApplication());
        HyperEngine.registerModuleClass(PlayBack.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiPlayBackActivity.class)
                .putExtra("url", "https%3A%2F%2Fai.studyapp.example%2Fen%2Freplay%2F1101");
        AiPlayBackActivity activity = Robolectric.buildActivity(AiPlayBackActivity.class, intent).setup().get();
        PBWebView web = activity.findViewById(R.id.pb_web_view);
        assertEquals("https://ai.studyapp.example/en/replay/1101", shadowOf(web).getLastLoadedUrl());

        page(web, "createMedias", MEDIAS);
        page(web, "playMedia", MEDIAS);
        PBH5MediaView media = activity.findViewById(R.id.pb_media_view);
        PBEmptyPlayer player = (PBEmptyPlayer) media.getChildAt(0);
        assertEquals(2, player.getCurrentState());
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("'playback','mediaStatus'") && js.contains("\"mid\":7") && js.contains("\"status\":2"));

        page(web, "pause", MEDIAS);
        assertEquals(5, player.getCurrentState());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"status\":5"));

        page(web, "pageBack", "{}");
        assertTrue(activity.isFinishing());
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void leavingAnAiReplayUnlocksTheNextLesson() throws Exception {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        LoginBean login = LoginBackend.signIn("2025550123", "1");
        AccountManager.getInstance(app).setToken(login.getToken());
        String child = login.getStudentIds().get(0);
        AccountManager.getInstance().saveDefaultChild(child);
        FreshRouter.init(app);
        HyperEngine.registerModuleClass(PlayBack.class);
        // the child's AI lessons still to take: the unlocked second and the locked third
        assertEquals(Arrays.asList(1, 0), aiLessonStatuses());

        Intent intent = new Intent(app, AiPlayBackActivity.class).putExtra("url", "https%3A%2F%2Fai.studyapp.example%2Fen%2Freplay%2F3102")
                .putExtra("studentId", child).putExtra("lessonId", 3102L);
        AiPlayBackActivity activity = Robolectric.buildActivity(AiPlayBackActivity.class, intent).setup().get();
        page(activity.findViewById(R.id.pb_web_view), "pageBack", "{}");

        LoginBackend.await(() -> Arrays.asList(1, 1).equals(aiLessonStatuses()) ? true : null);
    }

    /** The statuses in the pad home's list of the default child's AI lessons. */
    private static List<Integer> aiLessonStatuses() {
        Object[] answer = new Object[1];
        StudyHomeFragmentPresenter presenter = new StudyHomeFragmentPresenter();
        presenter.attachView((StudyHomeFragmentInter) Proxy.newProxyInstance(StudyHomeFragmentInter.class.getClassLoader(),
                new Class<?>[]{StudyHomeFragmentInter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onGetAILessonDataSuccess")) {
                        answer[0] = args[0];
                    }
                    return null;
                }));
        presenter.getAICourseList();
        List<Integer> statuses = new ArrayList<>();
        for (Object lesson : LoginBackend.await(() -> (List<?>) answer[0])) {
            statuses.add(((AICourseBean) lesson).getStatus());
        }
        return statuses;
    }

    /** A call from the page through its HyperBridge object. */
    private static void page(PBWebView web, String method, String params) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("HyperBridge");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "playback", method, params, "cb");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
