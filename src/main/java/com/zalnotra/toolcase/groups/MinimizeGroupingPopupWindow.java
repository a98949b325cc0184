package com.zalnotra.toolcase.groups;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.zalnotra.R;
import com.zalnotra.entity.ManualGroupingStudentBean;
import com.zalnotra.entity.ManualGroupingStudentDetailsBean;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.tools.MovePopupwindowTouchListener;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.view.ClassRoomTitleBarView;
import com.zalnotra.utils.ManualGroupDataHoldingUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;

import java.util.List;

@Instrumented
public class MinimizeGroupingPopupWindow implements View.OnClickListener, MovePopupwindowTouchListener.onMoveListener, MovePopupwindowTouchListener.onClickListener {

    /**
     * Set back to null by resetInstance on every dismiss, so stored drag offsets and grouping data
     * last only until the popup is dismissed.
     */
    private static volatile MinimizeGroupingPopupWindow instance = null;
    private PopupWindow popupWindow;
    private Animation animation;
    private TextView tv_min_group;
    private ImageView iv_min_group_close;
    private ImageView iv_min_group;
    private View contentView;
    private boolean isHaiping;
    private Activity mActivity;
    private ConstraintLayout cl_min_group_parent;
    private View mRootView;
    private View mToolBarView;
    private MovePopupwindowTouchListener movePopupwindowTouchListener;
    private double moveX;
    private double movieY;
    private TextView tv_min_group_discussion;
    /**
     * Chooses which control the popup shows: the discussion label while true, the close icon
     * otherwise.
     */
    private boolean mDiscussioning;//分组讨论中
    /**
     * Selects which details popup onClick() reopens: the random one when true, the manual one when
     * false.
     */
    private boolean mFormRandomgroup;
    private boolean mSynchronizeState;

    private int oldX;
    private int oldY;
    private int newX;
    private int newY;
    /**
     * mType, mChecked and mPosition are used only on the manual path of onClick(); mDetailsBeans,
     * mGroups and mSendData only on the random path.
     */
    private int mType = 0;
    private boolean mChecked = false;
    private int mPosition = 0;
    private String mSendData = "";

    /**
     * Double-checked locking on the class object; the volatile field keeps another thread from
     * seeing a half-built instance.
     */
    public static MinimizeGroupingPopupWindow getInstance() {

        if (instance == null) {
            synchronized (MinimizeGroupingPopupWindow.class) {
                if (instance == null) {
                    instance = new MinimizeGroupingPopupWindow();
                }
            }
        }
        return instance;
    }

    /**
     * Guards against a second object being made while one is registered, even through reflection.
     */
    private MinimizeGroupingPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Hiding the close icon during discussion leaves no way to end the grouping from this popup
     * until the discussion state changes.
     */
    private void initData() {
        if (mDiscussioning) {//正在分组讨论中
            iv_min_group_close.setVisibility(View.GONE);
            tv_min_group_discussion.setVisibility(View.VISIBLE);
        } else {
            iv_min_group_close.setVisibility(View.VISIBLE);
            tv_min_group_discussion.setVisibility(View.GONE);
        }
        initOnClick();
    }

    private void initOnClick() {
        iv_min_group_close.setOnClickListener(this);
    }

    /**
     * Latest drag offset reported by onMove, reapplied in initPop when either value is nonzero so
     * a rebuilt popup returns to where it was dragged.
     */
    private int offsetX;
    private int offsetY;

    /**
     * On hide, dismiss() has already set popupWindow to null, so the null checks that follow do
     * nothing on that path.
     */
    private void initPop(boolean isShowing) {
        if (!isShowing) {
            dismiss();
            if (popupWindow != null) {
                popupWindow.setTouchable(false);
            }
        } else {
            initPopupWindow();
            showPopupWindow(mRootView);
            if (moveX != 0 || movieY != 0) {
                movePopupWindow(mRootView, moveX, movieY, isHaiping);
            }
            if (offsetX != 0 || offsetY != 0) {
                PopupWindowTools.movePopupWindow(popupWindow, offsetX, offsetY);
            }
            popupWindow.setTouchable(true);
        }
        if (popupWindow != null) {
            popupWindow.update();
        }
    }

