package com.zalnotra.ui.view;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.setting.SettingPopupWindow;
import com.zalnotra.toolcase.toolsmenu.ToolsPopupWindow;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.viewutils.EyeProtectionUtil;

/**
 * The classroom's title bar: the right-hand group of controls (class begin, files/people/media
 * list, tool case, all-control, settings), the group-discussion chip, eye protection and the
 * camera flip. The tool case opens the tool box (with grouping), settings the settings popup.
 * The guides and popups place themselves by these controls; the tool case, all-control and
 * group-discussion views are static, as the room has one title bar at a time.
 */
public class ClassRoomTitleBarView extends RelativeLayout {
    public static CheckBox cb_tool_case;
    public static CheckBox cb_control;
    public static LinearLayout ll_group_discussing;

    public RelativeLayout re_top_right;
    public TextView txt_class_begin;
    public CheckBox cb_file_person_media_list;
    public CheckBox eye_protection;
    public ImageView flipCamera;
    public ImageView iv_setting;

    public ClassRoomTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tk_layout_classroom_title_bar, this);
        re_top_right = findViewById(R.id.re_top_right);
        txt_class_begin = findViewById(R.id.txt_class_begin);
        cb_file_person_media_list = findViewById(R.id.cb_file_person_media_list);
        cb_tool_case = findViewById(R.id.cb_tool_case);
        cb_control = findViewById(R.id.cb_control);
        ll_group_discussing = findViewById(R.id.ll_group_discussing);
        eye_protection = findViewById(R.id.eye_protection);
        flipCamera = findViewById(R.id.flipCamera);
        iv_setting = findViewById(R.id.iv_setting);
        // The same rule as the replay screen's box: without the overlay permission the box goes
        // back off and the permission dialog shows; otherwise the warm layer follows the box.
        eye_protection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!Settings.canDrawOverlays(context)) {
                eye_protection.setChecked(false);
                EyeProtectionUtil.showDialog((Activity) context);
            } else {
                EyeProtectionUtil.openSuspensionWindow((Activity) context, isChecked);
            }
        });
        // The screen keeps which camera is in use; a tap turns to the other one.
        flipCamera.setOnClickListener(v -> {
            TKBaseActivity activity = (TKBaseActivity) context;
            activity.isFrontCamera = !activity.isFrontCamera;
            TKRoomManager.getInstance().selectCameraPosition(activity.isFrontCamera);
        });
        cb_tool_case.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                ToolsPopupWindow.getInstance().showPopupWindow((Activity) context, cb_tool_case, this,
                        () -> cb_tool_case.setChecked(false));
            } else {
                ToolsPopupWindow.getInstance().dismiss();
            }
        });
        iv_setting.setOnClickListener(v -> SettingPopupWindow.getInstance().showPopupWindow(context, getRootView(), iv_setting, re_top_right, false));
    }
}
