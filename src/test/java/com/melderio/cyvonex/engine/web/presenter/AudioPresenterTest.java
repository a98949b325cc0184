package com.melderio.cyvonex.engine.web.presenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.web.bean.AudioEvent;
import com.melderio.cyvonex.engine.web.bean.AudioEventParams;
import com.melderio.cyvonex.h5media.fragment.H5MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mediahandler.MicrophoneHandler;

/**
 * A page's audio url switches the media view to its audio player, which then takes the page's
 * commands and reports each state back to the page's audio module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPresenterTest {

    @Test
    public void mediaUrlSwitchesToTheAudioPlayerWhichReportsToThePage() {
        String url = "https://media.test/song.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HyperWebView page = new HyperWebView(activity);
        H5MediaView mediaView = new H5MediaView(activity);
        AudioPresenter presenter = new AudioPresenter(page, mediaView);

        AudioEventParams setUrl = new AudioEventParams(AudioEvent.SET_MEDIA_URL);
        setUrl.setMediaUrl(url);
        presenter.handleLogic(setUrl);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(mediaView.player instanceof MicrophoneHandler);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("'audio','updateAudioStatus'") && js.contains("\"status\":2") && js.contains("song.mp3"));
        presenter.handleLogic(new AudioEventParams(AudioEvent.PAUSE));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"status\":5"));
    }
}
