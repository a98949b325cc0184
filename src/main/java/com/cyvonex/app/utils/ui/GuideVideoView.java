/*
 * A VideoView that loops a video scaled to cover the whole screen. The constructor fills the view
 * with white, reads the screen size and installs a PreparedListener. When the player is prepared,
 * looping is turned on and two listeners are attached. The size listener works out a cover size,
 * adds the navigation bar height, fixes the surface size and requests layout; onMeasure then
 * reports that size. The info listener makes the background transparent once the first frame
 * renders.
 */
package com.cyvonex.app.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.VideoView;

public class GuideVideoView extends VideoView {
    /**
     * 屏幕宽高
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * 视频显示宽高
     */
    public int videoHeight;
    public int videoWidth;
    /**
     * 视频和屏幕的宽高比例
     */
    public float heightRatio;
    public float widthRatio;


    public GuideVideoView(Context context) {
        this(context, null);
    }

    public GuideVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        initVideoLayout();
    }

    /**
     * 测量,设置视频宽高
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按照当前尺寸缩放
        if (videoWidth > 0 || videoHeight > 0) {
            // Before any video size is known, both values are 0, so the else branch sizes the view
            // from the measure specs.
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));

        }
    }

    public final void initVideoLayout() {

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // The listener keeps the window manager so the navigation bar height can be computed
        // later, when the video size arrives.
        setOnPreparedListener(new PreparedListener(this, windowManager));
    }


    public void setVideoUriAndStart(Uri uri) {
        // start is called right after the URI is set, so playback begins once the player has
        // prepared.
        setVideoURI(uri);
        start();
    }

    public void setVideoStartPlayListener(VideoStartPlayListener listener) {
    }

    public interface VideoStartPlayListener {
    }

    /**
     * 判断是否存在虚拟按键
     */
    public final boolean hasNavigationBar(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        Point size = new Point();
        d.getSize(size);
        d.getRealSize(realSize);
        // Only heights are compared: a bottom bar lowers the usable height, while a bar at the
        // side changes only x, so in that case this returns false.
        return realSize.y != size.y;
    }


    /**
     * @return NavigationBar height or 0 if not present
     */
    public final int computeNavigationBarHeight(WindowManager windowManager) {
        if (!hasNavigationBar(windowManager)) {
            return 0;
        }
        Resources res = getContext().getResources();
        // Reads the system dimen named navigation_bar_height; if that identifier is missing,
        // getDimensionPixelSize throws Resources.NotFoundException.
        return res
                .getDimensionPixelSize(res.getIdentifier("navigation_bar_height",
                        "dimen", "android"));
    }

    public static class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
        public final PreparedListener preparedListener;

        public VideoSizeListener(PreparedListener preparedListener) {
            this.preparedListener = preparedListener;
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // The player's own video size is read rather than the width and height passed to this
            // callback.
            int realVideoWidth = mp.getVideoWidth();
            int realVideoHeight = mp.getVideoHeight();
            // 计算视频分辨尺寸与屏幕尺寸比
            preparedListener.videoView.widthRatio = (float) realVideoWidth / preparedListener.videoView.screenWidth;
            preparedListener.videoView.heightRatio = (float) realVideoHeight / preparedListener.videoView.screenHeight;

            // Dividing by the smaller ratio makes the video at least as large as the screen in
            // both directions. For example, a 1920x1080 video on a 1080x1920 screen gives ratios
            // 1.778 and 0.5625, so it becomes 3414x1920. If the player reports 0x0, the ratio is
            // 0, and 0/0 is NaN, which casts to 0.
            float ratio = Math.min(preparedListener.videoView.widthRatio, preparedListener.videoView.heightRatio);
            // 视频原始尺寸除以屏幕宽高比,结果向上取整
            int targetVideoWidth = (int) Math.ceil((float) realVideoWidth / ratio);
            int targetVideoHeight = (int) Math.ceil((float) realVideoHeight / ratio);
            // 判断是否存在NavigationBar,如有计算并加上NavigationBar高度
            int navigationBarHeight = preparedListener.videoView.computeNavigationBarHeight(preparedListener.windowManager);
            // The navigation bar height is added because screenHeight, read from the default
            // display, does not include it.
            targetVideoHeight += navigationBarHeight;
            // 重设SurfaceView尺寸,让系统重新布局该view
            preparedListener.videoView.videoWidth = targetVideoWidth;
            preparedListener.videoView.videoHeight = targetVideoHeight;
            // If either size is zero the surface is not resized, so a 0x0 report leaves it as it
            // was.
            if (preparedListener.videoView.videoWidth != 0
                    && preparedListener.videoView.videoHeight != 0) {
                preparedListener.videoView.getHolder().setFixedSize(preparedListener.videoView.videoWidth,
                        preparedListener.videoView.videoHeight);
                preparedListener.videoView.requestLayout();
            }
        }
    }

    /**
     * Holds the view and the window manager, shared by the size and info listeners it creates.
     */
    public static class PreparedListener implements MediaPlayer.OnPreparedListener {
        public final GuideVideoView videoView;
        public final WindowManager windowManager;

        public PreparedListener(GuideVideoView videoView, WindowManager windowManager) {
            this.videoView = videoView;
            this.windowManager = windowManager;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // 循环播放
            mp.setLooping(true);
            // The listeners are attached in onPrepared, so each newly prepared player gets them
            // again.
            mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mp.setOnInfoListener(new VideoInfoListener(this));
        }
    }

    /**
     * 视频开启播放时设置背景透明
     */
    public static class VideoInfoListener implements MediaPlayer.OnInfoListener {
        public final PreparedListener preparedListener;

        public VideoInfoListener(PreparedListener preparedListener) {
            this.preparedListener = preparedListener;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            /**
             * 视频播放信息回调,当MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START时表示视频开始播放
             */
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // The white set in the constructor stays in place until the first frame renders.
                preparedListener.videoView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Returns true for every info event, so each one is reported as handled.
            return true;
        }
    }
}
