/*
 * Lists the students available for manual grouping, each with a nickname and an icon showing
 * selected, unselected or not selectable. Taps on a selectable student go to the registered
 * ManualGroupingStudentAdapterClick with the state the student would toggle to. The adapter never
 * changes the bean itself, so the caller must update the list and refresh. Taps on a student whose
 * tag flag is false instead look the student up in the shared RoomSession member list and may show
 * a toast explaining why grouping is unavailable.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.entity.ManualGroupingStudentBean;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.TKToast;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.entity.RoomUser;

import java.util.List;

/**
 * 手动分组
 * 学生adapter
 */
@Instrumented
public class ManualGroupingStudentAdapter extends RecyclerView.Adapter<ManualGroupingStudentAdapter.MyRecyclerHolder> {
    private Context mContent;
    /**
     * The caller's list itself is kept, so changes the caller makes appear after a notify call.
     */
    private List<ManualGroupingStudentBean> mList;
    /**
     * Holds whichever row view was inflated last; each holder keeps its own child views.
     */
    private View view;
    private ManualGroupingStudentAdapterClick manualGroupingStudentAdapterClick;

    public ManualGroupingStudentAdapter(Context mContent, List<ManualGroupingStudentBean> mList) {
        this.mContent = mContent;
        this.mList = mList;
    }

    @Override
    @NonNull
    public ManualGroupingStudentAdapter.MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater LayoutInflater = android.view.LayoutInflater.from(mContent);
        view = XMLParseInstrumentation.inflate(LayoutInflater, R.layout.manual_grouping_student_adapter, parent, false);
        return new ManualGroupingStudentAdapter.MyRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManualGroupingStudentAdapter.MyRecyclerHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tv_manual_grouping_student.setText(mList.get(position).getNickName());
        if (mList.get(position).isChecked()) {
            holder.iv_manual_grouping_student.setImageResource(R.drawable.tk_manual_grouping_selected);
        } else {
            holder.iv_manual_grouping_student.setImageResource(R.drawable.tk_manual_grouping_default);
        }

        //是否显示旧版本提示
        if(!mList.get(position).isTag()){
            // Checked after the selected/default choice, so the unclickable icon replaces either
            // of them when the tag flag is false.
            holder.iv_manual_grouping_student.setImageResource(R.drawable.tk_manual_grouping_unclick);
        }
        holder.cl_manual_grouping_student.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManualGroupingStudentAdapter.class);
                if(mList.get(position).isTag()){
                    // Passes the negation of the current state, so a checked student reports
                    // false; isChecked is not changed here.
                    manualGroupingStudentAdapterClick.itemClick(position,!mList.get(position).isChecked());
                }else {
                    // The peer id is passed because the explanation depends on this member's entry
                    // in RoomSession.
                    toastTip(mList.get(position).getPeerId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setManualGroupingStudentAdapterClick(ManualGroupingStudentAdapterClick manualGroupingStudentAdapterClick) {
        this.manualGroupingStudentAdapterClick = manualGroupingStudentAdapterClick;
    }

    public interface ManualGroupingStudentAdapterClick {
        void itemClick(int position, boolean isClick);
    }

    public class MyRecyclerHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_manual_grouping_student;
        private final TextView tv_manual_grouping_student;
        private final ConstraintLayout cl_manual_grouping_student;

        public MyRecyclerHolder(@NonNull View itemView) {
            super(itemView);
            iv_manual_grouping_student = itemView.findViewById(R.id.iv_manual_grouping_student);
            tv_manual_grouping_student = itemView.findViewById(R.id.tv_manual_grouping_student);
            cl_manual_grouping_student = itemView.findViewById(R.id.cl_manual_grouping_student);
        }
    }

    /**
     * 判断用户版本
     */
    private void toastTip(String peerId) {
        // Scans the whole member list without stopping at a match, so every member sharing the
        // peer id is checked; with no match, nothing is shown.
        for (int i = 0; i < RoomSession.memberList.size(); i++) {
            RoomUser roomUser_ = RoomSession.memberList.get(i);
            if (peerId.equals(RoomSession.memberList.get(i).getPeerId())) {
                // The version is parsed as a decimal integer: "8" shows the version tip, while
                // "10" moves on to the device check. Text that is not a number makes parseInt
                // throw NumberFormatException.
                if (Integer.parseInt(roomUser_.getTkVersion()) < 9) {
                    TKToast.showToast(mContent.getApplicationContext(), mContent.getString(R.string.group_version_tip));
                } else {
                    if (roomUser_.getProperties().containsKey("devicetype")) {
                        // The device type is compared only when it is stored as a String. For
                        // example, a version of "10" with devicetype "MobileBrowser" shows the
                        // browser tip, while any other value shows nothing.
                        if (roomUser_.getProperties().get("devicetype") instanceof String) {
                            if ("MobileBrowser".equals((String) roomUser_.getProperties().get("devicetype"))) {
                                TKToast.showToast(mContent.getApplicationContext(), mContent.getString(R.string.group_phone_browser_tip));
                            }
                        }
                    }
                }
            }
        }
    }
}
