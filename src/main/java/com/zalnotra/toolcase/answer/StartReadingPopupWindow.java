/*
 * Shows a single shared floating popup that plays a Lottie animation and sits near the bottom
 * centre of the root view it is shown over. The caller must pass a context through setActivity
 * before the first showPopupWindow, because that call inflates the layout and builds the window
 * lazily. Drag positions reported by MovePopupwindowTouchListener arrive in onMove and are
 * reapplied when setVisibility(View.VISIBLE) shows the window again. setVisibility(View.GONE)
 * hides the window but keeps isShow set, so it can be restored. Any dismissal resets the timer
 * entry in ToolsPopupWindow.
 */
package com.zalnotra.toolcase.answer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.classroomsdk.thirdpartysource.lottie.LottieAnimationView;
import com.zalnotra.R;
import com.zalnotra.interfaces.ShowingPopupWindowInterface;
import com.zalnotra.toolcase.TimerPopupWindw;
import com.zalnotra.toolcase.toolsmenu.SmallToolsType;
import com.zalnotra.toolcase.toolsmenu.ToolsPopupWindow;
import com.zalnotra.tools.MovePopupwindowTouchListener;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.utils.TabletDeviceUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class StartReadingPopupWindow implements View.OnClickListener, MovePopupwindowTouchListener.onMoveListener {


    /**
     * Created once in initPopupWindow and reused afterwards, so later calls only refresh its
     * content and listeners.
     */
    private PopupWindow startReadingPopupWindow;
    private MovePopupwindowTouchListener movePopupwindowTouchListener;

    private Context mContext;
    /**
     * Records that the popup is wanted on screen. showPopupWindow sets it, and only dismiss()
     * clears it, so a popup hidden by setVisibility(View.GONE) still counts as shown.
     */
    private boolean isShow = false;
    private RelativeLayout contentView;

    private LottieAnimationView tk_animal_view;

    private ShowingPopupWindowInterface showingPopupWindowInterface;

    /**
     * Stored by movePopupWindow together with mRootView and isHaiping.
     */
    private double moveX;
    private double movieY;
    private View mRootView;
    /**
     * Last drag position received through onMove. It stays 0,0 until the popup has been dragged.
     */
    private int offsetX;
    private int offsetY;
    private boolean isHaiping;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private volatile static StartReadingPopupWindow instance = null;

    /**
     * Throws if an instance already exists, so getInstance is the only way to create one.
     */
    private StartReadingPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static StartReadingPopupWindow getInstance() {
        if (instance == null) {
            synchronized (TimerPopupWindw.class) {
                if (instance == null) {
                    instance = new StartReadingPopupWindow();
                }
            }
        }
        return instance;
    }

    /**
     * After this, getInstance builds a fresh object with no popup, context or listener, so
     * setActivity must be called again.
     */
    public void resetInstance() {
        instance = null;
    }

    public void dismiss() {
        isShow = false;
        if (startReadingPopupWindow != null &&
                startReadingPopupWindow.isShowing()) {
            startReadingPopupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return startReadingPopupWindow;
    }

    /**
     * Size is taken from the screen: width is a quarter of it, height is 13% on tablets and 20%
     * otherwise. On a 1080x1920 phone that is 270 x 384.
     */
    public void initPopupWindow() {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        contentView = (RelativeLayout) XMLParseInstrumentation.inflate(inflate, R.layout.tk_layout_tools_start_reading,
                null);
        tk_animal_view = contentView.findViewById(R.id.tk_animal_view);
        // The measurement uses unspecified specs; the popup size below does not depend on it.
        contentView.measure(0, 0);
        int intWidth = ScreenScale.getScreenWidth() / 4;
        int intHeight = 0;
        if (TabletDeviceUtil.isTabletDevice(mContext)) {
            intHeight = (int) (ScreenScale.getScreenHeight() * 0.13);
        } else {
            intHeight = (int) (ScreenScale.getScreenHeight() * 0.2);
        }

        if (startReadingPopupWindow == null) {
            startReadingPopupWindow = new PopupWindow(intWidth, intHeight);
        }
        startReadingPopupWindow.setContentView(contentView);
        startReadingPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startReadingPopupWindow.setOutsideTouchable(false);
        startReadingPopupWindow.setTouchable(true);

        // Tag 6 is the same value passed to popupWindowShowing when the popup appears.
        contentView.setTag(6);
        // The drag listener is bound to the popup that exists the first time this runs.
        if (movePopupwindowTouchListener == null) {
            movePopupwindowTouchListener = new MovePopupwindowTouchListener(startReadingPopupWindow, mContext);
            movePopupwindowTouchListener.setOnMoveListener(this);
        }
        contentView.setOnTouchListener(movePopupwindowTouchListener);

        // Runs for every dismissal, including the one made by setVisibility(View.GONE).
        startReadingPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ToolsPopupWindow.getInstance().setSmallToolReset(SmallToolsType.timer);
            }
        });
    }

    /**
     * Reports intent (see isShow); isShowing reports whether the window is actually on screen.
     */
    public boolean isShow() {
        return isShow;
    }

    public boolean isShowing() {
        return startReadingPopupWindow != null && startReadingPopupWindow.isShowing();
    }

    /**
     * Only records the values and does not reposition the window.
     */
    public void movePopupWindow(View view, double moveX, double movieY, boolean haiping) {
        mRootView = view;
        this.moveX = moveX;
        this.movieY = movieY;
        this.isHaiping = haiping;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, StartReadingPopupWindow.class);
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    public void setActivity(Context mContext) {
        this.mContext = mContext;
    }

    public void setShowingPopupWindowInterface(ShowingPopupWindowInterface showingPopupWindowInterface) {
        this.showingPopupWindowInterface = showingPopupWindowInterface;
    }

    /**
     * GONE dismisses the window and disables touch. VISIBLE shows it again only if it was shown
     * and not dismissed, then reapplies the stored drag offset. Other values only trigger
     * update().
     */
    public void setVisibility(int visibility) {
        if (startReadingPopupWindow != null) {
            if (visibility == View.GONE) {
                startReadingPopupWindow.dismiss();
                startReadingPopupWindow.setTouchable(false);
            } else if (visibility == View.VISIBLE) {
                if (contentView != null && isShow) {
                    showPopupWindow(mRootView);
                    if (moveX != 0 || movieY != 0) {
                        movePopupWindow(mRootView, moveX, movieY, isHaiping);
                    }
                    if (offsetX != 0 || offsetY != 0) {
                        PopupWindowTools.movePopupWindow(startReadingPopupWindow, offsetX, offsetY);
                    }
                }
                startReadingPopupWindow.setTouchable(true);

            }
            // Applies the touchable change to the window whether or not it is showing.
            startReadingPopupWindow.update();
        }
    }

    /**
     * The view's context must be an Activity. The method returns without changing anything if that
     * activity is finishing, destroyed or has no window.
     */
    public void showPopupWindow(View v) {
        if (v.getContext() == null || ((Activity) v.getContext()).isFinishing() ||
                ((Activity) v.getContext()).isDestroyed()
        || ((Activity) v.getContext()).getWindow() == null) {
            return;
        }
        isShow = true;
        mRootView = v;
        if (contentView == null) {
            initPopupWindow();
        } else {
            // Touch is re-enabled here because setVisibility(View.GONE) turned it off.
            startReadingPopupWindow.setTouchable(true);
        }
        tk_animal_view.playAnimation();
        movePopupwindowTouchListener.setView(v.getRootView());

        // If the window is already up, only the animation is restarted.
        if (!startReadingPopupWindow.isShowing()) {
            if (showingPopupWindowInterface != null) {
                showingPopupWindowInterface.popupWindowShowing(6);
            }
            int[] location = new int[2];
            v.getRootView().getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];

            int width = v.getRootView().getMeasuredWidth();
            int height = v.getRootView().getMeasuredHeight();
            // For a 1080x1920 root at 0,0 and a 270x384 popup, x = 810/2 = 405 and y = 1536 - 100
            // = 1436.
            int popupWindowX = width - startReadingPopupWindow.getWidth();
            int popupWindowY = height - startReadingPopupWindow.getHeight();

            // Horizontally centred, 100px above the bottom of the root view
            startReadingPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, left +
                    popupWindowX / 2, top + popupWindowY - 100);
        }

    }

    /**
     * Only stores the offsets; they are applied in setVisibility.
     */
    @Override
    public void onMove(int x, int y) {
        offsetX = x;
        offsetY = y;
    }
}
