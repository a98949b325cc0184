/*
 * Drives the oral evaluation dialog from one shared instance. It inflates a pad or phone layout,
 * plays a ready-go animation, counts down the answer time, and reports clicks, the animation's end
 * and the timeout through OralCallback. setActivity and setCallback come first; showPopupWindow
 * inflates only while contentView is null, and setContent, setOrigTime, showOrHidePermission and
 * skipReadyGo work on the views that inflation created. setVisibility hides and re-shows the same
 * window, reapplying the position saved by movePopupWindow. dismiss stops the timer and drops the
 * views, so the next show inflates again.
 */
package com.zalnotra.oralEvaluation;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.thirdpartysource.lottie.LottieAnimationView;
import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.BaseClassRoomActivity;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class OralPopupWindow implements View.OnClickListener {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile OralPopupWindow instance;
    private PopupWindow popupWindow;
    private Activity mActivity;
    private View contentView;
    private TextView time;
    private TextView content;
    /**
     * Replaced by each startCountTime call and set to null by onFinish once the real deadline has
     * passed.
     */
    CountDownTimer cdTimer;

    private OralCallback callback;
    private TextView gotoPermit;
    private LinearLayout permissionLl;
    private LinearLayout readyLl;
    private LottieAnimationView readyGO;
    private View mRootView;
    private int offsetX;
    private int offsetY;
    /**
     * Last position passed to movePopupWindow, kept so setVisibility can place the window again
     * after re-showing it.
     */
    private double moveX;
    private double movieY;
    private boolean isHaiping;
    /**
     * True from showPopupWindow until dismiss; setVisibility re-shows the window only while it is
     * set.
     */
    private boolean isShow = false;

    /**
     * Fails once an instance exists; resetInstance clears the static so that a new one can be
     * built.
     */
    private OralPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static OralPopupWindow getInstance() {
        if (instance == null) {
            synchronized (OralPopupWindow.class) {
                if (instance == null) {
                    instance = new OralPopupWindow();
                }
            }
        }
        return instance;
    }

    /**
     * 取消弹出框
     */
    public void dismiss() {
        // Cleared first so that a later setVisibility(View.VISIBLE) does not bring the window
        // back.
        isShow = false;
        if (cdTimer != null) {
            // Calling onFinish directly does nothing before the timer's deadline, so an early
            // dismiss raises no timeout; cancel then stops the remaining ticks.
            cdTimer.onFinish();
            cdTimer.cancel();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // mActivity and the callback are kept, unlike the views, so the next showPopupWindow can
        // inflate again without another setActivity.
        contentView = null;
        popupWindow = null;
    }


    /**
     * Container whose laid-out size is copied onto the ready and permission overlays on pad
     * layouts.
     */
    LinearLayout tk_ll_content;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * The next getInstance builds a new object that carries none of this one's views, callback or
     * saved position.
     */
    public void resetInstance() {
        instance = null;
    }

    /**
     * 弹出框初始化
     */
    public void initPopupWindow() {
        int imgRound;
        // Pads get the larger layout and a 530 dp wide window; phones get the phone layout and 390
        // dp.
        if (Tools.isPad(mActivity)) {
            imgRound = R.layout.tk_layout_oral_pop;
            contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mActivity), imgRound, null);
        } else {
            imgRound = R.layout.tk_layout_oral_pop_phone;
            contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mActivity), imgRound, null);
        }
        contentView.findViewById(R.id.redo).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OralPopupWindow.class);
                if (callback != null) {
                    callback.clickRedo();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        tk_ll_content = contentView.findViewById(R.id.tk_ll_content);

        readyGO = contentView.findViewById(R.id.ready_animation_view);
        readyLl = contentView.findViewById(R.id.ready_ll);
        permissionLl = contentView.findViewById(R.id.permisson_ll);

        gotoPermit = contentView.findViewById(R.id.gotopermit);
        gotoPermit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OralPopupWindow.class);
                if (callback != null) {
                    callback.clickPermission();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        time = (TextView) contentView.findViewById(R.id.time);
        readyGO.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the animation ends, the ready overlay goes away and readygoEnd is reported.
                // The permission panel then appears if oralAudioCanUse reports no usable audio.
                readyLl.setVisibility(View.GONE);
                if (callback != null) {
                    callback.readygoEnd();
                }
                boolean useable = BaseClassRoomActivity.oralAudioCanUse(mActivity);
                if (!useable) {
                    permissionLl.setVisibility(View.VISIBLE);
                    if (Tools.isPad(mActivity)) {
                        // Posted so it runs after layout has given tk_ll_content a size, since
                        // getWidth reads 0 before that. content is assigned further down this
                        // method but exists by the time the animation ends. The cast needs
                        // permissionLl to sit in a RelativeLayout.
                        content.post(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) permissionLl.getLayoutParams();
                                layoutParams.width = tk_ll_content.getWidth();
                                layoutParams.height = tk_ll_content.getHeight();
                                permissionLl.setLayoutParams(layoutParams);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        contentView.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OralPopupWindow.class);
                if (callback != null)
                    callback.clickSubmit();
                // Submitting also dismisses, which cancels the countdown before its deadline, so
                // no timeout follows a submit.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        // Zero specs are UNSPECIFIED, so the measured size is the content's preferred size.
        // setVisibility later subtracts from it when placing the window.
        contentView.measure(0, 0);
        // A window is reused only while one still exists; after dismiss the field is null and a
        // new one is made.
        if (popupWindow == null)
            popupWindow = new PopupWindow(mActivity);
        content = (TextView) contentView.findViewById(R.id.oral_content);
        // Lets the evaluation text scroll inside its TextView when it is longer than the view.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        popupWindow.setContentView(contentView);
        if (Tools.isPad(mActivity)) {
            popupWindow.setWidth(KeyBoardUtil.dp2px(mActivity, 530));
        } else {
            popupWindow.setWidth(KeyBoardUtil.dp2px(mActivity, 390));
        }

        // Transparent background; touches outside the window do not close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        // Every way the window closes, including setVisibility(View.GONE), passes through here and
        // cancels the running countdown. onFinish acts only if the deadline has already passed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (cdTimer != null) {
                    cdTimer.onFinish();
                    cdTimer.cancel();
                }
            }
        });
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Saves the position as well as applying it, so setVisibility can apply it again after the
     * window is shown anew.
     */
    public void movePopupWindow(View mRootView, double moveX, double movieY, boolean isHaiping) {
        this.mRootView = mRootView;
        this.moveX = moveX;
        this.movieY = movieY;
        this.isHaiping = isHaiping;
        PopupWindowTools.movePopupWindow(popupWindow, mRootView, moveX, movieY, isHaiping);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, OralPopupWindow.class);
        // Only reports the click to the monitoring and analytics helpers; both branches make the
        // same calls.
        if (TKUserUtil.mySelf_isPlayback()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            MethodInfo.onClickEventEnd();
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }


    public void setOrigTime(String timeText) {
        // Does nothing until initPopupWindow has found the time view.
        if (time != null) {
            time.setText(timeText);
        }
    }

    public void setContent(String contentText) {
        if (content != null) {
            content.setText(contentText);
        }
        // On pads the ready overlay is stretched to tk_ll_content once layout has run. This path
        // reads content and readyLl, so initPopupWindow must have run first.
        if (Tools.isPad(mActivity)) {
            content.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) readyLl.getLayoutParams();
                    layoutParams.width = tk_ll_content.getWidth();
                    layoutParams.height = tk_ll_content.getHeight();
                    readyLl.setLayoutParams(layoutParams);
                }
            });
        }
    }


    /**
     * @param parent 显示是出现的VIEW
     **/
    public void showPopupWindow(View parent) {
        // Stored before any check so setVisibility can re-show against this view even if this call
        // cannot show the window now.
        mRootView = parent;
        isShow = true;
        // Inflates only on the first show or after dismiss; a window hidden by setVisibility keeps
        // its views and text.
        if (contentView == null) {
            // 初始化弹出框popupwindow
            initPopupWindow();
        }
        if (popupWindow.isShowing()){
            return;
        }
        // Shows only in a live Activity with a window; otherwise the window stays built but hidden
        // while isShow remains true.
        if (parent.getRootView() != null && parent.getContext() != null) {
            if (parent.getContext() instanceof Activity) {
                if (!((Activity) parent.getContext()).isFinishing() && !((Activity) parent.getContext()).isDestroyed()) {
                    if (((Activity) parent.getContext()).getWindow() != null) {
                        popupWindow.showAtLocation(parent.getRootView(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    }
                }
            }

        }
    }

    public void setCallback(OralCallback callback) {
        this.callback = callback;
    }

    /**
     * 显示还是隐藏
     *
     * @param visible
     */
    public void setVisibility(int visible) {
        if (popupWindow != null) {
            // GONE closes the window without clearing its views or isShow, so VISIBLE can bring it
            // back. Other values only reach update.
            if (visible == View.GONE) {
                popupWindow.dismiss();
                popupWindow.setTouchable(false);
            } else if (visible == View.VISIBLE) {
                if (mRootView != null && isShow) {
                    showPopupWindow(mRootView);
                    // The saved position is reduced by half the space left beside the measured
                    // content. For example, with screen width 2000, measured width 1000 and moveX
                    // 800, 800 - (2000 - 1000) / 2 = 300 is passed on.
                    if (moveX != 0 || movieY != 0) {
                        PopupWindowTools.movePopupWindow(popupWindow, mRootView,
                                moveX - (ScreenScale.getScreenWidth() - popupWindow.getContentView()
                                        .getMeasuredWidth()) / 2,
                                movieY - (ScreenScale.getScreenHeight() - popupWindow.getContentView()
                                        .getMeasuredHeight()) / 2,
                                isHaiping);
                    }

                    if (offsetX != 0 || offsetY != 0) {
                        PopupWindowTools.movePopupWindow(popupWindow,
                                offsetX - (ScreenScale.getScreenWidth() - popupWindow.getContentView()
                                        .getMeasuredWidth()) / 2,
                                offsetY - (ScreenScale.getScreenHeight() - popupWindow.getContentView()
                                        .getMeasuredHeight()) / 2);
                    }
                }

                // Touch comes back with the window after GONE turned it off.
                popupWindow.setTouchable(true);
            }
            // Applies the touchable change to the window.
            popupWindow.update();
        }
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public void startCountTime(long millisInFuture) {
        // Cancelling the old timer stops two countdowns from writing to the same text and raising
        // the callback twice.
        if (cdTimer != null) {
            cdTimer.cancel();
        }
        cdTimer = new CountDownTimer(millisInFuture, 1000) {
            // dismiss and the dismiss listener call onFinish before this; only the end itself is
            // a timeout.
            final long end = SystemClock.elapsedRealtime() + millisInFuture;

            @Override
            public void onTick(long millisUntilFinished) {
                if (time != null) {
                    // Integer division rounds down: 4987 ms left shows "4s", and 999 ms shows
                    // "0s".
                    time.setText((millisUntilFinished / 1000) + "s");
                }

                // A tick that shows 0s raises the timeout here; the last tick usually comes with a
                // whole second left, so onFinish raises it at the end. dismiss runs only when a
                // callback is set.
                if ((millisUntilFinished / 1000) == 0) {
                    cdTimer.onFinish();
                    if (callback != null) {
                        callback.timeout();
                        dismiss();
                    }
                }

            }

            @Override
            public void onFinish() {
                // cdTimer is cleared first, so the dismiss below does not report it again.
                if (SystemClock.elapsedRealtime() >= end) {
                    cdTimer = null;
                    if (callback != null) {
                        callback.timeout();
                        dismiss();
                    }
                }
            }
        };
        cdTimer.start();
    }

    /**
     * @param show true 显示，否则隐藏
     */
    public void showOrHidePermission(boolean show) {
        // Does nothing before initPopupWindow has created the panel. On pads the panel is then
        // sized to tk_ll_content after layout.
        if (permissionLl != null) {
            permissionLl.setVisibility(show ? View.VISIBLE : View.GONE);
            if (Tools.isPad(mActivity)) {
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) permissionLl.getLayoutParams();
                        layoutParams.width = tk_ll_content.getWidth();
                        layoutParams.height = tk_ll_content.getHeight();
                        permissionLl.setLayoutParams(layoutParams);
                    }
                });
            }

        }
    }

    /**
     * Events the dialog reports: the redo, submit and permission buttons, the end of the ready-go
     * animation, and the countdown running out.
     */
    public interface OralCallback {
        void clickRedo();

        void clickSubmit();

        void timeout();

        void readygoEnd();

        void clickPermission();

    }

    /**
     * 没有动画的时候调用
     */
    public void skipReadyGo() {

        // Unlike the animation-end path, this hides only the animation view, leaves readyLl alone
        // and does not call readygoEnd.
        if (readyGO != null) {
            readyGO.cancelAnimation();
            readyGO.setVisibility(View.GONE);
        }
        // Same audio check as after the animation. permissionLl and, on pads, content must exist,
        // so initPopupWindow has to have run.
        boolean useable = BaseClassRoomActivity.oralAudioCanUse(mActivity);
        if (!useable) {
            permissionLl.setVisibility(View.VISIBLE);
            if (Tools.isPad(mActivity)) {
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) permissionLl.getLayoutParams();
                        layoutParams.width = tk_ll_content.getWidth();
                        layoutParams.height = tk_ll_content.getHeight();
                        permissionLl.setLayoutParams(layoutParams);
                    }
                });
            }

        }
    }
}
