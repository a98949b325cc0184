package com.zalnotra.toolcase.toolsmenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zalnotra.R;
import com.zalnotra.toolcase.groups.GroupingPopupWindow;
import com.zalnotra.ui.view.BasePopupWindow;

import java.util.EnumSet;
import java.util.Set;

/**
 * The tool box that the title bar's tool case opens under itself: its grouping tool opens the
 * grouping popup over the room. It keeps which small tools are in use; resetting one makes it
 * free again.
 */
public class ToolsPopupWindow {
    private static final ToolsPopupWindow INSTANCE = new ToolsPopupWindow();
    private final Set<SmallToolsType> inUse = EnumSet.noneOf(SmallToolsType.class);
    private PopupWindow popupWindow;

    public static ToolsPopupWindow getInstance() {
        return INSTANCE;
    }

    public void setSmallToolReset(SmallToolsType type) {
        inUse.remove(type);
    }

    /** Opens the tool box under the tool case; the tool bar is where the grouping popup places itself. */
    public void showPopupWindow(Activity activity, View toolCase, View toolBar, PopupWindow.OnDismissListener onDismiss) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tk_layout_tools_case, null);
        popupWindow = new BasePopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setOnDismissListener(onDismiss);
        contentView.findViewById(R.id.tv_tools_grouping).setOnClickListener(v -> {
            dismiss();
            GroupingPopupWindow.getInstance().setPopVisibility(activity, toolBar, true);
        });
        popupWindow.showAsDropDown(toolCase);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
