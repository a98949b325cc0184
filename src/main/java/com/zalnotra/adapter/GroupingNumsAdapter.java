/*
 * Lists the available group counts as text rows and colours the row whose isChecked flag is set
 * differently from the others. A tap hands that row's groupNums string to the subclass through
 * itemClick; the adapter does not change isChecked itself. Rows come from the list passed in, read
 * at bind time.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.entity.GroupingNumsBean;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Instrumented
public abstract class GroupingNumsAdapter extends RecyclerView.Adapter<GroupingNumsAdapter.MyRecyclerHolder> {

    private View view;
    private Context mContent;
    private List<GroupingNumsBean> list;

    public GroupingNumsAdapter(Context context, List<GroupingNumsBean> list) {
        this.mContent = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecyclerHolder holder, @SuppressLint("RecyclerView") int position) {
        // groupNums is a String, so this sets the text directly rather than resolving a resource
        // id.
        holder.tv_group_nums.setText(list.get(position).groupNums);
        // Context.getColor(int) needs API level 23 or higher.
        if (list.get(position).isChecked)
            holder.tv_group_nums.setTextColor(mContent.getColor(R.color.tk_color_3997F8));
        else
            holder.tv_group_nums.setTextColor(mContent.getColor(R.color.color_2C2E33));

        holder.tv_group_nums.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, GroupingNumsAdapter.class);
                // Hands over the count text rather than the position, so the subclass need not
                // index the list.
                itemClick(list.get(position).groupNums);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @NonNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets RecyclerView add the row itself
        // while the row keeps the parent's layout parameters.
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent), R.layout.grouping_nums_adapter, parent, false);
        return new MyRecyclerHolder(view);
    }

    public abstract void itemClick(String nums);

    public class MyRecyclerHolder extends RecyclerView.ViewHolder {
        private final TextView tv_group_nums;

        public MyRecyclerHolder(View itemView) {
            super(itemView);
            tv_group_nums = (TextView) itemView.findViewById(R.id.tv_group_nums);
        }
    }
}
