/*
 * A view the user can drag inside its parent and which, after a drag, slides to the nearer left or
 * right edge. On ACTION_DOWN it stores the parent's size and top; ACTION_MOVE shifts it by the raw
 * finger offset, clamped to the parent's bounds; ACTION_UP snaps it to an edge. A move of at least
 * 2 px marks the gesture as a drag. isImageOnLeft records the side, updated by the snap, by
 * checkPosition or by the setter.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * 拖动后自动吸附到左右两边
 */

@SuppressLint("ClickableViewAccessibility")
public class AttachView extends View {

    private final String TAG = "AttachView";

    private float mLastRawX;
    private float mLastRawY;
    /**
     * Set on the first move of 2 px or more and reset only on the next ACTION_DOWN, so a drag
     * cannot become a tap again during the same gesture.
     */
    private boolean isDrug;                // 滑动
    private int mRootMeasuredHeight;    //触摸监听控件的高度
    private int mRootMeasuredWidth;    //触摸监听控件的宽度
    /**
     * The parent's Y in its window, stored on ACTION_DOWN and used as the upper limit when
     * deciding whether a move is in range.
     */
    private int mRootTopY;              // 触摸监听控件 距离Window的Y值

    private boolean isImageOnLeft;  //是否在左侧

    @SuppressLint("ClickableViewAccessibility")
    public AttachView(Context context) {
        this(context, null);
    }

    public AttachView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        isDrug = false;
        mRootMeasuredHeight = 0;
        mRootMeasuredWidth = 0;
        mRootTopY = 0;

        setClickable(true);


        isImageOnLeft = true;


    }

    /**
     * 检查当前在左侧，还是在右侧
     *
     * @return false：当前在右侧，true：当前在左侧
     */
    public boolean checkPosition() {
        // 当前设备屏幕的宽度
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int[] outLocation = new int[2];
        this.getLocationOnScreen(outLocation);

        // Uses the view's left edge, so on a 1080 px screen an x of 540 or more counts as the
        // right side.
        if (outLocation[0] >= screenWidth / 2) {
            isImageOnLeft = false;
        } else {
            isImageOnLeft = true;
        }

        return isImageOnLeft;
    }

    /**
     * 重写此方法，让view经过MOVE行为后也能收到后续的事件行为
     *
     * @return true
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving MOVE and UP events even when
        // onTouchEvent returned false for the DOWN.
        super.dispatchTouchEvent(event);
        return true;
    }

    public boolean isImageOnLeft() {
        return isImageOnLeft;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取触摸坐标点(控件拖动)
        final float mTouchRawX = event.getRawX();
        final float mTouchRawY = event.getRawY();

        switch (event.getAction()) {
            // 触摸按下，由于事先不知道父View的位置，所以不能执行<限制区域>方法
            case MotionEvent.ACTION_DOWN:
                isDrug = false;
                mLastRawX = mTouchRawX;
                mLastRawY = mTouchRawY;

                // 获取父ViewGroup
                ViewGroup mRoot = (ViewGroup) getParent();
                //获取ViewGroup父控件在屏幕上的位置,获取控件在Window中的坐标
                if (mRoot != null) {
                    int[] mTemp = new int[2];
                    mRoot.getLocationInWindow(mTemp);
                    // The parent's size is read once per gesture here. A move that comes before
                    // any DOWN uses zeros, which leaves the limits below at zero or negative.
                    mRootMeasuredHeight = mRoot.getMeasuredHeight();
                    mRootMeasuredWidth = mRoot.getMeasuredWidth();
                    mRootTopY = mTemp[1];
                }
                break;
            // 触摸移动
            case MotionEvent.ACTION_MOVE:
                // A move outside this range is ignored without updating the last position, so the
                // next in-range move applies the whole offset at once.
                if (mTouchRawX < 0 || mTouchRawX > mRootMeasuredWidth
                        || mTouchRawY < mRootTopY || mTouchRawY > mRootTopY + mRootMeasuredHeight) {
                    break;
                }
                // 拖动偏移量
                final float mOffsetX = mTouchRawX - mLastRawX;
                final float mOffsetY = mTouchRawY - mLastRawY;

                if (!isDrug) {
                    // Example: an offset of (1, 1) is about 1.41 px and is not a drag, while (3,
                    // 0) is. The view still moves by small offsets either way.
                    if (Math.sqrt(mOffsetX * mOffsetX + mOffsetY * mOffsetY) < 2) {
                        isDrug = false;
                    } else {
                        isDrug = true;
                    }
                }

                //限制控件的不超出父控件宽高
                float XX = getX() + mOffsetX;
                float YY = getY() + mOffsetY;

                // 设置不能出界
                // 1. 限制最大值
                float mMaxX = mRootMeasuredWidth - getWidth();
                float mMaxY = mRootMeasuredHeight - getHeight();

                // 2.设置不能出界
                if (XX < 0) {
                    XX = 0;
                } else if (XX > mMaxX) {
                    XX = mMaxX;
                }

                if (YY < 0) {
                    YY = 0;
                } else if (YY > mMaxY) {
                    YY = mMaxY;
                }

                setX(XX);
                setY(YY);

                mLastRawX = mTouchRawX;
                mLastRawY = mTouchRawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrug) {
                    // 松手时吸附到较近的一侧
                    if (mLastRawX <= mRootMeasuredWidth / 2) {
                        animate().setInterpolator(new LinearInterpolator()).setDuration(200).x(0).start();
                        isImageOnLeft = true;
                    } else {
                        animate().setInterpolator(new LinearInterpolator()).setDuration(200).x(mRootMeasuredWidth - getWidth()).start();
                        isImageOnLeft = false;
                    }
                }
                break;
        }

        // During a drag super is skipped, so the UP that ends a drag does not reach View's click
        // handling and no click fires. Taps are passed to super as usual.
        return isDrug ? isDrug : super.onTouchEvent(event);
    }

    public void setImageOnLeft(boolean imageOnLeft) {
        isImageOnLeft = imageOnLeft;

    }
}
