/*
 * Extends MultiVideoPlayer into a bare player with its own layout, no swipe gestures, optional
 * rounded-corner clipping and a 3-second hold on the loading state. setPostLoadingDelayOnce
 * records the start time. isDelayLoadingStatus compares against that time, and while inside the
 * window it schedules state 3 to be reported to the status listener once the window ends.
 */
package com.melderio.cyvonex.h5media.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import cn.com.cyvonex.media.R;

import com.melderio.cyvonex.media.player.MultiVideoPlayer;

public class EmptyPlayer extends MultiVideoPlayer {
    public EmptyPlayer(Context context) {
        super(context);
    }

    public EmptyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();

    }

    /**
     * Set together with loadStartTime by setPostLoadingDelayOnce; read only by
     * isDelayLoadingStatus.
     */
    public boolean postLoadingDelayOnce;
    public long loadStartTime;
    public int radius;
    public boolean ignoreWifiDialog;

    public void setIgnoreWifiDialog(boolean ignore){
        this.ignoreWifiDialog = ignore;
    }


    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    public void setPostLoadingDelayOnce(boolean postLoadingDelayOnce) {
        this.postLoadingDelayOnce=postLoadingDelayOnce;
        loadStartTime= System.currentTimeMillis();
    }

    public boolean isDelayLoadingStatus(){
        long duration= System.currentTimeMillis()-loadStartTime;
        // Example: armed at t=0 and checked at t=1200, the duration is 1200, so this returns true
        // and posts a check for 1800 ms later. That check re-sends state 3 only if the player is
        // still in state 3. Checked at t=3000 or later, it returns false and posts nothing.
        boolean delay=postLoadingDelayOnce && duration<3000;
        if(delay){
            postDelayed(() -> {
                if(getCurrentState()== 3 && getStatusListenr()!=null){
                    getStatusListenr().setState(3);
                }
            },3000-duration);
        }
        return delay;
    }

    /**
     * 如果要player内部的配置等，则需要重写布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.player_empty;
    }

    /**
     * 关闭滑动调节进度、音量和亮度
     */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // The superclass handles the move first, and these flags are then forced false so the drag
        // changes neither position, volume nor brightness.
        mChangePosition=false;
        mChangeVolume=false;
        mBrightness=false;
    }

    @Override
    public boolean isFullScreenAllowed() {
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip is set before the children draw, so they draw inside the rounded rectangle.
        drawRadius(canvas);
        super.dispatchDraw(canvas);
    }

    public final void drawRadius(Canvas canvas){
        // Zero or negative radius leaves drawing unclipped.
        if (radius <= 0){
            return;
        }
        Path path = new Path();
        RectF rectF = new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight());

        //添加圆角矩形路径
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        // From Android O the single-argument clipPath is used, which intersects with the current
        // clip; older versions replace the clip region instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        }else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
    }

    public void setBottomVisible(int visible){
        // visible takes a View visibility constant such as VISIBLE or GONE.
        findViewById(R.id.empty_layout_bottom).setVisibility(visible);
    }
}
