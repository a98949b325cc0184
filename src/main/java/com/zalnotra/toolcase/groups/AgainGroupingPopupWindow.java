/*
 * Runs the regroup popup, a draggable window where the user chooses random or manual regrouping,
 * picks a group count, and then starts or cancels. setPopVisibility is the entry point: it records
 * the activity, the view and the caller's current mode. It then builds or refreshes the content
 * through initPopupWindow and initData, shows the window over the root view, and reapplies any
 * drag offset reported through onMove. Button presses go to onClick, which either reports to the
 * SendJsonData callback set with setSendJsonData or hands off to the random or manual details
 * popups. A single shared instance keeps all this state between calls.
 */
package com.zalnotra.toolcase.groups;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.R;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.MovePopupwindowTouchListener;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.utils.GroupingNumsUtil;
import com.zalnotra.utils.StartGroupingDataUtil;

import java.util.List;

public class AgainGroupingPopupWindow implements View.OnClickListener, MovePopupwindowTouchListener.onMoveListener {
    private boolean isShow = false;
    /**
     * Built lazily by getInstance with double-checked locking; volatile makes a fully constructed
     * object visible to other threads. resetInstance clears it.
     */
    private static volatile AgainGroupingPopupWindow instance;
    private TextView tv_automatic_regrouping, tv_manual_regrouping, tv_regrouping, tv_regrouping_people_num;
    private TextView tv_random_regrouping_num, tv_random_regrouping_nums;
    private ConstraintLayout cl_random_regrouping_num;
    private TextView tv_cancel_regrouping;
    private ImageView tools_img_close_regrouping;
    private PopupWindow popupWindow;
    private View contentView;
    private Activity mActivity;
    private SendJsonData sendJsonData = null;
    /**
     * Mode the caller passed in when opening the popup; the mode toggles in onClick change only
     * groupState, never this.
     */
    private boolean mIsRandomGroup;
    private GroupingNumsPopupWindow groupNumsPopupWindow;
    private View mRootView;
    private View anchorView;
    private MovePopupwindowTouchListener movePopupwindowTouchListener;
    /**
     * Last drag offset reported by onMove; setPopVisibility reapplies it so the popup reopens
     * where it was dragged.
     */
    private int offsetX;
    private int offsetY;
    private double moveX;
    private double movieY;
    private boolean isHaiping;
    private View outView;

    /**
     * Mode currently highlighted in the popup. onClick compares it with mIsRandomGroup to decide
     * between sending data and switching to the other mode's details popup.
     */
    private String groupState = "";
    private final String random = "RANDOMSTATE";
    private final String manual = "MANUALSTATE";

    /**
     * Throws if an instance already exists, so construction is meant to happen only inside
     * getInstance while it holds the class lock.
     */
    private AgainGroupingPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static AgainGroupingPopupWindow getInstance() {
        if (instance == null) {
            synchronized (AgainGroupingPopupWindow.class) {
                if (instance == null) {
                    instance = new AgainGroupingPopupWindow();
                }
            }
        }
        return instance;
    }

