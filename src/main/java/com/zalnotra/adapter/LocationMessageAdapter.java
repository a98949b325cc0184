/*
 * Binds each location entry to a row showing its name and, when the entry is checked, a marker
 * icon, and forwards taps to one listener registered through setOnClickListener. The row views are
 * looked up again on every bind, and the click handler captures that row's bean and position, so
 * the listener receives the tapped entry's abbreviation rather than its display name. Checked
 * state is only read here; updating it is left to whoever handles the callback.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.classroomsdk.bean.LocationMessageBean;
import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LocationMessageAdapter extends BaseRecyclerViewAdapter<LocationMessageBean.DataBean> {
    /**
     * Null until setOnClickListener is called; each row's click handler reads it at tap time, so
     * the listener can be set after the rows are bound.
     */
    private onClickListener onClickListener;
    /**
     * These three view fields are overwritten on each bind, so they refer to the most recently
     * bound row, not to any particular position.
     */
    private TextView translation_language_item_tv;
    private ConstraintLayout translation_language_item_cl;
    private ImageView translation_language_item_iv;
    private Context context;
    private List<LocationMessageBean.DataBean> data;

    public LocationMessageAdapter(Context context, List<LocationMessageBean.DataBean> mList,
                                  int LayoutId) {
        super(context, mList, LayoutId);
        this.data = mList;
        this.context = context;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter<LocationMessageBean.DataBean>.RecyclerViewHolder holder,
                           LocationMessageBean.DataBean bean, final int position) {
        translation_language_item_tv = holder.itemView.findViewById(R.id.translation_language_item_tv);
        translation_language_item_cl = holder.itemView.findViewById(R.id.translation_language_item_cl);
        translation_language_item_iv = holder.itemView.findViewById(R.id.translation_language_item_iv);
        translation_language_item_tv.setText(bean.getName());
        // GONE rather than INVISIBLE, so an unchecked row's marker takes no layout space.
        translation_language_item_iv.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
        translation_language_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LocationMessageAdapter.class);
                // The position passed is the one captured when this row was bound.
                LocationMessageAdapter.this.onClickListener.SelectedLocation(bean.getAbbreviation(), position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public void setOnClickListener(LocationMessageAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void SelectedLocation(String location, int position);
    }
}
