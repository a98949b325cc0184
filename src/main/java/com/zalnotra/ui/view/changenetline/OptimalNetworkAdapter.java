/*
 * A list adapter for ServiceBean items that highlights the row whose serviceName matches the
 * current one. Tapping a row makes it the current one, tells the item listener and redraws every
 * row, so the highlight moves. For example, with rows A, B and C and serviceName "B", row B shows
 * the selected style; tapping C sets serviceName to C, and after the refresh only C is
 * highlighted.
 */
package com.zalnotra.ui.view.changenetline;

import android.content.Context;
import android.view.View;

import cz.msebera.android.httpclient.util.TextUtils;
import com.zalnotra.R;
import com.zalnotra.adapter.BaseRecyclerViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OptimalNetworkAdapter extends BaseRecyclerViewAdapter<ServiceBean> {
    private Context context;
    /**
     * The name of the highlighted row. The dialog can set it, and a tap replaces it.
     */
    String serviceName;

    public OptimalNetworkAdapter(Context context, List<ServiceBean> list, String serviceName) {
        super(context, list, R.layout.tk_optimal_network_item);
        this.context = context;
        this.serviceName = serviceName;
    }

    @Override
    public void onBindData(final RecyclerViewHolder holder, ServiceBean bean, final int position) {
        // A null entry is skipped and left as it is.
        if (bean == null) return;
        // Holders are not reused, so one row's selected style cannot carry over to another.
        holder.setIsRecyclable(false);

        // If serviceName is null or empty, no row matches and every row is drawn unselected.
        if (!TextUtils.isEmpty(serviceName) && serviceName.equals(bean.serviceName)) {
            holder.getView(R.id.tk_root_view).setBackground(context.getDrawable(R.drawable.bg_f6fbff_4_strok_92c8ff_1));
            holder.getTextView(R.id.tk_tv_service_name).setTextColor(context.getColor(R.color.color_ff232325));
            holder.getImageView(R.id.tk_iv_selected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tk_root_view).setBackground(context.getDrawable(R.drawable.tk_bg_8690ae_4));
            holder.getTextView(R.id.tk_tv_service_name).setTextColor(context.getColor(R.color.color_848493));
            holder.getImageView(R.id.tk_iv_selected).setVisibility(View.INVISIBLE);
        }
        holder.getTextView(R.id.tk_tv_service_name).setText(bean.stringRes);
        // Position is fixed when the row is bound; the full refresh after each tap binds every row
        // again, so the saved positions stay current.
        holder.RootView.setOnClickListener(v -> {
            serviceName = mData.get(position).serviceName;
            // The listener is called before the refresh, so it sees the tapped position while the
            // old highlight is still on screen.
            mListener.onItemClick(this, v, position);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