    private void initClick() {
        tools_img_close_regrouping.setOnClickListener(this);
        tv_manual_regrouping.setOnClickListener(this);
        tv_automatic_regrouping.setOnClickListener(this);
        tv_regrouping.setOnClickListener(this);
        cl_random_regrouping_num.setOnClickListener(this);
        tv_cancel_regrouping.setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initData() {
        // Highlights the button matching the caller's mode: the random button gets the selected
        // background and blue text when mIsRandomGroup is true, and the manual button gets the
        // opposite styling.
        tv_automatic_regrouping.setBackground(mActivity.getResources().getDrawable(mIsRandomGroup ? R.drawable.shape_slide_8690ae : R.drawable.bg_f6fbff_8));
        tv_automatic_regrouping.setTextColor(mActivity.getResources().getColor(mIsRandomGroup ? R.color.tk_color_3997F8 : R.color.color_4a4b4e));

        tv_manual_regrouping.setBackground(mActivity.getResources().getDrawable(mIsRandomGroup ? R.drawable.bg_f6fbff_8 : R.drawable.shape_slide_8690ae));
        tv_manual_regrouping.setTextColor(mActivity.getResources().getColor(mIsRandomGroup ? R.color.color_4a4b4e : R.color.tk_color_3997F8));

        cl_random_regrouping_num.setVisibility(mIsRandomGroup ? View.VISIBLE : View.GONE);
        tv_random_regrouping_nums.setVisibility(mIsRandomGroup ? View.VISIBLE : View.GONE);

        // Random mode starts the count at 2, manual mode at GroupingNumsUtil's minimum.
        // GroupingNumsPopupWindow also reads this text to mark the selected item and writes the
        // picked count back into it.
        tv_random_regrouping_num.setText(String.valueOf(mIsRandomGroup ? 2 : GroupingNumsUtil.getMinGroupNums()));
        // Members in the audit list are left out of the count, e.g. 30 members with 2 auditing
        // shows 28 followed by the people string.
        tv_regrouping_people_num.setText(RoomSession.memberList.size() - GroupingNumsUtil.auditStudentList().size() + mActivity.getString(R.string.people));

        // Listeners are bound again on each call because initPopupWindow may have just inflated
        // new views.
        initClick();
    }

    private void initPopupWindow() {
        // Pads and phones use different layouts. Measuring with unspecified size gives the
        // content's natural width and height, which size a new window below.
        if (Tools.isPad(mActivity)) {
            contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_again_grouping_pop, null);
        } else {
            contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_again_grouping_phone_pop, null);
        }
        contentView.measure(0,0);