    /**
     * Inflates a new content view on every call, so view references and click listeners are always
     * bound to the current layout.
     */
    private void initPopupWindow() {
        contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(mActivity), R.layout.tk_minimize_grouping_pop, null);
        iv_min_group_close = contentView.findViewById(R.id.iv_min_group_close);
        iv_min_group = contentView.findViewById(R.id.iv_min_group);
        tv_min_group = contentView.findViewById(R.id.tv_min_group);
        cl_min_group_parent = contentView.findViewById(R.id.cl_min_group_parent);
        tv_min_group_discussion = contentView.findViewById(R.id.tv_min_group_discussion);
        initData();

        // The popup is sized from the content's unconstrained measured size, and only when it is
        // first created; later content reuses that size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (popupWindow == null)
            popupWindow = new PopupWindow(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // A showing popup ignores a new content view, so it is hidden here and shown again by showPopupWindow.
        if (popupWindow.isShowing())
            popupWindow.dismiss();
        popupWindow.setContentView(contentView);
        // A non-null background drawable with color 0 gives the popup a fully transparent
        // background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.tk_group_in);
        // Created once per instance so the move and click callbacks are registered only once, then
        // attached to each newly inflated content view.
        if (movePopupwindowTouchListener == null) {
            movePopupwindowTouchListener = new MovePopupwindowTouchListener(popupWindow, mActivity);
            movePopupwindowTouchListener.setOnMoveListener(this);
            movePopupwindowTouchListener.setOnClickListener(this);
        }
        contentView.setOnTouchListener(movePopupwindowTouchListener);
    }

    private void movePopupWindow(View v, double x, double y, boolean isHaiping) {
        this.mRootView = v;
        this.moveX = x;
        this.movieY = y;
        this.isHaiping = isHaiping;
        PopupWindowTools.movePopupWindow(popupWindow, v, x, y, isHaiping);
    }

    private List<RandomGroupingDetailsBean> mRandomGroupingDetailsBeans;
    private List<ManualGroupingStudentDetailsBean> mManualGroupingStudentDetailsBeans;
    private List<RandomGroupingDetailsBean> mDetailsBeans;
    private List<ManualGroupingStudentBean> mManualGroupingStudentBeans;
    private String mGroups;


    /**
     * Only type 1 acts on confirm; for any other type the OK button leaves the dialog open.
     */
    private void showExceptionRemind(int title, String message, String cancle, String ok, int type, Drawable drawable) {
        Tools.showDialog(mActivity, title, message, cancle, ok, drawable, new Tools.OnDialogClickListener() {

            @Override
            public void dialog_cancle(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void dialog_ok(Dialog dialog) {
                // Ends grouping for everyone: hides the title bar's discussing indicator, closes
                // this popup, clears the locally held manual groups and deletes both the
                // DivideIntoGroup and AddIntoGroup room messages.
                if (1 == type) {
                    dialog.dismiss();
                    ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.GONE);
                    MinimizeGroupingPopupWindow.this.dismiss();
                    ManualGroupDataHoldingUtil.clearManualGroup();
                    TKRoomManager.getInstance().delMsg("DivideIntoGroup", "DivideIntoGroup", RoomPubMsgToIdUtil.getInstance().getToAll(), null);
                    TKRoomManager.getInstance().delMsg("AddIntoGroup", "AddIntoGroup", "__allSuperUsers", null);
                }
            }
        });
    }

    public boolean formRandomgroup() {

        return mFormRandomgroup;

    }

