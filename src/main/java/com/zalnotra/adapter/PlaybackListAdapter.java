/*
 * Shows a list of recordings, each with a title, a duration and a play-state icon. The row's look
 * comes from the record's play state: states 1 and 2 get their own pause icon and the highlight
 * color, and any other state gets the play icon with white text. Tapping a row that is not in
 * state 1 makes that record state 1 and every other record state 3, then passes the position to
 * the abstract itemClick for a subclass to handle. The adapter does not itself notify the
 * RecyclerView after changing states.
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
import com.zalnotra.entity.PlayBackListBean;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public abstract class PlaybackListAdapter extends RecyclerView.Adapter<PlaybackListAdapter.MyRecyclerHolder> {
    public Context             context;
    private View               view;
    /**
     * The empty list given here is replaced by the constructor, so the adapter works on the
     * caller's list object and sees the caller's later changes to it.
     */
    public List<PlayBackListBean.RecordlistBean> userList = new ArrayList<>();

    public PlaybackListAdapter(Context context, ArrayList<PlayBackListBean.RecordlistBean> mUserList) {
        this.context = context;
        // The list is kept by reference, not copied; a null list would make getItemCount throw.
        userList = mUserList;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRecyclerHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Example: a record in state 2 shows tk_play_back_pause with the highlight color, while a
        // record in state 0 or 3 falls to the else branch and shows tk_live_play in white.
        if (userList.get(position).getPlayState() == 1) {
            holder.live_adapter_iv.setImageResource(R.drawable.tk_live_pause);
            holder.live_adapter_name.setTextColor(context.getResources().getColor(R.color.color_306fff));
        } else if (userList.get(position).getPlayState() == 2) {
            holder.live_adapter_iv.setImageResource(R.drawable.tk_play_back_pause);
            holder.live_adapter_name.setTextColor(context.getResources().getColor(R.color.color_306fff));
        } else {
            holder.live_adapter_iv.setImageResource(R.drawable.tk_live_play);
            holder.live_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.live_adapter_name.setText(userList.get(position).getRecord_title());
        holder.live_adapter_time.setText(userList.get(position).getDuration_text());
        // A new listener is set on every bind, and it captures the position passed to this bind.
        holder.live_adapter_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PlaybackListAdapter.class);
                // Only react when the clicked item is not already playing
                if (userList.get(position).getPlayState() != 1) {
                    // Example with three records, tapping row 1: the states become 3, 1, 3.
                    for (int i = 0; i < userList.size(); i++){
                        if (i == position){
                            userList.get(position).setPlayState(1);
                        }else{
                            userList.get(i).setPlayState(3);
                        }
                    }
                    // Reached only after the states have been rewritten, so the subclass sees the
                    // new states.
                    itemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public abstract void itemClick(int position);

    @NonNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView requires;
        // the view field only holds the most recent inflation.
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.play_back_list_adapter, parent, false);
        return new MyRecyclerHolder(view);
    }

    /**
     * Holds the row container, the state icon and the two text views found once per inflated row.
     */
    public class MyRecyclerHolder extends RecyclerView.ViewHolder {
        ConstraintLayout     live_adapter_cl;
        ImageView            live_adapter_iv;
        TextView             live_adapter_name;
        TextView             live_adapter_time;

        public MyRecyclerHolder(View view) {
            super(view);
            live_adapter_cl = view.findViewById(R.id.live_adapter_cl);
            live_adapter_iv = view.findViewById(R.id.live_adapter_iv);
            live_adapter_name = view.findViewById(R.id.live_adapter_name);
            live_adapter_time = view.findViewById(R.id.live_adapter_time);
        }
    }
}
