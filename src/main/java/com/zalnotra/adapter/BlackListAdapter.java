/*
 * Fills blacklist rows with each room user's nickname and device type, and lets a tap on the speak
 * icon take that user off the list. The removal path edits the list, redraws, and sends the room
 * manager an inblacklist false property for the user's peer id. It then rewrites the title with
 * the remaining count.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;

import java.util.HashMap;
import java.util.List;

public class BlackListAdapter extends BaseRecyclerViewAdapter<RoomUser> {

    /**
     * Starts as the same list object passed to the base as mData, so removing from it also lowers
     * getItemCount.
     */
    private List<RoomUser> data;
    private Context context;
    private TextView title;
    private TextView studentName;
    private TextView studentEquipment;
    private ImageView studentSpeak;

    public BlackListAdapter(Context context, List data, int regId, TextView title) {
        super(context, data, regId);
        this.data = data;
        this.title= title;
        this.context = context;
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, RoomUser bean, int position) {
        studentName = holder.getTextView(R.id.tv_black_student_name);
        studentEquipment = holder.getTextView(R.id.tv_black_student_equipment);
        studentSpeak = holder.getImageView(R.id.iv_black_student_speak);

        studentName.setText(bean.getNickName());

        if (!StringUtils.isEmpty(bean.getDeviceType()) && bean.getDeviceType() instanceof String) {
            String deviceType = bean.getDeviceType();
            studentEquipment.setText(deviceType);
        } else {
            // Cleared explicitly so a recycled row doesn't keep the device text of the previous
            // user.
            studentEquipment.setText("");
        }

        studentSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BlackListAdapter.class);
                // position is captured at bind time. The full refresh after each removal rebinds
                // every row, so each listener gets its updated position.
                romoveBlackList(bean, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    public void romoveBlackList(RoomUser user, int position) {
        data.remove(position);
        notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("inblacklist", false);
        map.put("nickname",user.getNickName());
        TKRoomManager.getInstance().changeUserProperty(user.getPeerId(), "__allSuperUsers", map);
        // Example: with three users and one removed, the title becomes the black_list string
        // followed by （2）, using full-width parentheses.
        title.setText(context.getString(R.string.black_list) + "（"+data.size()+"）");

    }

}
