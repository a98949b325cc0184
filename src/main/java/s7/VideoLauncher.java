package s7;

import android.app.Activity;

import com.melderio.cyvonex.engine.player.controller.VideoActivity;

import router.RouteNavigator;

/**
 * Opens the app's full-screen video player on one url.
 */
public class VideoLauncher {

    public static void play(Activity activity, String videoUrl) {
        RouteNavigator.getInstance().build("/media/playvideo")
                .withString(VideoActivity.KEY_URL, videoUrl)
                .navigation(activity);
    }
}
