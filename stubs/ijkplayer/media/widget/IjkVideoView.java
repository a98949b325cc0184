// Stand-in for ijkplayer's sample IjkVideoView (in no artifact): a video view that plays a path
// with an IjkMediaPlayer on a SurfaceView. As in the sample, start and seek asked for before the
// player is prepared are kept and carried out once it is; the app's listeners get each event after
// the view has taken note of it.
package ijkplayer.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    protected IMediaPlayer mMediaPlayer;

    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private boolean prepared;
    private boolean startWhenPrepared;
    private long seekWhenPrepared;
    private int bufferPercentage;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setVideoPath(String path) {
        release(false);
        IMediaPlayer player = new IjkMediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (seekWhenPrepared != 0) {
                seekTo((int) seekWhenPrepared);
            }
            if (startWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            startWhenPrepared = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        player.setOnErrorListener((mp, what, extra) -> {
            startWhenPrepared = false;
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        player.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(mp, what, extra));
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            if (onErrorListener != null) {
                onErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        prepared = false;
        bufferPercentage = 0;
        seekWhenPrepared = 0;
        if (clearTargetState) {
            startWhenPrepared = false;
        }
    }

    @Override
    public void start() {
        if (mMediaPlayer != null && prepared) {
            mMediaPlayer.start();
        }
        startWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && prepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        startWhenPrepared = false;
    }

    @Override
    public int getDuration() {
        return mMediaPlayer != null && prepared ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return mMediaPlayer != null && prepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        if (mMediaPlayer != null && prepared) {
            mMediaPlayer.seekTo(position);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = position;
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && prepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mMediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }
}