    /**
     * Places the popup horizontally centered and flush with the bottom of v. For example, with v
     * at screen x 0, 1920x1080, and a 200x100 popup, xPos is 1720, giving x 860 and y 980.
     */
    private void showPopupWindow(View v) {

        if (contentView == null)
            initPopupWindow();

        // initPopupWindow dismisses a showing popup first, so this early return only matters when
        // contentView was already built.
        if (popupWindow.isShowing())
            return;

        movePopupwindowTouchListener.setView(v);

        int[] location = new int[2];

        v.getLocationOnScreen(location);

        int x = location[0];

        int tmpX = v.getMeasuredWidth();
        int tmpY = v.getMeasuredHeight();

        int xPos = tmpX - popupWindow.getWidth();
        int yPos = tmpY - popupWindow.getHeight();

        // Showing is skipped when the activity is missing or finishing, leaving the popup built
        // but not shown.
        if (mActivity != null && !mActivity.isFinishing()) {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x + xPos / 2, yPos);
        }
    }

    /**
     * Also resets the singleton, so callers must call getInstance again afterwards rather than
     * keep this reference.
     */
    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        resetInstance();
    }

    public boolean isShowing() {

        if (popupWindow != null && popupWindow.isShowing()) {

            return true;

        }
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, MinimizeGroupingPopupWindow.class);
        if (v.getId() == R.id.iv_min_group_close) {
            showExceptionRemind(R.string.quit_group, mActivity.getString(R.string.quit_group_tip), mActivity.getString(R.string.no), mActivity.getString(R.string.exit), 1, null);//退出分组讨论
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onMove(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Tap from the drag listener: hands the stored state and the audio/video sync flag to the
     * matching details popup, then dismisses this one.
     */
    @Override
    public void onClick() {
        if (mFormRandomgroup) {
            RandomGroupingDetailsPopupWindow.getInstance().setPopVisibility(mActivity, mToolBarView, true, mGroups, mDetailsBeans, mDiscussioning, mSendData);
            RandomGroupingDetailsPopupWindow.getInstance().changeAVButton(mSynchronizeState);
        } else {
            ManualGroupingDetailsPopupWindow.getInstance().setPopVisibility(mActivity, mToolBarView, true, mDiscussioning, mType, mChecked, mPosition);
            ManualGroupingDetailsPopupWindow.getInstance().changeAVButton(mSynchronizeState);
        }
        dismiss();
    }

    public void resetInstance() {
        instance = null;
    }


    /**
     * Random-grouping entry point: stores the details list, group string and send data, then shows
     * the popup or hides it according to visibility.
     */
    public void setPopVisibility(Activity mActivity, View mToolBarView, boolean visibility, List<RandomGroupingDetailsBean> mDetailsBeans, String groups, boolean discussioning, boolean mFormRandomgroup, String mSendData, boolean mSynchronizeState) {

        // The root of the toolbar view is used as the anchor and size reference for placing the
        // popup.
        mRootView = mToolBarView.getRootView();
        this.mToolBarView = mToolBarView;
        this.mActivity = mActivity;
        this.mDetailsBeans = mDetailsBeans;
        this.mDiscussioning = discussioning;
        this.mFormRandomgroup = mFormRandomgroup;
        this.mSynchronizeState = mSynchronizeState;
        this.mGroups = groups;
        this.mSendData = mSendData;
        initPop(visibility);
    }

    /**
     * Manual-grouping entry point: stores the type, checked flag and position that onClick() later
     * passes to the manual details popup.
     */
    public void setPopVisibility(Activity mActivity, View mToolBarView, boolean visibility, boolean discussioning, boolean mFormRandomgroup, int mType, boolean isFromFuZuFenZu, int position, boolean mSynchronizeState) {

        mRootView = mToolBarView.getRootView();
        this.mToolBarView = mToolBarView;
        this.mActivity = mActivity;
        this.mDiscussioning = discussioning;
        this.mFormRandomgroup = mFormRandomgroup;
        this.mSynchronizeState = mSynchronizeState;
        this.mType = mType;
        this.mChecked = isFromFuZuFenZu;
        this.mPosition = position;
        initPop(visibility);
    }

}
