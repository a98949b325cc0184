/*
 * Shows a full-screen teacher guide overlay for the one-to-one classroom, with five panels whose
 * next-step buttons all route to onClick. Each handled step hides the current panel, shows a
 * lower-numbered one and recomputes the content's right padding from positions in the
 * OneToOneActivity title bar. The route runs from five to four and then three, or from five
 * straight to three when mLayoutState is 2 or 3, and then on to two. Clicking step two stores the
 * don't-show-again choice, hides the overlay and notifies the listener. Layout states 2 and 3 also
 * swap in different titles for panels five, three and two.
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
import com.zalnotra.ui.activity.OneToOneActivity;
import com.zalnotra.ui.view.ClassRoomTitleBarView;
import com.zalnotra.utils.SharePreferencesHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Requires a OneToOneActivity as its context: onClick casts the stored context to read title-bar
 * views, so any other context throws ClassCastException as soon as a step advances.
 */
@Instrumented
public class GuideTeacherOneToOne extends RelativeLayout implements View.OnClickListener {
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
    private TextView tv_step_one;
    private TextView tv_step_two;
    private TextView tv_step_three;
    private TextView tv_step_four;
    private TextView tv_step_five;
    private RelativeLayout rlyt_one;
    private RelativeLayout rlyt_two;
    private RelativeLayout rlyt_three;
    private RelativeLayout rlyt_four;
    private RelativeLayout rlyt_five;
    private CheckBox cb_guide_remember;
    /**
     * Notified once step two is clicked, after the overlay is already hidden; may be null.
     */
    public OnDissmissListener onDissmissListener;
    /**
     * When true, heightStatusBar is added to each recomputed right padding.
     */
    private Boolean isHaiping = false;
    /**
     * Right padding for the current step, recomputed on each handled click.
     */
    private int rightNew = 0;
    /**
     * Initial right padding of the content, used exactly as passed.
     */
    public int right;
    private int llyt_width = 0;
    /**
     * Top padding for every step, used exactly as passed.
     */
    private int topMargin=0;
    /**
     * Values 2 and 3 change both the step titles and the route out of panel five; every other
     * value keeps the default titles and route.
     */
    private int mLayoutState=0;
    private Context context;
    /**
     * Extra offset added to the right padding only when isHaiping is true.
     */
    int heightStatusBar = 0 ;

    private LinearLayout llyt_time;
    private LinearLayout llyt_time_content;

