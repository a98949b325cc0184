/*
 * Lists student entries in a RecyclerView as name rows or "add" rows and tracks one toggled
 * selection. setList, setCheckIndex and setItemWidth each change adapter state and then redraw
 * every row. Each ViewHolder reads the adapter's checkIndex and itemWidth while binding, so a
 * row's look depends on the adapter's state at bind time. A row click goes to the registered
 * OnItemListener: type 0 entries call getData with the bean's id and position, and any other type
 * calls addChild.
 */
package com.melderio.cyvonex.engine.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class AllotChildAdapter extends RecyclerView.Adapter<AllotChildAdapter.ViewHolder> {
    /**
     * Adapter position of the selected entry, or -1 when nothing is selected; only a type 0 entry
     * at this position is drawn as selected.
     */
    private int checkIndex = -1;
    private List<AllotStudentBean> list;
    private Context mContext;
    private OnItemListener mOnItemListener;
    /**
     * Maximum width for each name text; it stays 0 until setItemWidth is called.
     */
    private int itemWidth;

    public AllotChildAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Passing the position that is already checked clears the selection, so calling with 3 twice
     * goes from 3 to -1. Every row is redrawn because the previously selected row must also be
     * rebound.
     */
    public void setCheckIndex(int index) {
        if (this.checkIndex == index) {
            this.checkIndex = -1;
        } else {
            this.checkIndex = index;
        }
        notifyDataSetChanged();

    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and the old rows stay on screen. Entries are copied into the
     * adapter's own list, so later changes to the datas list itself are not seen. checkIndex is
     * not reset, so the same position stays selected against the new data.
     */
    public void setList(List<AllotStudentBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.initData(mContext, list.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // inflater is declared as LayoutInflater, so the instanceof test is true for any non-null
        // inflater and inflation goes through XMLParseInstrumentation.inflate.
        View view = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.viewholder_ai_lesson_recy_add_child_item, parent, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.viewholder_ai_lesson_recy_add_child_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextName;
        private final TextView mTextAdd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.recy_ai_lesson_add_child_text_name);
            mTextAdd = itemView.findViewById(R.id.recy_ai_lesson_add_child_text_add);
        }

        /**
         * Holders are recycled across entries of both types, so both views are hidden first and
         * only the one for this entry's type is shown again.
         */
        public void initData(Context context, AllotStudentBean allotStudentBean, int position) {
            mTextName.setVisibility(View.GONE);
            mTextName.setMaxWidth(itemWidth);
            mTextAdd.setVisibility(View.GONE);
            if (allotStudentBean.getType() == 0) {
                mTextName.setVisibility(View.VISIBLE);
                mTextName.setText(allotStudentBean.getEnglishName());
            } else {
                mTextAdd.setVisibility(View.VISIBLE);
            }
            // An add entry at checkIndex never shows as selected, and the else branch clears any
            // selected state left from the holder's previous binding.
            if (position == checkIndex && allotStudentBean.getType() == 0) {
                mTextName.setSelected(true);
            } else {
                mTextName.setSelected(false);
            }
            // The listener is replaced on every bind and captures this binding's bean and
            // position; every state change redraws all rows, so the captured position is
            // refreshed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Enter and end calls bracket the click handler; both run on every path
                    // through it.
                    MethodInfo.onClickEventEnter(v, AllotChildAdapter.class);
                    if (mOnItemListener != null) {
                        if (allotStudentBean.getType() == 0) {
                            mOnItemListener.getData(allotStudentBean.getId(), position);
                        } else {
                            mOnItemListener.addChild();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    /**
     * Row click callback: getData receives the entry id and its adapter position, and addChild
     * receives nothing.
     */
    public interface OnItemListener {
        void getData(long id, int position);

        void addChild();
    }
}
