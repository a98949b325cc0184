/*
 * Shows a full-screen bottom sheet that lists the names of IdentityBean entries in an
 * IdentityPicker and reports the wheel position back to the caller. Construction inflates the
 * layout and fills the picker at once, preselecting the first bean flagged isSelected. Cancel,
 * confirm and the viewtop area each only dismiss the window. The chosen index reaches the caller
 * through OnSelectedListener whenever the wheel settles, not on confirm. showAtScreenBottom dims
 * the activity window and installs the dismiss listener that restores full opacity and then calls
 * OnDisListener.
 */
package com.zalnotra.ui.view.identity;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class IdentitySelectedPopWindow extends PopupWindow {
    private Activity activity;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private View viewtop;
    private String title;
    private List<IdentityBean> identityBeanList;
    private IdentityPicker identity_picker;
    private List<String> nameList;
    public OnSelectedListener onSelectedListener;
    public OnDisListener onDisListener;

    public IdentitySelectedPopWindow(Activity activity, String title, List<IdentityBean> identityBeanList) {
        this.activity = activity;
        this.title = title;
        this.identityBeanList = identityBeanList;
        initView();
    }

    /**
     * Positions in nameList match those in identityBeanList one to one, so the wheel position
     * passed to onSelectedClick indexes straight into the caller's bean list; for example, picking
     * the third name reports index 2.
     */
    private void initDentity() {
        nameList = new ArrayList<>();

        for (int i = 0; i < identityBeanList.size(); i++) {
            nameList.add(this.identityBeanList.get(i).name);
        }
        identity_picker.setInitDate(nameList);


        // Only the first bean with isSelected set is chosen; if none is set, the picker keeps
        // whatever position it starts at.
        for (int j = 0; j < nameList.size(); j++) {
            if (identityBeanList.get(j).isSelected) {
                identity_picker.setCurrentPosition(j);
                break;
            }
        }

        identity_picker.setOnTimeSelectedListener(new IdentityPicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time, int position) {
                // The constructor installs this callback before a caller can call
                // setOnSelectedListener, so events before then are dropped by this check.
                if (onSelectedListener != null) {
                    onSelectedListener.onSelectedClick(position);
                }
            }
        });

    }

    private void initView() {
        View mainView = XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.tk_identity_selected, null);
        tv_title = mainView.findViewById(R.id.tv_title);
        viewtop = mainView.findViewById(R.id.view);
        tv_cancel = mainView.findViewById(R.id.tv_cancel);
        tv_confirm = mainView.findViewById(R.id.tv_confirm);
        identity_picker = mainView.findViewById(R.id.identity_picker);

        // A null title keeps whatever text the layout gives tv_title.
        if (title != null) {
            tv_title.setText(title);
        }

        // Must run after identity_picker has been looked up above, since it writes into the
        // picker.
        initDentity();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, IdentitySelectedPopWindow.class);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, IdentitySelectedPopWindow.class);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        viewtop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, IdentitySelectedPopWindow.class);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        // Full-screen size lets the popup cover the activity, so taps on viewtop can dismiss it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mainView);
    }

    /**
     * Called after showAtLocation, and each call replaces the dismiss listener; a window shown any
     * other way is neither dimmed nor reported to OnDisListener.
     */
    private void popOutShadow() {
        final Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.5f;
        window.setAttributes(layoutParams);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the window attributes again at dismiss time and resets alpha to 1.0 before
                // telling the caller, so the caller sees an undimmed window.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.0f;
                window.setAttributes(layoutParams);

                if (onDisListener != null) {
                    onDisListener.onDis();
                }

            }
        });
    }

    public interface OnDisListener {
        void onDis();

    }

    public void setOnDisListener(OnDisListener onDisListener) {
        this.onDisListener = onDisListener;
    }

    public interface OnSelectedListener {
        void onSelectedClick(int index);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


    public void showAtScreenBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popOutShadow();
    }
}
