/*
 * Shows a full-screen overlay that points at the hand-raise control and lets the user dismiss it,
 * optionally remembering not to show it again. The constructor stores the right and top offsets
 * before inflating, because initView reads them to pad the content area. setMarginRight can later
 * move the content sideways. Pressing the finish text saves the checkbox state, hides the overlay
 * and then notifies the registered OnDissmissListener, if any.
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

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.utils.SharePreferencesHelper;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class StudentHandUpGuide extends RelativeLayout implements
        View.OnClickListener {

    private RelativeLayout rlContent;
    private TextView next_step_five;//第五步
    private LinearLayout rl_hand_up;//举手

    /**
     * Top padding of the content area, kept so setMarginRight can change the right side without
     * losing the top offset.
     */
    private int topMargin;
    private Context context;
    private CheckBox cb_guide_remember;//不再显示
    /**
     * Right padding given at construction; setMarginRight changes the padding but does not update
     * this field.
     */
    public int right;

    public OnDissmissListener onDissmissListener;

    public StudentHandUpGuide(Context context, int GettingMargin, int top) {
        super(context, null, 0);
        this.right = GettingMargin;
        this.context = context;
        this.topMargin = top;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called last because initView reads right and topMargin, which must already be assigned.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // Both branches inflate the same layout with this view as the root, so the guide's
        // children become children of this overlay.
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.tk_layout_guide_student_hand_up, this);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_guide_student_hand_up, this);
        }
        // Scaling runs before the padding below is applied, so the padding values are used as
        // given and are not scaled.
        ScreenScale.scaleView(view, "courseFunctionGuide");

        rlContent = (RelativeLayout) view.findViewById(R.id.tk_rl_content);
        rl_hand_up = (LinearLayout) view.findViewById(R.id.rl_hand_up);
        next_step_five = (TextView) view.findViewById(R.id.next_step_five);
        cb_guide_remember = (CheckBox) view.findViewById(R.id.cb_guide_remember);

        next_step_five.setOnClickListener(this);

        ScreenScale.getScreenWidth();
        ScreenScale.getScreenHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_hand_up.getLayoutParams();
        rl_hand_up.setLayoutParams(layoutParams);

        // Offsets the content from the top and right edges; for example, top 80 and right 40 give
        // padding (0, 80, 40, 0).
        rlContent.setPadding(0, topMargin, right, 0);

        // Room type 8 gets a different background for the hand area and white label text; other
        // room types keep the layout's own styling.
        if (RoomInfo.getInstance().getRoomType() == 8) {
            RelativeLayout rl_hand = (RelativeLayout) view.findViewById(R.id.rl_hand);
            rl_hand.setBackgroundResource(R.drawable.tk_shape_live_handup_bg);
            TextView txt_hand_up = (TextView) view.findViewById(R.id.txt_hand_up);
            txt_hand_up.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, StudentHandUpGuide.class);
        // Only the finish text does any work; clicks on other views still pass through the
        // tracking calls below.
        if (v.getId() == R.id.next_step_five) {// 完成
            boolean ischeck = cb_guide_remember.isChecked();
            // Saves the checkbox state as it is, so an unchecked box writes false rather than
            // leaving an older stored value in place.
            SharePreferencesHelper.put(getContext(), "handUpGuide", ischeck);// 是否不在显示引导页
            // The view is hidden before the listener runs, so the listener already sees it gone.
            setVisibility(GONE);
            if (onDissmissListener != null) {
                onDissmissListener.onDismissClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    /**
     * Changes only the right padding and reuses the stored top offset; if the content view was not
     * found, the call does nothing.
     */
    public void setMarginRight(int margin) {
        if (rlContent != null) {
            rlContent.setPadding(0, topMargin, margin, 0);
        }
    }

    public void setOnDissmissListener(OnDissmissListener onDissmissListener) {
        this.onDissmissListener = onDissmissListener;
    }

    public interface OnDissmissListener {
        void onDismissClick();
    }
}
