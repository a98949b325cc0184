package com.zalnotra.toolcase.groups;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.adapter.RandomGroupingDetailsAdapter;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.ui.view.ClassRoomTitleBarView;
import com.zalnotra.utils.StartGroupingDataUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The random groups before and during the discussion: each group with its students, the join /
 * view buttons once the groups discuss, "teacher's video to all groups", regroup, minimize and
 * start / end the discussion. Starting publishes the groups to the room as "DivideIntoGroup"
 * (data {"groups":[{"groupid":..,"users":[peer ids]}]}, this build's own shape); ending deletes it.
 */
public class RandomGroupingDetailsPopupWindow implements AgainGroupingPopupWindow.SendJsonData, RandomGroupingDetailsAdapter.clickItem {
    private static volatile RandomGroupingDetailsPopupWindow instance;

    private Activity mActivity;
    private View mToolBar;
    private PopupWindow popupWindow;
    private CheckBox cb_synchronize_teacher;
    private TextView tv_random_start_discussion;
    private RandomGroupingDetailsAdapter adapter;
    private final List<RandomGroupingDetailsBean> groups = new ArrayList<>();
    private String groupNums = "";
    private boolean discussioning;
    private String sendData = "";

    public static RandomGroupingDetailsPopupWindow getInstance() {
        if (instance == null) {
            synchronized (RandomGroupingDetailsPopupWindow.class) {
                if (instance == null) {
                    instance = new RandomGroupingDetailsPopupWindow();
                }
            }
        }
        return instance;
    }

    public void setPopVisibility(Activity activity, View toolBar, boolean visibility, String groupNums,
                                 List<RandomGroupingDetailsBean> list, boolean discussioning, String sendData) {
        if (!visibility) {
            dismiss();
            return;
        }
        this.mActivity = activity;
        this.mToolBar = toolBar;
        this.groupNums = groupNums;
        this.discussioning = discussioning;
        this.sendData = sendData;
        groups.clear();
        groups.addAll(list);
        showPopupWindow();
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_random_grouping_details_pop, null);
        cb_synchronize_teacher = contentView.findViewById(R.id.cb_synchronize_teacher);
        TextView tv_synchronize_teacher = contentView.findViewById(R.id.tv_synchronize_teacher);
        tv_random_start_discussion = contentView.findViewById(R.id.tv_random_start_discussion);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_random_grouping_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RandomGroupingDetailsAdapter(mActivity, groups, cb_synchronize_teacher, tv_synchronize_teacher);
        adapter.setClick(this);
        recyclerView.setAdapter(adapter);
        showDiscussionState();

        contentView.findViewById(R.id.iv_random_details_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.iv_random_details_minimize).setOnClickListener(v -> {
            MinimizeGroupingPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true, new ArrayList<>(groups),
                    groupNums, discussioning, true, sendData, cb_synchronize_teacher.isChecked());
            dismiss();
        });
        contentView.findViewById(R.id.tv_random_regrouping).setOnClickListener(v -> {
            AgainGroupingPopupWindow.getInstance().setSendJsonData(this);
            AgainGroupingPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true, true);
        });
        tv_random_start_discussion.setOnClickListener(v -> {
            if (discussioning) {
                endDiscussion();
            } else {
                startDiscussion();
            }
        });
        cb_synchronize_teacher.setOnCheckedChangeListener((buttonView, isChecked) -> synchronizeTeacher(isChecked));

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View rootView = mToolBar.getRootView();
        popupWindow = new PopupWindow(contentView, rootView.getMeasuredWidth() / 2, rootView.getMeasuredHeight() / 10 * 8);
        if (!mActivity.isFinishing()) {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /** The button says what it will do; the groups show their buttons only while they discuss. */
    private void showDiscussionState() {
        tv_random_start_discussion.setText(discussioning ? R.string.end_discussion : R.string.start_discussion);
        for (RandomGroupingDetailsBean group : groups) {
            group.setShowButton(discussioning);
        }
        adapter.notifyDataSetChanged();
    }

    /** The groups see and hear the teacher while "SynchronizeTeacherAV" is in the room; both details popups switch it. */
    static void synchronizeTeacher(boolean on) {
        if (on) {
            TKRoomManager.getInstance().pubMsg("SynchronizeTeacherAV", "SynchronizeTeacherAV",
                    RoomPubMsgToIdUtil.getInstance().getToAll(), "{}", true, "ClassBegin", null);
        } else {
            TKRoomManager.getInstance().delMsg("SynchronizeTeacherAV", "SynchronizeTeacherAV",
                    RoomPubMsgToIdUtil.getInstance().getToAll(), null);
        }
    }

    private void startDiscussion() {
        JSONArray array = new JSONArray();
        try {
            for (RandomGroupingDetailsBean group : groups) {
                if ("unGrouped".equals(group.getGroupId())) {
                    continue;
                }
                JSONArray users = new JSONArray();
                for (RandomGroupingDetailsBean.StudentDataBean student : group.getStudentData()) {
                    users.put(student.getPeerId());
                }
                array.put(new JSONObject().put("groupid", group.getGroupId()).put("users", users));
            }
            sendData = new JSONObject().put("groups", array).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        TKRoomManager.getInstance().pubMsg("DivideIntoGroup", "DivideIntoGroup",
                RoomPubMsgToIdUtil.getInstance().getToAll(), sendData, true, "ClassBegin", null);
        discussioning = true;
        StartGroupingDataUtil.isDiscussioning = true;
        ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.VISIBLE);
        showDiscussionState();
    }

    private void endDiscussion() {
        TKRoomManager.getInstance().delMsg("DivideIntoGroup", "DivideIntoGroup",
                RoomPubMsgToIdUtil.getInstance().getToAll(), null);
        discussioning = false;
        StartGroupingDataUtil.isDiscussioning = false;
        ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.GONE);
        dismiss();
    }

    /** Ticks "teacher's video to all groups" as it was when the popup was minimized. */
    public void changeAVButton(boolean synchronizeState) {
        if (cb_synchronize_teacher != null) {
            cb_synchronize_teacher.setChecked(synchronizeState);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /** The teacher joins (type 0) or watches (type 1) one group at a time; leaving clears it. */
    @Override
    public void operationItem(int position, int operationType, boolean isOperation, int groupIndex, String groupName) {
        for (RandomGroupingDetailsBean group : groups) {
            if (operationType == 0) {
                group.setParticipateDiscussionState(0);
            } else {
                group.setSidelinesState(0);
            }
        }
        if (operationType == 0) {
            groups.get(position).setParticipateDiscussionState(isOperation ? 1 : 0);
        } else {
            groups.get(position).setSidelinesState(isOperation ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
    }

    /** A new random split replaces the groups shown. */
    @Override
    public void randomJsonContent(List<RandomGroupingDetailsBean> list, String groupNum) {
        groups.clear();
        groups.addAll(list);
        groupNums = groupNum;
        // Groups that already discuss get the new split at once.
        if (discussioning) {
            startDiscussion();
        } else {
            showDiscussionState();
        }
    }

    @Override
    public void manualJsonContent() {
    }

    @Override
    public void close() {
    }
}
