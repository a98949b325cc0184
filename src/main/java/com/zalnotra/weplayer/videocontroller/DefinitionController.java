package com.zalnotra.weplayer.videocontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.weplayer.listener.VideoNextSetListener;
import com.zalnotra.weplayer.weplayer.AbstractPlayer;
import com.zalnotra.weplayer.weplayer.BaseWeVideoView;

/**
 * The controller bar over a video view: play/pause, the playback speed (once setSpeed turns it
 * on: 1.0x, 1.5x, 2.0x in turn) and close, which goes to the listener.
 */
public class DefinitionController extends FrameLayout implements BaseWeVideoView.VideoControllerHost {
    private static final float[] SPEEDS = {1.0f, 1.5f, 2.0f};

    private final ImageView playView;
    private final TextView speedView;
    private BaseWeVideoView videoView;
    private VideoNextSetListener listener;
    private int speedIndex;

    public DefinitionController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tk_definition_controller, this, true);
        playView = findViewById(R.id.tk_iv_play);
        speedView = findViewById(R.id.tk_tv_speed);
        playView.setOnClickListener(v -> {
            if (videoView == null) {
                return;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start(false);
            }
            playView.setSelected(videoView.isPlaying());
        });
        findViewById(R.id.tk_iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDissmissVideo();
            }
        });
        speedView.setOnClickListener(v -> {
            AbstractPlayer player = videoView == null ? null : videoView.getmMediaPlayer();
            if (player == null) {
                return;
            }
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            player.setSpeed(SPEEDS[speedIndex]);
            speedView.setText(SPEEDS[speedIndex] + "x");
        });
    }

    @Override
    public void setVideoView(BaseWeVideoView videoView) {
        this.videoView = videoView;
    }

    public void setVideoNextSetListener(VideoNextSetListener listener) {
        this.listener = listener;
    }

    /** Shows the speed choice. */
    public void setSpeed() {
        speedView.setVisibility(View.VISIBLE);
        speedView.setText(SPEEDS[speedIndex] + "x");
    }
}