        // dismiss nulls the window, so a reopened popup gets a new one sized to the freshly
        // measured content.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            // Clearing the old listener, which is tied to the discarded window, forces the check
            // below to build one for this window.
            movePopupwindowTouchListener = null;
        }

        popupWindow.setContentView(contentView);
        // Transparent background. With outside touches off, the popup closes through its own
        // buttons or an explicit dismiss.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        // The drag listener is created with each new PopupWindow, and reports offsets
        // through onMove.
        if (movePopupwindowTouchListener == null) {
            movePopupwindowTouchListener = new MovePopupwindowTouchListener(popupWindow, mActivity);
            movePopupwindowTouchListener.setOnMoveListener(this);
        }
        contentView.setOnTouchListener(movePopupwindowTouchListener);

        // Views are looked up after every inflate so the fields point at the current layout, not a
        // discarded one.
        tools_img_close_regrouping = contentView.findViewById(R.id.tools_img_close_regrouping);
        tv_regrouping_people_num = contentView.findViewById(R.id.tv_regrouping_people_num);
        tv_manual_regrouping = contentView.findViewById(R.id.tv_manual_regrouping);
        tv_automatic_regrouping = contentView.findViewById(R.id.tv_automatic_regrouping);
        tv_regrouping = contentView.findViewById(R.id.tv_regrouping);
        cl_random_regrouping_num = contentView.findViewById(R.id.cl_random_regrouping_num);
        tv_random_regrouping_num = contentView.findViewById(R.id.tv_random_regrouping_num);
        tv_random_regrouping_nums = contentView.findViewById(R.id.tv_random_regrouping_nums);
        tv_cancel_regrouping = contentView.findViewById(R.id.tv_cancel_regrouping);

        initData();
    }

    /**
     * Remembers the move values so setPopVisibility can repeat the move the next time the popup is
     * shown.
     */
    private void movePopupWindow(View rootView, double moveX, double movieY, boolean isHaiping) {
        mRootView = rootView;
        this.moveX = moveX;
        this.movieY = movieY;
        this.isHaiping = isHaiping;
        PopupWindowTools.movePopupWindow(popupWindow, rootView, moveX, movieY, isHaiping);
    }

    private void showGroupNumsPopu() {
        // The anchor is a blank view created once and added beside outView, sized like the
        // group-count row. Its parent must be a RelativeLayout, because the layout params are cast
        // to that type.
        if (anchorView == null) {
            anchorView =  new View(mActivity);
            ((ViewGroup)outView.getParent()).addView(anchorView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) anchorView.getLayoutParams();
            layoutParams.width = cl_random_regrouping_num.getMeasuredWidth();
            layoutParams.height = cl_random_regrouping_num.getMeasuredHeight();
            anchorView.setLayoutParams(layoutParams);
        }

        // Moved to the count row's screen position on each open, as the popup may have been
        // dragged since the last one.
        int[] location = new int[2];
        cl_random_regrouping_num.getLocationOnScreen(location);
        anchorView.setX(location[0]);
        anchorView.setY(location[1]);

        if (groupNumsPopupWindow != null) {
            groupNumsPopupWindow = null;
        }

        // The 100 ms delay gives the anchor's new position and size time to take effect before the
        // list popup anchors to it. The list is capped at the height of this popup's content.
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                groupNumsPopupWindow = new GroupingNumsPopupWindow(mActivity, tv_random_regrouping_num, contentView.getMeasuredHeight());
                groupNumsPopupWindow.showGroupNumsPopupWindow(anchorView);
            }
        },100);
    }

    /**
     * 显示再次分组弹框
     */
    private void showPopupWindow(View rootView) {
        isShow = true;
        if (contentView == null) {
            initPopupWindow();
        }

        // When the window is already visible, nothing is repositioned here; the caller only moves
        // and updates it.
        if (popupWindow.isShowing()) {
            return;
        }

        movePopupwindowTouchListener.setView(rootView);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        int rootViewLeft = location[0];
        int rootViewTop = location[1];

        int rootViewWidth = rootView.getMeasuredWidth();
        int rootViewHeight = rootView.getMeasuredHeight();

        // Centred horizontally and placed a quarter of the spare height down, e.g. a 1200x800 root
        // at the screen origin with a 600x400 popup gives x 300 and y 100.
        int diffW = rootViewWidth - popupWindow.getWidth();
        int diffH = rootViewHeight - popupWindow.getHeight();

        if (mActivity != null && !mActivity.isFinishing()) {
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, rootViewLeft + diffW / 2, rootViewTop + diffH / 4);
        }
    }

    /**
     * The window is released rather than hidden, so the next setPopVisibility builds a fresh
     * PopupWindow in initPopupWindow.
     */
    public void dismiss() {
        isShow = false;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * flag false hides the popup. flag true shows it, refreshing only texts and styles if it is
     * already visible and otherwise rebuilding the layout. The window is positioned over
     * rootView's root view, not over rootView itself.
     */
    public void setPopVisibility(Activity activity, View rootView, boolean flag, boolean isRandomGroup) {
        this.mRootView = rootView;
        this.outView = rootView;
        this.mActivity = activity;
        this.mIsRandomGroup = isRandomGroup;

        // Each call resets the highlighted mode to the caller's mode, dropping any toggle made
        // earlier.
        if (isRandomGroup) {
            groupState = random;
        } else {
            groupState = manual;
        }

        if (!flag) {
            dismiss();
            return;
        } else {
            if (isShowing()) {
                initData();
            } else {
                initPopupWindow();
            }
            showPopupWindow(mRootView.getRootView());
            if (moveX != 0 || movieY != 0) {
                movePopupWindow(mRootView.getRootView(), moveX, movieY, isHaiping);
            }
            // Reapplies the last drag so the popup keeps the place the user moved it to.
            if (offsetX != 0 || offsetY != 0) {
                PopupWindowTools.movePopupWindow(popupWindow, offsetX, offsetY);
            }
            popupWindow.setTouchable(true);
        }
        popupWindow.update();
    }

    @Override
    public void onClick(final View v) {
        // setSendJsonData must have been called first, since close is called on the callback
        // without a null check.
        if (v.getId() == R.id.tools_img_close_regrouping || v.getId() == R.id.tv_cancel_regrouping) { //取消
            dismiss();
            sendJsonData.close();
        } else if (v.getId() == R.id.tv_manual_regrouping) { //手动分组
            groupState = manual;
            tv_manual_regrouping.setBackground(mActivity.getDrawable(R.drawable.shape_slide_8690ae));
            tv_manual_regrouping.setTextColor(mActivity.getColor(R.color.tk_color_3997F8));
            tv_automatic_regrouping.setBackground(mActivity.getDrawable(R.drawable.bg_f6fbff_8));
            tv_automatic_regrouping.setTextColor(mActivity.getColor(R.color.color_4a4b4e));
            cl_random_regrouping_num.setVisibility(View.GONE);
            tv_random_regrouping_nums.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_automatic_regrouping) { //自动分组
            groupState = random;
            tv_automatic_regrouping.setBackground(mActivity.getDrawable(R.drawable.shape_slide_8690ae));
            tv_automatic_regrouping.setTextColor(mActivity.getColor(R.color.tk_color_3997F8));
            tv_manual_regrouping.setBackground(mActivity.getDrawable(R.drawable.bg_f6fbff_8));
            tv_manual_regrouping.setTextColor(mActivity.getColor(R.color.color_4a4b4e));
            cl_random_regrouping_num.setVisibility(View.VISIBLE);
            tv_random_regrouping_nums.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_regrouping) { //立即分组
            // If either check fails, a toast is shown and the method returns, leaving the popup
            // open.
            if (!GroupingNumsUtil.isCanGroup()) {
                TKToast.showToast(mActivity, R.string.can_not_grouping_tip);
                return;
            }
            if (OneToManyActivity.isBigClass) {
                TKToast.showToast(mActivity, R.string.big_class_tip);
                return;
            }
            // When the chosen mode matches the current grouping mode, the new grouping goes
            // through the callback; random passes the group list built from the selected count
            // plus the count itself. A different mode closes the current mode's details popup and
            // opens the other mode's details popup.
            if (mIsRandomGroup) {
                if (random.equals(groupState)) {
                    sendJsonData.randomJsonContent(StartGroupingDataUtil.getGroupList(tv_random_regrouping_num.getText().toString()), tv_random_regrouping_num.getText().toString());
                } else {
                    RandomGroupingDetailsPopupWindow.getInstance().dismiss();
                    ManualGroupingDetailsPopupWindow.getInstance().setPopVisibility(mActivity, mRootView, true, false, 0, false, 0);
                }
            } else {
                if (manual.equals(groupState)) {
                    sendJsonData.manualJsonContent();
                } else {
                    ManualGroupingDetailsPopupWindow.getInstance().dismiss();
                    String num = tv_random_regrouping_num.getText().toString();
                    RandomGroupingDetailsPopupWindow.getInstance().setPopVisibility(mActivity, mRootView, true, num, StartGroupingDataUtil.getGroupList(num), false, "");
                }
            }
            // The popup closes after each of the four regroup paths.
            dismiss();
        } else if (v.getId() == R.id.cl_random_regrouping_num) {//组数
            if (mActivity == null) {
                return;
            }

            showGroupNumsPopu();
        }
    }

    @Override
    public void onMove(int xOffset, int yOffset) {
        offsetX = xOffset;
        offsetY = yOffset;
    }

    /**
     * Implemented by the caller to receive the result: a random regroup with its group list and
     * count, a manual regroup with no data, or a cancel.
     */
    public interface SendJsonData {
        void randomJsonContent(List<RandomGroupingDetailsBean> list, String groupNum);

        void manualJsonContent();

        void close();
    }

    public void setSendJsonData(SendJsonData sendJsonData) {
        this.sendJsonData = sendJsonData;
    }

    /**
     * After this, getInstance builds a new object without the previous views, window, offsets or
     * callback.
     */
    public void resetInstance() {
        instance = null;
    }
}
