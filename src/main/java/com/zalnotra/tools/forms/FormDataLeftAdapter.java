/*
 * Shows form entries as a vertical list of titles and passes row taps to an optional listener. A
 * selected entry is drawn with a white background and blue text, and any other entry with a
 * transparent background and grey text. The adapter keeps the list it was given rather than a
 * copy, so the owner changes that list in place and then notifies the adapter. The adapter never
 * changes selection flags itself, so a listener that wants highlighting must update the entries
 * and refresh. Tools.isPad picks between a tablet and a phone row layout.
 */
package com.zalnotra.tools.forms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.tools.Tools;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Instrumented
public class FormDataLeftAdapter extends RecyclerView.Adapter<FormDataLeftAdapter.MyRecyclerHolder> {
    private Context mContent;
    /**
     * The same list object the caller passed in. FormDataLeftView passes its own questionDTOList,
     * so that view's clear and addAll calls change what is shown here.
     */
    private List<FormDataBean.DataDTO> list;
    public OnItemClickListener mListener;
    /**
     * Only assigned and read inside onCreateViewHolder, where each call overwrites it.
     */
    private View view;


    public FormDataLeftAdapter(Context mContent, List<FormDataBean.DataDTO> list) {
        this.mContent = mContent;
        this.list = list;
    }

    public class MyRecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_desc;

        public MyRecyclerHolder(View itemView) {
            super(itemView);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores whatever list it is given, so a null list fails here on the first
        // layout pass.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRecyclerHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_desc.setText(list.get(position).getTitle());

        if (list.get(position).isSelected()) {
            holder.tv_desc.setBackgroundResource(R.color.white);
            holder.tv_desc.setTextColor(mContent.getColor(R.color.tk_color_3997F8));
        } else {
            holder.tv_desc.setBackgroundResource(R.color.transparent);
            holder.tv_desc.setTextColor(mContent.getColor(R.color.color_666666));
        }

        // The listener receives the position captured when this row was bound. It matches the list
        // only while every change to the list is followed by a notify call.
        holder.tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // MethodInfo enter and end wrap the whole handler, with the Sensors tracking call
                // just before the end.
                MethodInfo.onClickEventEnter(v, FormDataLeftAdapter.class);
                // With no listener set, a tap does nothing beyond the tracking calls.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }


    @NonNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The tablet and phone row layouts must both contain a TextView with id tv_desc, because
        // the holder looks it up by that id.
        if (Tools.isPad(mContent)) {
            view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent), R.layout.tk_item_form_left, parent, false);
        } else {
            view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent), R.layout.tk_item_form_left_phone, parent, false);
        }
        return new MyRecyclerHolder(view);
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
