/*
 * Shows a draggable popup for setting up student grouping in a class. It displays how many members
 * can be grouped, lets the user choose manual or automatic grouping and a group count, and then
 * hands off to the grouping detail popups. Callers reach the single instance through getInstance
 * and drive it with setPopVisibility, which inflates the layout, reads the member count, centers
 * the window over the root view and reapplies any saved move or drag offsets. dismiss tears down
 * the window and anchor and clears the singleton, so the next getInstance builds a fresh object
 * with default state.
 */
package com.zalnotra.toolcase.groups;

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
import com.zalnotra.interfaces.ShowingPopupWindowInterface;
import com.zalnotra.room.RoomOperation;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.MovePopupwindowTouchListener;
import com.zalnotra.tools.PopupWindowTools;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.utils.CanNotParticipateGroupPopupWindow;
import com.zalnotra.utils.GroupingNumsUtil;
import com.zalnotra.utils.StartGroupingDataUtil;

/**
 * Serves as the click handler for every control and as the drag listener's move callback, so both
 * feed state kept on this one object.
 */
public class GroupingPopupWindow implements MovePopupwindowTouchListener.onMoveListener, View.OnClickListener {

    private View mRootView;
    private boolean isShow = false;
    private View contentView;
    private Activity mActivity;
    private PopupWindow popupWindow;
    private MovePopupwindowTouchListener movePopupwindowTouchListener;
    /**
     * Position last passed to movePopupWindow; it is reapplied on each show when either value is
     * nonzero.
     */
    private double moveX;
    private double movieY;
    private ImageView tools_img_close;
    private TextView tv_grouping_people_num, tv_manual_grouping, tv_automatic_grouping, tv_start_grouping, tv_random_grouping_num, tv_random_grouping_nums;
    private View mToolBar, outView;
    /**
     * True matches automatic grouping being selected. The manual and automatic clicks flip it, and
     * the start click reads it to pick which detail popup opens.
     */
    private boolean isRandomGrouping = true;
    private ConstraintLayout cl_random_grouping_num;
    private GroupingNumsPopupWindow groupNumsPopupWindow;
    /**
     * Empty view laid over the group-count row so the count picker has something to anchor to. It
     * is created lazily and removed on dismiss.
     */
    private View anchorView;

    private static volatile GroupingPopupWindow instance;

    private ShowingPopupWindowInterface showingPopupWindowInterface;


