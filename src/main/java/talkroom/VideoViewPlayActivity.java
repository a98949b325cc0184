package talkroom;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * The class replay screen: plays the recording at the "url" extra full screen with the player's
 * controls. The study-time tracking knows it by this name (TalkRoomParams.needTrackTime).
 */
public class VideoViewPlayActivity extends Activity {
    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra(URL)));
        video.start();
    }
}
