package com.zalnotra.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmeren.room.entity.RoomUser;
import com.zalnotra.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Names the students who cannot take part in the groups (an app too old for groups or a phone
 * browser), shown beside the grouping when there are any.
 */
public class CanNotParticipateGroupPopupWindow {
    private static final CanNotParticipateGroupPopupWindow INSTANCE = new CanNotParticipateGroupPopupWindow();
    private PopupWindow popupWindow;

    public static CanNotParticipateGroupPopupWindow getInstance() {
        return INSTANCE;
    }

    /** students null: the room's students who cannot join (GroupingNumsUtil.getLowVersionList). */
    public void setPopVisibility(Activity activity, View toolBar, boolean visibility, List<RoomUser> students) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (!visibility) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (RoomUser user : students == null ? GroupingNumsUtil.getLowVersionList() : students) {
            names.add(user.getNickName());
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tk_can_not_participate_group_pop, null);
        ((TextView) contentView.findViewById(R.id.tv_can_not_participate_names)).setText(TextUtils.join(", ", names));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.iv_can_not_participate_close).setOnClickListener(v -> popupWindow.dismiss());
        if (!activity.isFinishing()) {
            popupWindow.showAtLocation(toolBar.getRootView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
