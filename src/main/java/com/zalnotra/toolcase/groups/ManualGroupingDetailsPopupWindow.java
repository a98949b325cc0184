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
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.R;
import com.zalnotra.adapter.ManualGroupingStudentAdapter;
import com.zalnotra.adapter.ManualGroupingStudentDetailsAdapter;
import com.zalnotra.entity.ManualGroupingStudentBean;
import com.zalnotra.entity.ManualGroupingStudentDetailsBean;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.room.RoomSession;
import com.zalnotra.ui.view.ClassRoomTitleBarView;
import com.zalnotra.utils.GroupingNumsUtil;
import com.zalnotra.utils.ManualGroupDataHoldingUtil;
import com.zalnotra.utils.StartGroupingDataUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Manual grouping: the students on one side (those whose app cannot join are greyed), the groups
 * on the other, the chosen group ticked. A tapped student goes into the chosen group (out of any
 * other) or out again; groups can be added up to the most, cleared and deleted. Starting publishes
 * the groups as "DivideIntoGroup", in the random grouping's shape; the groups are kept by
 * ManualGroupDataHoldingUtil while the popup is closed or minimized.
 */
public class ManualGroupingDetailsPopupWindow implements AgainGroupingPopupWindow.SendJsonData,
        ManualGroupingStudentDetailsAdapter.OnClickItem, ManualGroupingStudentAdapter.ManualGroupingStudentAdapterClick {
    private static volatile ManualGroupingDetailsPopupWindow instance;

    private Activity mActivity;
    private View mToolBar;
    private PopupWindow popupWindow;
    private CheckBox cb_manual_synchronize_teacher;
    private TextView tv_manual_start_discussion;
    private ManualGroupingStudentAdapter studentAdapter;
    private ManualGroupingStudentDetailsAdapter detailsAdapter;
    private final List<ManualGroupingStudentBean> students = new ArrayList<>();
    /** The groups as shown: the kept groups, then the "add group" entry. */
    private final List<ManualGroupingStudentDetailsBean> details = new ArrayList<>();
    private final ManualGroupingStudentDetailsBean addEntry = new ManualGroupingStudentDetailsBean(true);
    private boolean discussioning;
    private int mType;
    private boolean isFromFuZuFenZu;

    public static ManualGroupingDetailsPopupWindow getInstance() {
        if (instance == null) {
            synchronized (ManualGroupingDetailsPopupWindow.class) {
                if (instance == null) {
                    instance = new ManualGroupingDetailsPopupWindow();
                }
            }
        }
        return instance;
    }

    /** position is the group to tick (the first when out of range). */
    public void setPopVisibility(Activity activity, View toolBar, boolean visibility, boolean discussioning, int type,
                                 boolean isFromFuZuFenZu, int position) {
        if (!visibility) {
            dismiss();
            return;
        }
        this.mActivity = activity;
        this.mToolBar = toolBar;
        this.discussioning = discussioning;
        this.mType = type;
        this.isFromFuZuFenZu = isFromFuZuFenZu;
        List<ManualGroupingStudentDetailsBean> groups = ManualGroupDataHoldingUtil.groups;
        while (groups.size() < GroupingNumsUtil.getMinGroupNums()) {
            groups.add(new ManualGroupingStudentDetailsBean(false));
        }
        checkGroup(position < groups.size() ? position : 0);
        showPopupWindow();
    }

    private void showPopupWindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_manual_grouping_details_pop, null);
        cb_manual_synchronize_teacher = contentView.findViewById(R.id.cb_manual_synchronize_teacher);
        tv_manual_start_discussion = contentView.findViewById(R.id.tv_manual_start_discussion);
        RecyclerView studentList = contentView.findViewById(R.id.rv_manual_grouping_student);
        studentList.setLayoutManager(new LinearLayoutManager(mActivity));
        studentAdapter = new ManualGroupingStudentAdapter(mActivity, students);
        studentAdapter.setManualGroupingStudentAdapterClick(this);
        studentList.setAdapter(studentAdapter);
        RecyclerView groupList = contentView.findViewById(R.id.rv_manual_grouping_details);
        groupList.setLayoutManager(new LinearLayoutManager(mActivity));
        detailsAdapter = new ManualGroupingStudentDetailsAdapter(mActivity, details);
        detailsAdapter.setOnClickItem(this);
        groupList.setAdapter(detailsAdapter);
        refresh();

        contentView.findViewById(R.id.iv_manual_details_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.iv_manual_details_minimize).setOnClickListener(v -> {
            MinimizeGroupingPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true, discussioning, false,
                    mType, isFromFuZuFenZu, checkedGroup(), cb_manual_synchronize_teacher.isChecked());
            dismiss();
        });
        contentView.findViewById(R.id.tv_manual_regrouping_details).setOnClickListener(v -> {
            AgainGroupingPopupWindow.getInstance().setSendJsonData(this);
            AgainGroupingPopupWindow.getInstance().setPopVisibility(mActivity, mToolBar, true, false);
        });
        tv_manual_start_discussion.setOnClickListener(v -> {
            if (discussioning) {
                endDiscussion();
            } else {
                startDiscussion();
            }
        });
        cb_manual_synchronize_teacher.setOnCheckedChangeListener((buttonView, isChecked) ->
                RandomGroupingDetailsPopupWindow.synchronizeTeacher(isChecked));

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View rootView = mToolBar.getRootView();
        popupWindow = new PopupWindow(contentView, rootView.getMeasuredWidth() / 10 * 7, rootView.getMeasuredHeight() / 10 * 8);
        if (!mActivity.isFinishing()) {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /** Rebuilds both lists from the room's students and the kept groups. */
    private void refresh() {
        students.clear();
        for (RoomUser user : RoomSession.getInstance().getMemberList()) {
            if (user.getRole() == 2) {
                ManualGroupingStudentBean student = new ManualGroupingStudentBean(user.getPeerId(), user.getNickName(),
                        GroupingNumsUtil.canJoinGroup(user));
                student.setChecked(groupOf(user.getPeerId()) != null);
                students.add(student);
            }
        }
        details.clear();
        details.addAll(ManualGroupDataHoldingUtil.groups);
        details.add(addEntry);
        tv_manual_start_discussion.setText(discussioning ? R.string.end_discussion : R.string.start_discussion);
        studentAdapter.notifyDataSetChanged();
        detailsAdapter.notifyDataSetChanged();
    }

    private ManualGroupingStudentDetailsBean groupOf(String peerId) {
        for (ManualGroupingStudentDetailsBean group : ManualGroupDataHoldingUtil.groups) {
            for (ManualGroupingStudentDetailsBean.StudentBean student : group.getList()) {
                if (student.getPeerId().equals(peerId)) {
                    return group;
                }
            }
        }
        return null;
    }

    private int checkedGroup() {
        List<ManualGroupingStudentDetailsBean> groups = ManualGroupDataHoldingUtil.groups;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).isCheckGroup()) {
                return i;
            }
        }
        return 0;
    }

    private void checkGroup(int position) {
        List<ManualGroupingStudentDetailsBean> groups = ManualGroupDataHoldingUtil.groups;
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheckGroup(i == position);
            groups.get(i).setShowPop(false);
        }
    }

    private void startDiscussion() {
        JSONArray array = new JSONArray();
        try {
            List<ManualGroupingStudentDetailsBean> groups = ManualGroupDataHoldingUtil.groups;
            for (int i = 0; i < groups.size(); i++) {
                JSONArray users = new JSONArray();
                for (ManualGroupingStudentDetailsBean.StudentBean student : groups.get(i).getList()) {
                    users.put(student.getPeerId());
                }
                array.put(new JSONObject().put("groupid", String.valueOf(i + 1)).put("users", users));
            }
            TKRoomManager.getInstance().pubMsg("DivideIntoGroup", "DivideIntoGroup", RoomPubMsgToIdUtil.getInstance().getToAll(),
                    new JSONObject().put("groups", array).toString(), true, "ClassBegin", null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        discussioning = true;
        StartGroupingDataUtil.isDiscussioning = true;
        ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.VISIBLE);
        refresh();
    }

    private void endDiscussion() {
        TKRoomManager.getInstance().delMsg("DivideIntoGroup", "DivideIntoGroup", RoomPubMsgToIdUtil.getInstance().getToAll(), null);
        discussioning = false;
        StartGroupingDataUtil.isDiscussioning = false;
        ClassRoomTitleBarView.ll_group_discussing.setVisibility(View.GONE);
        ManualGroupDataHoldingUtil.clearManualGroup();
        dismiss();
    }

    public void changeAVButton(boolean synchronizeState) {
        if (cb_manual_synchronize_teacher != null) {
            cb_manual_synchronize_teacher.setChecked(synchronizeState);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /** A tapped student joins the ticked group, leaving any other, or leaves its group. */
    @Override
    public void itemClick(int position, boolean isClick) {
        String peerId = students.get(position).getPeerId();
        ManualGroupingStudentDetailsBean current = groupOf(peerId);
        if (current != null) {
            for (int i = current.getList().size() - 1; i >= 0; i--) {
                if (current.getList().get(i).getPeerId().equals(peerId)) {
                    current.getList().remove(i);
                }
            }
        }
        if (isClick) {
            ManualGroupDataHoldingUtil.groups.get(checkedGroup()).getList().add(
                    new ManualGroupingStudentDetailsBean.StudentBean(peerId, students.get(position).getNickName()));
        }
        refresh();
    }

    @Override
    public void showPop(int position, boolean isShow) {
        for (int i = 0; i < ManualGroupDataHoldingUtil.groups.size(); i++) {
            ManualGroupDataHoldingUtil.groups.get(i).setShowPop(isShow && i == position);
        }
        refresh();
    }

    @Override
    public void detailsItemClick(int position) {
        checkGroup(position);
        refresh();
    }

    @Override
    public void addGroup() {
        ManualGroupDataHoldingUtil.groups.add(new ManualGroupingStudentDetailsBean(false));
        checkGroup(ManualGroupDataHoldingUtil.groups.size() - 1);
        refresh();
    }

    @Override
    public void clearGroup(int position) {
        ManualGroupDataHoldingUtil.groups.get(position).getList().clear();
        refresh();
    }

    /** The ticked group goes to the first when the ticked one is deleted. */
    @Override
    public void delGroup(int position) {
        boolean wasChecked = ManualGroupDataHoldingUtil.groups.get(position).isCheckGroup();
        ManualGroupDataHoldingUtil.groups.remove(position);
        while (ManualGroupDataHoldingUtil.groups.size() < GroupingNumsUtil.getMinGroupNums()) {
            ManualGroupDataHoldingUtil.groups.add(new ManualGroupingStudentDetailsBean(false));
        }
        if (wasChecked) {
            checkGroup(0);
        }
        refresh();
    }

    /** The student at that place in the ticked group leaves it. */
    @Override
    public void delGroupStudent(int position) {
        ManualGroupDataHoldingUtil.groups.get(checkedGroup()).getList().remove(position);
        refresh();
    }

    /** A manual regroup starts the groups again from empty. */
    @Override
    public void manualJsonContent() {
        ManualGroupDataHoldingUtil.clearManualGroup();
        while (ManualGroupDataHoldingUtil.groups.size() < GroupingNumsUtil.getMinGroupNums()) {
            ManualGroupDataHoldingUtil.groups.add(new ManualGroupingStudentDetailsBean(false));
        }
        checkGroup(0);
        refresh();
    }

    @Override
    public void randomJsonContent(List<RandomGroupingDetailsBean> list, String groupNum) {
    }

    @Override
    public void close() {
    }
}
