/*
 * A PBMultiVideoPlayer subclass with its own layout that turns off the full-screen swipe gestures
 * for seeking, volume and brightness, and can clip its drawing to a rounded rectangle. It also
 * supports a timed loading delay. setPostLoadingDelayOnce records a timestamp, and
 * isDelayLoadingStatus then returns true for up to 3 seconds after it. Each true result schedules
 * a re-check that pushes state 3 to the status listener.
 */
package com.melderio.cyvonex.engine.aiplayback.webmedia.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import com.melderio.cyvonex.engine.aiplayback.R;
import com.melderio.cyvonex.engine.aiplayback.gsymedia.player.PBMultiVideoPlayer;

public class PBEmptyPlayer extends PBMultiVideoPlayer {

    public static final String TAG = "EmptyPlayer";

    private int mRadius;

    private boolean mIgnoreWifiDialog = true;

    /**
     * 单次生效，设置后必赋予3秒的等待
     */
    private boolean mIgnoreSeekStatusOnce;

    /**
     * Set together with the flag in setPostLoadingDelayOnce, and the 3-second window is measured
     * from it.
     */
    private long mCheckStatusTime;

    public PBEmptyPlayer(Context context) {
        super(context);
    }

    public PBEmptyPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PBEmptyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_empty;
    }

    public void setBottomVisible(int visibility) {
        findViewById(R.id.empty_layout_bottom).setVisibility(visibility);
    }

    public void setIgnoreWifiDialog(boolean ignoreWifiDialog) {
        mIgnoreWifiDialog = ignoreWifiDialog;
    }

    /**
     * 判断黑屏的特殊逻辑
     * 为了方便，会黑屏直接给3秒默认，不影响其他黑屏效果
     */
    public boolean isDelayLoadingStatus() {
        long diff = System.currentTimeMillis() - mCheckStatusTime;
        // Example: when called 1200 ms after setPostLoadingDelayOnce(true), diff is 1200, so it
        // returns true and the re-check runs 1800 ms later. At 3000 ms or more it returns false.
        if (mIgnoreSeekStatusOnce && diff < 3000) {
            postDelayed(() -> {
                //单次
                if (getCurrentState() == 3) {
                    if (getStatusListenr() != null) {
                        getStatusListenr().setState(3);
                    }
                }
            }, 3000 - diff);
            return true;
        }
        return false;
    }

    public void setPostLoadingDelayOnce(boolean postLoadingDelayOnce) {
        mIgnoreSeekStatusOnce = postLoadingDelayOnce;
        mCheckStatusTime = System.currentTimeMillis();
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent evaluates the move first, then all three gesture flags it may have set are
        // cleared.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下面
        mChangePosition = false;
        //不给触摸音量，如果需要，屏蔽下面
        mChangeVolume = false;
        //不给触摸亮度，如果需要，屏蔽下面
        mBrightness = false;
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public int getRadius() {
        return mRadius;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip must be in place before children draw, so it comes before super.dispatchDraw.
        drawRadius(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawRadius(Canvas canvas) {
        if (mRadius <= 0) {
            return;
        }
        //按圆角矩形裁剪画布
        Path path = new Path();
        // Built from the measured size, so the rounded clip covers the whole view from its origin.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW);
        // The Region.Op overloads of clipPath are deprecated from API 26, so newer devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
    }

}