    /**
     * Throws if an instance already exists, so a new object can only come from getInstance after
     * resetInstance has cleared the field.
     */
    private GroupingPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }


    /**
     * Double-checked locking on the volatile field. The second null test inside the lock stops two
     * threads from each building an instance.
     */
    public static GroupingPopupWindow getInstance() {
        if (instance == null) {
            synchronized (GroupingPopupWindow.class) {
                if (instance == null) {
                    instance = new GroupingPopupWindow();
                }
            }
        }
        return instance;
    }

    private void initClick() {
        tools_img_close.setOnClickListener(this);
        tv_manual_grouping.setOnClickListener(this);
        tv_automatic_grouping.setOnClickListener(this);
        tv_start_grouping.setOnClickListener(this);
        cl_random_grouping_num.setOnClickListener(this);
    }


    /**
     * In a big class the pending numberTimer is cancelled and cleared before the big room count is
     * requested; otherwise the session's member list is refreshed. The shown count is members
     * minus audit students, so 30 members with 2 auditors shows 28 followed by the people string.
     */
    private void initData() {
        if (OneToManyActivity.isBigClass) {
            if (RoomOperation.numberTimer != null) {
                RoomOperation.numberTimer.cancel();
                RoomOperation.numberTimer = null;
            }
            RoomOperation.getInstance().getBigRoomUnmberAndUsers(mActivity);
        } else {
            RoomSession.getInstance().getMemberList();
        }
        tv_grouping_people_num.setText((RoomSession.memberList.size() - GroupingNumsUtil.auditStudentList().size()) + mActivity.getString(R.string.people));
        tv_random_grouping_num.setText(GroupingNumsUtil.getMinGroupNums() + "");
        initClick();
    }


    /**
     * measure(0, 0) passes unspecified specs, so the content sizes itself and the window takes
     * that measured width and height. The PopupWindow and touch listener are built once per
     * instance, but the content view is replaced on every call, so the view fields are re-bound
     * and initData runs again.
     */
    private void initPopupWindow() {
        if (Tools.isPad(mActivity)) {
            contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_layout_tools_grouping, null);
        } else {
            contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_layout_tools_grouping_phone, null);
        }
        contentView.measure(0, 0);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }

        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // The content tag and the listener type are both 6; change them together.
        contentView.setTag(6);
        if (movePopupwindowTouchListener == null) {
            movePopupwindowTouchListener = new MovePopupwindowTouchListener(popupWindow, mActivity);
            movePopupwindowTouchListener.setOnMoveListener(this);
            movePopupwindowTouchListener.setType(6);
        }
        contentView.setOnTouchListener(movePopupwindowTouchListener);

        tools_img_close = contentView.findViewById(R.id.tools_img_close);
        tv_grouping_people_num = contentView.findViewById(R.id.tv_grouping_people_num);
        tv_manual_grouping = contentView.findViewById(R.id.tv_manual_grouping);
        tv_automatic_grouping = contentView.findViewById(R.id.tv_automatic_grouping);
        tv_start_grouping = contentView.findViewById(R.id.tv_start_grouping);
        cl_random_grouping_num = contentView.findViewById(R.id.cl_random_grouping_num);
        tv_random_grouping_num = contentView.findViewById(R.id.tv_random_grouping_num);
        tv_random_grouping_nums = contentView.findViewById(R.id.tv_random_grouping_nums);
        initData();
    }

    private int offsetX, offsetY;

    /**
     * Keeps the last drag offsets reported by the touch listener so that setPopVisibility can
     * restore the dragged position on the next show.
     */
    @Override
    public void onMove(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }


    private boolean isHaiping;

    private void movePopupWindow(View rootView, double moveX, double movieY, boolean isHaiping) {
        this.mRootView = rootView;
        this.moveX = moveX;
        this.movieY = movieY;
        this.isHaiping = isHaiping;
        PopupWindowTools.movePopupWindow(popupWindow, rootView, moveX, movieY, isHaiping);
    }


    /**
     * Returns early if the window is already showing. Otherwise it centers the window on rootView:
     * with rootView at screen x 0 and 1000 wide, a 400-wide window gets xOffset 600 and a left
     * edge at 300, and the same applies vertically. Nothing is shown while the activity is null or
     * finishing.
     */
    private void showPopupWindow(View rootView) {
        isShow = true;
        if (contentView == null) {
            initPopupWindow();
        }

        if (popupWindow.isShowing())
            return;
        movePopupwindowTouchListener.setView(rootView);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int parentWidth = rootView.getMeasuredWidth();
        int parentHeight = rootView.getMeasuredHeight();
        int xOffset = parentWidth - popupWindow.getWidth();
        int yOffset = parentHeight - popupWindow.getHeight();

        if (mActivity != null && !mActivity.isFinishing()) {
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x + (xOffset / 2) , y + (yOffset / 2));
        }
    }

    /**
     * Places an invisible anchor, sized like the group-count row, at that row's screen position.
     * After 100 ms it builds a fresh GroupingNumsPopupWindow bound to the count text and the
     * content height, and shows it at the anchor.
     */
    private void showGroupNumsPopu() {
        if (anchorView == null) {
            anchorView = new View(mActivity);
            ((ViewGroup) outView.getParent()).addView(anchorView);
            // The anchor's parent is the toolbar's parent, and its layout params are cast to
            // RelativeLayout.LayoutParams, so that parent must be a RelativeLayout or the cast
            // throws.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) anchorView.getLayoutParams();
            params.width = cl_random_grouping_num.getMeasuredWidth();
            params.height = cl_random_grouping_num.getMeasuredHeight();
            anchorView.setLayoutParams(params);
        }
        int[] loc = new int[2];
        cl_random_grouping_num.getLocationOnScreen(loc);
        anchorView.setX(loc[0]);
        anchorView.setY(loc[1]);
        if (null != groupNumsPopupWindow) {
            groupNumsPopupWindow = null;
        }
        // The delay lets the anchor's new size and position be laid out before the picker is shown
        // against it.
        anchorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                groupNumsPopupWindow = new GroupingNumsPopupWindow(mActivity, tv_random_grouping_num, contentView.getMeasuredHeight());
                groupNumsPopupWindow.showGroupNumsPopupWindow(anchorView);
            }
        }, 100);
    }

    /**
     * Removes the anchor from its parent, dismisses and drops the window, then clears the
     * singleton, so saved positions and the chosen mode are lost for the next getInstance.
     */
    public void dismiss() {
        isShow = false;
        if (anchorView != null && anchorView.getParent() != null) {
            ((ViewGroup) anchorView.getParent()).removeView(anchorView);
            anchorView = null;
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing())
                popupWindow.dismiss();
            popupWindow = null;
        }
        resetInstance();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Close dismisses the popup. Manual and automatic swap the highlight styles and hide or show
     * the group-count row. The count row opens the picker.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tools_img_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_manual_grouping) {
            isRandomGrouping = false;
            tv_manual_grouping.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_slide_8690ae));
            tv_manual_grouping.setTextColor(mActivity.getResources().getColor(R.color.tk_color_3997F8));
            tv_automatic_grouping.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_f6fbff_8));
            tv_automatic_grouping.setTextColor(mActivity.getResources().getColor(R.color.color_4a4b4e));
            cl_random_grouping_num.setVisibility(View.GONE);
            tv_random_grouping_nums.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_automatic_grouping) {
            isRandomGrouping = true;
            tv_automatic_grouping.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_slide_8690ae));
            tv_automatic_grouping.setTextColor(mActivity.getResources().getColor(R.color.tk_color_3997F8));
            tv_manual_grouping.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_f6fbff_8));
            tv_manual_grouping.setTextColor(mActivity.getResources().getColor(R.color.color_4a4b4e));
            cl_random_grouping_num.setVisibility(View.VISIBLE);
            tv_random_grouping_nums.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_start_grouping) {
            // The checks run in order: class started, grouping possible, not a big class. The
            // first one that fails shows its toast and returns with this popup still open.
            boolean isClassBegin = RoomSession.isClassBegin;
            if (!isClassBegin) {
                TKToast.showToast(mActivity, R.string.grouping_function_can_only_be_used_while_class);
                return;
            }
            if (!GroupingNumsUtil.isCanGroup()) {
                TKToast.showToast(mActivity, R.string.can_not_grouping_tip);
                return;
            }
            if (OneToManyActivity.isBigClass) {
                TKToast.showToast(mActivity, R.string.big_class_tip);
                return;
            }
            // The current text of the group-count view is passed both as the group name and to
            // StartGroupingDataUtil.getGroupList.
            String groupName = tv_random_grouping_num.getText().toString();
            if (isRandomGrouping) {
                RandomGroupingDetailsPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true, groupName, StartGroupingDataUtil.getGroupList(groupName), false, "");
            } else {
                ManualGroupingDetailsPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true,false,0,false,0);
            }
            // When the low-version list is non-empty, CanNotParticipateGroupPopupWindow is shown
            // in addition to the detail popup.
            if (GroupingNumsUtil.getLowVersionList()!=null&&GroupingNumsUtil.getLowVersionList().size()>0) {
                CanNotParticipateGroupPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true, null);
            }
            // Reached only after a detail popup has been opened.
            dismiss();
        } else if (v.getId() == R.id.cl_random_grouping_num) {
            if (mActivity == null) return;
            showGroupNumsPopu();
        }
    }

    /**
     * Called by dismiss; afterwards getInstance builds a new object.
     */
    public void resetInstance() {
        instance = null;
    }


    public void setShowingPopupWindowInterface(ShowingPopupWindowInterface showingPopupWindowInterface) {
        this.showingPopupWindowInterface = showingPopupWindowInterface;
    }

    /**
     * 刷新可参与分组的人数
     */
    public void setData() {
        // The views exist only after initPopupWindow, so before the first show this does nothing.
        if (tv_grouping_people_num != null && mActivity != null) {
            tv_grouping_people_num.setText((RoomSession.memberList.size() - GroupingNumsUtil.auditStudentList().size()) + mActivity.getString(R.string.people));
        }
    }

    /**
     * The toolbar serves both as mToolBar, passed on to the detail popups, and as outView, whose
     * parent receives the anchor. Its root view is what the window is centered on.
     */
    public void setPopVisibility(Activity mActivity, View mToolBar, boolean visibility) {
        this.mToolBar = mToolBar;
        this.outView = mToolBar;
        this.mRootView = mToolBar.getRootView();
        this.mActivity = mActivity;
        if (!visibility) {
            dismiss();
            if (popupWindow != null) {
                popupWindow.setTouchable(false);
            }
        } else {
            // A show while not already showing re-inflates the layout and re-reads the member
            // count before displaying.
            if (!isShowing()) {
                initPopupWindow();
            }
            showPopupWindow(mRootView);
            // The saved position is applied first, then any drag offsets on top of it.
            if (moveX != 0 || movieY != 0) {
                movePopupWindow(mRootView, moveX, movieY, isHaiping);
            }
            if (offsetX != 0 || offsetY != 0) {
                PopupWindowTools.movePopupWindow(popupWindow, offsetX, offsetY);
            }
            popupWindow.setTouchable(true);
        }
        if (popupWindow != null) {
            // update pushes the touchable change and any moves to the window that is already
            // showing.
            popupWindow.update();
        }
    }
}
