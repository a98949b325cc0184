/*
 * Shows a full-screen teacher guide overlay for the one-to-many classroom, with five panels whose
 * next-step buttons all route to onClick. Each handled step hides the current panel, shows the
 * next one and recomputes the content's right padding from positions of views in the activity's
 * title bar. The route goes from one to three and then two when isShowCourse is set, or from one
 * straight to two otherwise. From two it goes to five for room type 0, or to four and then five
 * for other types. Clicking step five stores the don't-show-again choice, notifies the listener
 * and hides the overlay.
 */
package com.zalnotra.ui.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.Constant;
import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.view.ClassRoomTitleBarView;
import com.zalnotra.utils.SharePreferencesHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Must be built with a OneToManyActivity as its context: onClick casts the stored context to that
 * class to read title-bar geometry, so any other context throws ClassCastException at the first
 * step change.
 */
@Instrumented
public class GuideTeacher extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout rlContent;
    public LinearLayout llyt_one;
    public LinearLayout llyt_two;
    public LinearLayout llyt_three;
    public LinearLayout llyt_four;
    public LinearLayout llyt_five;
    private TextView next_step_one;
    private TextView next_step_two;
    private TextView next_step_three;
    private TextView next_step_four;
    private TextView next_step_five;
    private RelativeLayout rlyt_one;
    private RelativeLayout rlyt_two;
    private RelativeLayout rlyt_three;
    private RelativeLayout rlyt_four;
    private RelativeLayout rlyt_five;
    private CheckBox cb_guide_remember;
    /**
     * Invoked once when step five is clicked, before the overlay hides itself; when null,
     * dismissal only hides the view.
     */
    public OnDismissListener onDismissListener;
    private boolean isOneToMany = false;
    /**
     * When true, heightStatusBar is added to every recomputed right padding.
     */
    private Boolean isHaiping = false;
    /**
     * Initial right padding of the content, already reduced by 10 from the constructor argument;
     * it is read only in initView.
     */
    public int right;
    /**
     * Right padding for the current step, recomputed on every handled click from title-bar
     * positions.
     */
    private int rightNew=0;
    /**
     * Top padding of the content for every step; the constructor adds 10 to the value passed in.
     */
    private int topMargin=0;
    /**
     * Chooses the route after step one: true goes to panel three first, false goes straight to
     * panel two.
     */
    private boolean isShowCourse;
    private Context context;
    /**
     * Extra offset added to the right padding only in the isHaiping case.
     */
    int heightStatusBar ;

    /**
     * Example: right 300 and topMargin 50 give an initial right padding of 290 and a top padding
     * of 60. initView runs last because it reads these fields.
     */
    public GuideTeacher(Context context, int right,boolean isHaiping,int heightStatusBar ,int topMargin,boolean isShowCourse) {
        super(context, null, 0);
        this.right = right - 10;
        this.context=context;
        this.isHaiping=isHaiping;
        this.heightStatusBar=heightStatusBar;
        this.topMargin=topMargin + 10;
        this.isShowCourse=isShowCourse;
        // Match-parent in both directions so the overlay covers its whole container.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View v = null;
        if(!(mLayoutInflater instanceof LayoutInflater)) {
            v = mLayoutInflater.inflate(R.layout.tk_layout_guide_teacher,this);
        } else {
            v = XMLParseInstrumentation.inflate(mLayoutInflater, R.layout.tk_layout_guide_teacher, this);
        }
        // Scaling runs before the height overrides below, so the toolbar heights set afterwards
        // replace any scaled height on those five rows.
        ScreenScale.scaleView(v, "courseFunctionGuide");
        rlContent = (RelativeLayout) v.findViewById(R.id.tk_rl_content);
        llyt_one = (LinearLayout) v.findViewById(R.id.llyt_one);
        llyt_two = (LinearLayout) v.findViewById(R.id.llyt_two);
        llyt_three = (LinearLayout) v.findViewById(R.id.llyt_three);
        llyt_four = (LinearLayout) v.findViewById(R.id.llyt_four);
        llyt_five = (LinearLayout) v.findViewById(R.id.llyt_five);
        rlyt_one = (RelativeLayout) v.findViewById(R.id.rlyt_one);
        rlyt_two = (RelativeLayout) v.findViewById(R.id.rlyt_two);
        rlyt_three = (RelativeLayout) v.findViewById(R.id.rlyt_three);
        rlyt_four = (RelativeLayout) v.findViewById(R.id.rlyt_four);
        rlyt_five = (RelativeLayout) v.findViewById(R.id.rlyt_five);
        next_step_one = (TextView) v.findViewById(R.id.next_step_one);
        next_step_two = (TextView) v.findViewById(R.id.next_step_two);
        next_step_three = (TextView) v.findViewById(R.id.next_step_three);
        next_step_four = (TextView) v.findViewById(R.id.next_step_four);
        next_step_five = (TextView) v.findViewById(R.id.next_step_five);
        cb_guide_remember = (CheckBox) v.findViewById(R.id.cb_guide_remember);
        // All five next-step buttons share this view as their listener, and onClick tells them
        // apart by id.
        next_step_one.setOnClickListener(this);
        next_step_two.setOnClickListener(this);
        next_step_three.setOnClickListener(this);
        next_step_four.setOnClickListener(this);
        next_step_five.setOnClickListener(this);
        ScreenScale.getScreenWidth();
        ScreenScale.getScreenHeight();
        // Each step row is made as tall as Constant.toolBarHeight; the casts require each row's
        // parent to be a LinearLayout, otherwise they throw ClassCastException.
        int itemHeight = Constant.toolBarHeight;
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlyt_one.getLayoutParams();
        layoutParams1.height = itemHeight;
        rlyt_one.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rlyt_two.getLayoutParams();
        layoutParams2.height = itemHeight;
        rlyt_two.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) rlyt_three.getLayoutParams();
        layoutParams3.height = itemHeight;
        rlyt_three.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) rlyt_four.getLayoutParams();
        layoutParams4.height = itemHeight;
        rlyt_four.setLayoutParams(layoutParams4);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) rlyt_five.getLayoutParams();
        layoutParams5.height = itemHeight;
        rlyt_five.setLayoutParams(layoutParams5);
        // Initial position uses only top and right padding, taken from the adjusted constructor
        // values.
        rlContent.setPadding(0, topMargin, right, 0);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Opens the tracking bracket that onClickEventEnd closes at the bottom; no branch returns
        // early, so both calls run on every click.
        MethodInfo.onClickEventEnter(v,GuideTeacher.class);
        int id = v.getId();
        if (id == R.id.next_step_one) {
            if (isShowCourse) {
                llyt_one.setVisibility(View.GONE);
                llyt_three.setVisibility(View.VISIBLE);
                if (isHaiping) {
                    // Right padding is the width of re_top_right (its right minus its left), minus
                    // the right edge reported by cb_file_person_media_list, plus heightStatusBar,
                    // minus 10. Example: right 900, left 500, child right 250 and status bar 40
                    // give 400 - 250 + 40 - 10 = 180.
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-((OneToManyActivity)context).titleBarView.cb_file_person_media_list.getRight()+heightStatusBar-10;
                } else {
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-((OneToManyActivity)context).titleBarView.cb_file_person_media_list.getRight()-10;
                }
                rlContent.setPadding(0, topMargin, rightNew, 0);
            } else {
                llyt_one.setVisibility(View.GONE);
                llyt_two.setVisibility(View.VISIBLE);
                if (isHaiping) {
                    // Same formula, measured against the static ClassRoomTitleBarView.cb_tool_case
                    // instead of a field of the activity's title bar.
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight()+heightStatusBar-10;
                } else {
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight()-10;
                }
                rlContent.setPadding(0, topMargin, rightNew, 0);
            }
        } else if (id == R.id.next_step_three) {
            // Step three always continues to panel two, with the same cb_tool_case offset as the
            // route that skips panel three.
            llyt_three.setVisibility(View.GONE);
            llyt_two.setVisibility(View.VISIBLE);
            if (isHaiping) {
                rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight()+heightStatusBar-10;
            } else {
                rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight()-10;
            }
            rlContent.setPadding(0, topMargin, rightNew, 0);
        } else if (id == R.id.next_step_two) {
            // Room type 0 skips panel four and goes straight to the panel aligned with
            // txt_class_begin; any other type first shows panel four, aligned with cb_control.
            if (RoomInfo.getInstance().getRoomType() == 0) {
                llyt_two.setVisibility(View.GONE);
                llyt_five.setVisibility(View.VISIBLE);
                if (isHaiping) {
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-((OneToManyActivity)context).titleBarView.txt_class_begin.getRight()+heightStatusBar-10;
                } else {
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-((OneToManyActivity)context).titleBarView.txt_class_begin.getRight()-10;
                }
                rlContent.setPadding(0, topMargin, rightNew, 0);
            } else {
                llyt_two.setVisibility(View.GONE);
                llyt_four.setVisibility(View.VISIBLE);
                if (isHaiping) {
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_control.getRight()+heightStatusBar-10;
                } else {
                    rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_control.getRight()-10;
                }
                rlContent.setPadding(0, topMargin, rightNew, 0);
            }
        } else if (id == R.id.next_step_four) {
            llyt_four.setVisibility(View.GONE);
            llyt_five.setVisibility(View.VISIBLE);
            if (isHaiping) {
                // This formula has no -10, so the same geometry gives a padding 10 larger than the
                // step-two route to panel five. Example: 400 - 300 + 0 = 100 here, against 90
                // there.
                rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-((OneToManyActivity)context).titleBarView.txt_class_begin.getRight()+heightStatusBar;
            } else {
                rightNew=((OneToManyActivity)context).titleBarView.re_top_right.getRight()-((OneToManyActivity)context).titleBarView.re_top_right.getLeft()-((OneToManyActivity)context).titleBarView.txt_class_begin.getRight();
            }
            rlContent.setPadding(0, topMargin, rightNew, 0);
        } else if (id == R.id.next_step_five) {
            // The checkbox state is written under isNewGuideManyTeacher before onDismiss is
            // invoked.
            SharePreferencesHelper.put(getContext(), "isNewGuideManyTeacher", cb_guide_remember.isChecked());
            if (null != onDismissListener) {
                onDismissListener.onDismiss();
            }
            // Only hides the overlay; it stays in its parent.
            GuideTeacher.this.setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }


    /**
     * Callback for the end of the guide, fired from step five.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
