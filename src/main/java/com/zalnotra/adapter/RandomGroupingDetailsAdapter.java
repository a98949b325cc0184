/*
 * Shows one row per discussion group, with a numbered label, a student count, the students'
 * nicknames and two toggle buttons, one for joining the discussion and one for viewing. Each bind
 * runs initVisibility, initData and initOnClick in that order: the first sets isContainUnGrouped,
 * which the click handlers later use to compute the group number. When an "unGrouped" item exists,
 * row 0 becomes a bucket with a question checkbox that opens a popup instead of buttons. The
 * buttons report to the clickItem callback and publish or delete the room message
 * "DiscussionOrView" for everyone through TKRoomManager. The adapter also shows or hides a
 * checkbox and a label owned by the enclosing screen, depending on the viewing state of every
 * group in the list.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.zalnotra.R;
import com.zalnotra.entity.RandomGroupingDetailsBean;
import com.zalnotra.toolcase.groups.UnGroupedPopupWindow;
import com.zalnotra.tools.GetSystenLanguageUtil;
import com.zalnotra.tools.KeyBoardUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 小组讨论Adapter

@Instrumented
public class RandomGroupingDetailsAdapter extends RecyclerView.Adapter<RandomGroupingDetailsAdapter.MyRecyclerHolder> {
    /**
     * Context used for strings, colors, drawables, the nickname views and the popup.
     */
    private Context                               mContent;
    /**
     * The caller's list, used by reference; every bind and click reads its current contents.
     */
    private List<RandomGroupingDetailsBean>       list;
    private View                                  view;
    /**
     * Views belong to the enclosing layout; initData makes both visible only while no group has
     * viewing state 1.
     */
    private CheckBox                cb_synchronize_teacher;
    private TextView                tv_synchronize_teacher;


    /**
     * Becomes true once any item has the group id "unGrouped", and is never set back to false.
     * While true, row 0 is treated as the ungrouped bucket and groups are numbered from position
     * instead of position + 1.
     */
    private boolean isContainUnGrouped = false;  // 列表中是否存在未选分组

    /**
     * Set to the list size minus the number of groups with viewing state 1, and recomputed on each
     * initData.
     */
    private int showSynchronizeButton = 0;

    public RandomGroupingDetailsAdapter(Context mContent, List<RandomGroupingDetailsBean> list,CheckBox synchronizeTeacher ,TextView tvSynchronizeTeacher ) {
        this.mContent = mContent;
        this.list = list;
        this.cb_synchronize_teacher = synchronizeTeacher;
        this.tv_synchronize_teacher = tvSynchronizeTeacher;
    }

    /**
     * position is the row's adapter position. operationType is 0 for the discussion button and 1
     * for the view button. isOperation is true when entering (state was 0). groupIndex is the
     * number shown on the label. groupName is the label's current text.
     */
    public interface clickItem {
        void operationItem(int position, int operationType, boolean isOperation, int groupIndex, String groupName);
    }

    /**
     * Receives every button click; it starts as null.
     */
    private clickItem click = null;

    public void setClick(clickItem mClick) {
        click = mClick;
    }

    /**
     * Sets the label, the count and which controls show; it scans the whole list on each bind to
     * decide whether the ungrouped row exists.
     */
    private void initVisibility(MyRecyclerHolder holder, int position) {

        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getGroupId().equals("unGrouped")) {
                isContainUnGrouped = true;
            }
        }

        // When the language string is empty, neither the label nor the count text is set for this
        // row.
        String language = GetSystenLanguageUtil.getSysytemLanguage(mContent);
        if (isContainUnGrouped) {
            if (!TextUtils.isEmpty(language)) {
                if (position == 0) {
                    holder.group_name_item.setText(mContent.getString(R.string.ungrouped));
                    holder.group_name_item_num.setText("(" + list.get(position).getStudentData().size() + ")");
                } else {
                    // For the Chinese locales the number comes before the group string, otherwise
                    // after it with a space. Example with the ungrouped row present: position 2
                    // reads "2" followed by the group string, or the group string then " 2".
                    if (language.contains("zh-CN") || language.contains("zh-TW")) {
                        holder.group_name_item.setText(position + mContent.getString(R.string.group));
                        holder.group_name_item_num.setText("(" + list.get(position).getStudentData().size() + ")");
                    } else {
                        holder.group_name_item.setText(mContent.getString(R.string.group) + " " + (position));
                        holder.group_name_item_num.setText("(" + list.get(position).getStudentData().size() + ")");
                    }
                }
            }

            // Row 0 is the ungrouped bucket: only its question checkbox shows, and it never has
            // the two buttons.
            if (position == 0) {
                holder.cb_random_group_question.setVisibility(View.VISIBLE);
                holder.group_view_item.setVisibility(View.GONE);
                holder.group_join_discussion_item.setVisibility(View.GONE);
            } else {
                holder.cb_random_group_question.setVisibility(View.GONE);
                // Each later group shows both buttons or neither, following its isShowButton flag.
                if (list.get(position).isShowButton()) {
                    holder.group_view_item.setVisibility(View.VISIBLE);
                    holder.group_join_discussion_item.setVisibility(View.VISIBLE);
                } else {
                    holder.group_view_item.setVisibility(View.GONE);
                    holder.group_join_discussion_item.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(language)) {
                if (language.contains("zh-CN") || language.contains("zh-TW")) {
                    // Without an ungrouped row, numbering starts at 1, so position 0 shows group
                    // 1.
                    holder.group_name_item.setText((position + 1) + mContent.getString(R.string.group));
                    holder.group_name_item_num.setText("(" + list.get(position).getStudentData().size() + ")");
                } else {
                    holder.group_name_item.setText(mContent.getString(R.string.group) + " " + (position + 1));
                    holder.group_name_item_num.setText("(" + list.get(position).getStudentData().size() + ")");
                }
            }
            if (list.get(position).isShowButton()) {
                holder.group_view_item.setVisibility(View.VISIBLE);
                holder.group_join_discussion_item.setVisibility(View.VISIBLE);
            } else {
                holder.group_view_item.setVisibility(View.GONE);
                holder.group_join_discussion_item.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Styles the two buttons from the group's states, refreshes the external synchronize controls
     * and rebuilds the nickname views.
     */
    private void initData(MyRecyclerHolder holder, int position) {

        // Held views are reused across rows, so the old nicknames must be removed or they would
        // pile up on top of the new ones.
        holder.fl_group_student_name_item.removeAllViews();

        // State 0 means not yet joined, so the button offers to join; any other value offers to
        // exit with the other style.
        if (list.get(position).getParticipateDiscussionState() == 0) {
            holder.group_join_discussion_item.setText(mContent.getString(R.string.join_discussion));
            holder.group_join_discussion_item.setTextColor(mContent.getColor(R.color.tk_color_3997F8));
            holder.group_join_discussion_item.setBackground(mContent.getDrawable(R.drawable.bg_e4f2ff_26));
        } else {
            holder.group_join_discussion_item.setText(mContent.getString(R.string.exit_discussion));
            holder.group_join_discussion_item.setTextColor(mContent.getColor(R.color.white));
            holder.group_join_discussion_item.setBackground(mContent.getDrawable(R.drawable.bg_eb4e3d_26));
        }

        // Same pattern for viewing: 0 offers to view, any other value offers to exit viewing.
        if (list.get(position).getSidelinesState() == 0) {
            holder.group_view_item.setText(mContent.getString(R.string.view));
            holder.group_view_item.setTextColor(mContent.getColor(R.color.tk_color_3997F8));
            holder.group_view_item.setBackground(mContent.getDrawable(R.drawable.bg_e4f2ff_26));
        } else {
            holder.group_view_item.setText(mContent.getString(R.string.exit_view));
            holder.group_view_item.setTextColor(mContent.getColor(R.color.white));
            holder.group_view_item.setBackground(mContent.getDrawable(R.drawable.bg_eb4e3d_26));
        }

        // Example: with 4 groups and one in viewing state 1 the count ends at 3, which is not 4,
        // so both external controls are hidden; only the exact value 1 lowers the count.
        showSynchronizeButton = list.size();

        for(int  index= 0;index<list.size();index++){
            if(list.get(index).getSidelinesState() == 1){
                showSynchronizeButton--;
            }
        }

        cb_synchronize_teacher.setVisibility(showSynchronizeButton == list.size()?View.VISIBLE:View.GONE);
        tv_synchronize_teacher.setVisibility(showSynchronizeButton == list.size()?View.VISIBLE:View.GONE);

        // Each student gets a padded TextView inside its own vertical LinearLayout, with a 15dp
        // left margin and 10px top and bottom margins, added to the flexbox in list order.
        for (int j = 0; j < list.get(position).getStudentData().size(); j++) {
            TextView text = new TextView(mContent);
            text.setPadding(10, 10, 10, 10);
            text.setText(list.get(position).getStudentData().get(j).getNickName());

            LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLayout.setMargins(KeyBoardUtil.dp2px(mContent, 15), 10, 0, 10);
            text.setLayoutParams(textLayout);
            LinearLayout ly = new LinearLayout(mContent);
            ly.setOrientation(LinearLayout.VERTICAL);
            ly.addView(text);


            holder.fl_group_student_name_item.addView(ly);
        }
    }

    /**
     * Replaces the listeners on each bind; each listener captures this bind's holder and position.
     */
    private void initOnClick(MyRecyclerHolder holder, int position) {
        holder.cb_random_group_question.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // Created lazily and kept per listener instance, so a rebind starts with no popup.
            private UnGroupedPopupWindow unGroupedPopupWindow;

            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                if (isChecked) {

                    if (unGroupedPopupWindow == null) {
                        unGroupedPopupWindow = new UnGroupedPopupWindow(mContent) {
                            @Override
                            public void dismissListener() {
                                // Unchecking here re-enters onCheckedChanged with isChecked false,
                                // which then calls closePop.
                                holder.cb_random_group_question.setChecked(false);
                            }
                        };
                    }
                    // The popup is anchored to the checkbox itself.
                    unGroupedPopupWindow.showUnGroupedPopupWindow(holder.cb_random_group_question);
                } else {

                    if (unGroupedPopupWindow != null) {
                        unGroupedPopupWindow.closePop();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        holder.group_join_discussion_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, RandomGroupingDetailsAdapter.class);
                // The state is read at click time, so the same button toggles between entering and
                // leaving.
                int status = list.get(position).getParticipateDiscussionState();
                String groupId = list.get(position).getGroupId();
                // Payload sent to the room, holding the type "discussion" and this group's id.
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "discussion");
                    object.put("groupid", groupId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 0) {
                    // click must be set through setClick before any click, because it starts as
                    // null. groupIndex matches the shown number: position when the ungrouped row
                    // exists, otherwise position + 1.
                    click.operationItem(position, 0, true, position + (isContainUnGrouped ? 0 : 1), holder.group_name_item.getText().toString());
                    TKRoomManager.getInstance().pubMsg("DiscussionOrView", "DiscussionOrView", RoomPubMsgToIdUtil.getInstance().getToAll(), JSONObjectInstrumentation.toString(object), true, "ClassBegin", null);
                } else {
                    click.operationItem(position, 0, false, position + (isContainUnGrouped ? 0 : 1), holder.group_name_item.getText().toString());
                    // Leaving removes the room's "DiscussionOrView" message for everyone instead
                    // of publishing one.
                    TKRoomManager.getInstance().delMsg("DiscussionOrView", "DiscussionOrView", RoomPubMsgToIdUtil.getInstance().getToAll(), null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });

        holder.group_view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, RandomGroupingDetailsAdapter.class);
                // Same flow as the discussion button, with operationType 1 and the viewing state.
                int status = list.get(position).getSidelinesState();
                String groupId = list.get(position).getGroupId();
                JSONObject object = new JSONObject();
                try {
                    object.put("type", "view");
                    object.put("groupid", groupId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 0) {
                    click.operationItem(position, 1, true, position + (isContainUnGrouped ? 0 : 1), holder.group_name_item.getText().toString());
                    TKRoomManager.getInstance().pubMsg("DiscussionOrView", "DiscussionOrView", RoomPubMsgToIdUtil.getInstance().getToAll(), JSONObjectInstrumentation.toString(object), true, "ClassBegin", null);
                    // Entering viewing also deletes the "SynchronizeTeacherAV" room message for
                    // everyone.
                    TKRoomManager.getInstance().delMsg("SynchronizeTeacherAV", "SynchronizeTeacherAV",RoomPubMsgToIdUtil.getInstance().getToAll(),null);
                    
                } else {
                    click.operationItem(position, 1, false, position + (isContainUnGrouped ? 0 : 1), holder.group_name_item.getText().toString());
                    TKRoomManager.getInstance().delMsg("DiscussionOrView", "DiscussionOrView", RoomPubMsgToIdUtil.getInstance().getToAll(), null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRecyclerHolder holder, @SuppressLint("RecyclerView") final int position) {
        // initVisibility must run before the clicks can happen, because it sets the
        // isContainUnGrouped flag used for groupIndex.
        initVisibility(holder, position);
        initData(holder, position);
        initOnClick(holder, position);
    }

    @NonNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView requires.
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent), R.layout.random_grouping_details_adapter, parent, false);
        return new MyRecyclerHolder(view);
    }

    /**
     * Holds the row's label, count, question checkbox, two buttons and the flexbox of nicknames.
     */
    public class MyRecyclerHolder extends RecyclerView.ViewHolder {
        private final TextView group_name_item_num;

        private final TextView group_name_item;

        private final CheckBox cb_random_group_question;

        private final TextView group_view_item, group_join_discussion_item;

        private final FlexboxLayout fl_group_student_name_item;

        public MyRecyclerHolder(View v) {
            super(v);
            group_name_item = v.findViewById(R.id.group_name_item);

            group_name_item_num = v.findViewById(R.id.group_name_item_num);

            group_view_item = v.findViewById(R.id.group_view_item);

            group_join_discussion_item = v.findViewById(R.id.group_join_discussion_item);

            fl_group_student_name_item = v.findViewById(R.id.fl_group_student_name_item);

            cb_random_group_question = v.findViewById(R.id.cb_random_group_question);
        }
    }

}
