/*
 * A RecyclerView adapter lists AnthologyBean items, showing each item's title and duration in one
 * row. It marks one row as selected and passes row clicks to an optional listener with the row's
 * position. setNewData replaces the whole list and setSelectPosition moves the highlight. Both
 * redraw every row.
 */
package com.zalnotra.weplayer.videocontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Instrumented
public class AnthologyAdapterList  extends RecyclerView.Adapter<AnthologyAdapterList.ViewHolder> {
        private Context context;
        /**
         * The default of 0 highlights the first row until setSelectPosition is called.
         */
        private int selectPosition = 0;
        private List<AnthologyBean> data = new ArrayList<>();
        /**
         * This holds only the most recently inflated row view.
         */
        private View view;
        private int layoutResId;

        @Override
        public int getItemCount() {
            return this.data.size();
        }

        public void setNewData(List<AnthologyBean> data) {
            // The caller's list is kept by reference, so later changes to it show on the next
            // bind. Passing null makes getItemCount throw.
            this.data = data;
            notifyDataSetChanged();
        }

        public AnthologyAdapterList(int layoutResId, Context context) {
            this.layoutResId = layoutResId;
            this.context = context;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        public OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            // Rebinding every row is what clears the old row's selected state. A single-item
            // update here would leave two rows highlighted.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, @SuppressLint("RecyclerView") int position ) {
            holder.textView.setText(data.get(position).getTitle());
            holder.tv_time.setText(data.get(position).getDuration());
            //判断 getLayoutPosition 下标 是否是当前点击选择的下标
            holder.textView.setSelected(selectPosition == holder.getLayoutPosition());
            holder.textView.setOnClickListener(new View.OnClickListener() {

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Instrumentation enter and end calls surround the listener call so the
                    // tracked click spans it.
                    MethodInfo.onClickEventEnter(v, AnthologyAdapterList.class);
                    if (onItemClickListener != null) {
                        // The position is captured when the row is bound. It stays current because
                        // every data or selection change rebinds all rows.
                        onItemClickListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

        @NonNull
        @NotNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The inflater is always a LayoutInflater, so inflation goes through
            // XMLParseInstrumentation. Passing false for attachToRoot lets RecyclerView attach the
            // row itself.
            view = !(layoutInflater instanceof LayoutInflater) ? layoutInflater.inflate(layoutResId, parent, false)
                    : XMLParseInstrumentation.inflate(layoutInflater, layoutResId, parent, false);
            return new ViewHolder(view);
        }

        public   class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            TextView tv_time;

            public ViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                // The row layout must contain tv_rate and tv_time, or findViewById returns null
                // and onBindViewHolder throws.
                textView = (TextView) itemView.findViewById(R.id.tv_rate);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            }
        }
}