    /**
     * Stores every argument before initView, because initView reads right, topMargin and
     * mLayoutState.
     */
    public GuideTeacherOneToOne(Context context, int right, boolean isHaiping, int llyt_width, int topMargin, int mLayoutState,int heightStatusBar) {
        super(context, null, 0);
        this.right = right;
        this.context=context;
        this.isHaiping = isHaiping;
        this.llyt_width = llyt_width;
        this.topMargin = topMargin;
        this.mLayoutState = mLayoutState;
        this.heightStatusBar = heightStatusBar ;
        // Match-parent in both directions so the overlay covers its whole container.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View v = null;
        if(!(mLayoutInflater instanceof LayoutInflater)) {
            v = mLayoutInflater.inflate(R.layout.tk_layout_guide_teacher_one_to_one,this);
        } else {
            v = XMLParseInstrumentation.inflate(mLayoutInflater, R.layout.tk_layout_guide_teacher_one_to_one, this);
        }
        // Scaling runs before the height overrides below, so the toolbar heights set afterwards
        // replace any scaled height on those five rows.
        ScreenScale.scaleView(v, "courseFunctionGuide");
        llyt_time = (LinearLayout) v.findViewById(R.id.llyt_time);
        llyt_time_content = (LinearLayout) v.findViewById(R.id.llyt_time_content);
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
        tv_step_one = (TextView) v.findViewById(R.id.tv_step_one);
        tv_step_two = (TextView) v.findViewById(R.id.tv_step_two);
        tv_step_three = (TextView) v.findViewById(R.id.tv_step_three);
        tv_step_four = (TextView) v.findViewById(R.id.tv_step_four);
        tv_step_five = (TextView) v.findViewById(R.id.tv_step_five);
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
        // parent to be a LinearLayout.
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
        // layout states 2 and 3 use the alternative step titles
        if (mLayoutState == 2 ||
                mLayoutState == 3) {
            // Only three titles change here; panels one and four keep the titles from the layout.
            tv_step_five.setText( getContext().getString( R.string.room_function_title_1_3 ) );
            tv_step_three.setText( getContext().getString( R.string.room_function_title_2_3 ) );
            tv_step_two.setText( getContext().getString( R.string.room_function_title_3_3 ) );
        }
        // Initial padding uses the constructor values with no adjustment.
        rlContent.setPadding(0, topMargin, right, 0);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Opens the tracking bracket that onClickEventEnd closes at the bottom; no branch returns
        // early, so both calls run on every click.
        MethodInfo.onClickEventEnter(v,GuideTeacherOneToOne.class);
        int id = v.getId();
        if (id == R.id.next_step_two) {
            // Writes the checkbox under isNewGuide, hides the overlay and only then calls the
            // listener, so onDismissClick runs with the view already GONE.
            SharePreferencesHelper.put(getContext(), "isNewGuide", cb_guide_remember.isChecked());
            GuideTeacherOneToOne.this.setVisibility(GONE);
            if (null != onDissmissListener) {
                onDissmissListener.onDismissClick();
            }
        } else if (id == R.id.next_step_three) {
            llyt_three.setVisibility(View.GONE);
            llyt_two.setVisibility(View.VISIBLE);
            if (isHaiping) {
                // Right padding is the width of re_top_right, minus txt_class_begin's right edge,
                // plus heightStatusBar when isHaiping is true, with no extra offset. Example:
                // right 900, left 500, child right 320 and status bar 40 give 400 - 320 + 40 =
                // 120.
                rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-((OneToOneActivity)context).titleBarView.txt_class_begin.getRight()+heightStatusBar;
            } else {
                rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-((OneToOneActivity)context).titleBarView.txt_class_begin.getRight();
            }
            rlContent.setPadding(0, topMargin, rightNew, 0);
        } else if (id == R.id.next_step_four) {
            llyt_four.setVisibility(View.GONE);
            llyt_three.setVisibility(View.VISIBLE);
            if (isHaiping) {
                // Panel three is aligned with the static ClassRoomTitleBarView.cb_tool_case.
                rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight()+heightStatusBar;
            } else {
                rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight();
            }
            rlContent.setPadding(0, topMargin, rightNew, 0);
        } else if (id == R.id.next_step_five) {
            llyt_five.setVisibility(View.GONE);
            // Default states go from five to panel four, aligned with cb_file_person_media_list.
            // States 2 and 3 skip four and show three with the same cb_tool_case offset that step
            // four produces.
            if (mLayoutState != 2
                    && mLayoutState != 3 ) {
                llyt_four.setVisibility(View.VISIBLE);
                if (isHaiping) {
                    rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-((OneToOneActivity)context).titleBarView.cb_file_person_media_list.getRight()+heightStatusBar;
                } else {
                    rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-((OneToOneActivity)context).titleBarView.cb_file_person_media_list.getRight();
                }
                rlContent.setPadding(0, topMargin, rightNew, 0);
            } else {
                llyt_three.setVisibility(View.VISIBLE);
                if (isHaiping) {
                    rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight()+heightStatusBar;
                } else {
                    rightNew=((OneToOneActivity)context).titleBarView.re_top_right.getRight()-((OneToOneActivity)context).titleBarView.re_top_right.getLeft()-ClassRoomTitleBarView.cb_tool_case.getRight();
                }
                rlContent.setPadding(0, topMargin, rightNew, 0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Callback for the end of the guide, fired from step two.
     */
    public interface OnDissmissListener {
        void onDismissClick();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnDissmissListener(OnDissmissListener onDissmissListener) {
        this.onDissmissListener = onDissmissListener;
    }
}
