/*
 * Shows raw YUV frames with OpenGL and hides itself when frames stop arriving. init creates a
 * PlayerReceiver, gives it this view as its callback, and hands it out as the IPlay handle. Each
 * frame reaching pushVideoData, a PlayerCallback method, is split into Y, U and V planes and
 * passed to the GlRenderer, which draws only when dirty. A delayed runnable is rescheduled on
 * every frame and makes the view invisible after three seconds without one. The next frame then
 * makes it visible again.
 */
package com.cyvonex.sdk.yuvplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.cyvonex.sdk.yuvplayer.interfaces.IPlay;
import com.cyvonex.sdk.yuvplayer.opengl.GLFrameSurface;

import player.PlayerReceiver;
import callback.PlayerCallback;
import render.GlRenderer;

@Keep
public class GlVideoView extends GLFrameSurface  implements PlayerCallback {

    /**
     * Milliseconds without a frame before the view is hidden.
     */
    private final static int VIDEO_OUT_TIME = 3000;
    private PlayerReceiver playerReceiver;
    /**
     * True from the first frame until the timeout runnable fires, so visibility is changed only on
     * that transition.
     */
    private boolean isOnline;
    GlRenderer renderer;

    private VisibleStateListener visibleStateListener;

    public GlVideoView(Context context) {
        this(context, null);
    }


    /**
     * Order matters here: setEGLContextClientVersion must come before setRenderer, and
     * setRenderMode is valid only after a renderer is set.
     */
    private void init() {
        playerReceiver = new PlayerReceiver();
        playerReceiver.attachView(this);
        renderer = new GlRenderer(this);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the receiver as the IPlay handle that callers use to push data and control playback.
     */
    public IPlay getIPlayT() {
        return playerReceiver;
    }

    @Override
    public void onLine() {
    }

    @Override
    public void offLine() {
    }

    public interface VisibleStateListener{

    }

    public void setVisibleStateListener(VisibleStateListener visibleStateListener) {
    }


    /**
     * Copies only when both ranges fit inside their arrays and returns false instead of throwing;
     * for a 10-byte src, srcPos 8 with length 4 fails because 12 exceeds 10.
     */
    private boolean safelyArrayCopy(byte[] src, int srcPos, byte[] dest, int destPos, int copyLength) {
        if (srcPos >= 0 && destPos >= 0 && copyLength >=0 && srcPos + copyLength <= src.length
                && destPos + copyLength <= dest.length) {
            System.arraycopy(src, srcPos, dest, destPos, copyLength);
            return true;
        }
        return false;
    }

    @Override
    public void pushVideoData(byte[] data, int wi, int hi) {
        if (!isOnline) {
            videoVisibile();
            isOnline = true;
        }
        // Restarts the inactivity timer so the view stays visible while frames keep arriving.
        removeCallbacks(runnable);
        postDelayed(runnable, VIDEO_OUT_TIME);
        // Split the frame into its Y plane and the quarter-size U and V planes
        int length = wi * hi;
        // For a 4x2 frame, length is 8: Y takes bytes 0-7, U bytes 8-9 and V bytes 10-11, so data
        // needs at least 12 bytes.
        byte[] y = new byte[length];
        byte[] u = new byte[length / 4];
        byte[] v = new byte[length / 4];
        // A buffer that is too short drops the frame without an error, after the timer has already
        // been reset above.
        if (!safelyArrayCopy(data, 0, y, 0, length)) {
            return;
        }
        if (!safelyArrayCopy(data, length, u, 0, length / 4)) {
            return;
        }
        if (!safelyArrayCopy(data, length + length / 4, v, 0, length / 4)) {
            return;
        }
        renderer.setFrameSize(wi, hi);
        renderer.updateYuv(y, u, v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending hide so it does not run after the view leaves the window.
        removeCallbacks(runnable);
    }

    private void videoGone() {
        setVisibility(View.INVISIBLE);
    }

    private void videoVisibile() {
        setVisibility(View.VISIBLE);
    }

    // Hides the view when no frame has arrived within VIDEO_OUT_TIME
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isOnline = false;
            videoGone();
        }
    };

}
