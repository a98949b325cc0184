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

import testsupport.FreshRouter;

/** The replay page's playback module drives a native player and hears back its state. */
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

    /** A call from the page through its HyperBridge object. */
    private static void page(PBWebView web, String method, String params) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("HyperBridge");
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "playback", method, params, "cb");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
