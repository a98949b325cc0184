/*
 * Supplies RecyclerView rows that each show one ExpandLearningBean image and open its link when
 * tapped. Data arrives through setList, which appends to the backing list. onCreateViewHolder
 * inflates the row, and onBindViewHolder hands the bean at that position to ViewHolder.initData.
 * initData loads the image and installs the click handler. A tap needs a logged-in account;
 * without one it routes to the login screen instead of the link.
 */
package com.melderio.cyvonex.engine.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.ExpandLearningBean;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import router.RouteNavigator;

@Instrumented
public class ExpandLearningAdapter extends RecyclerView.Adapter<ExpandLearningAdapter.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and only grown by setList, so getItemCount starts at 0 and
     * nothing here shrinks it.
     */
    private List<ExpandLearningBean> list;

    public ExpandLearningAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<ExpandLearningBean> list) {
        // Null or empty input returns before notifying, so the rows already shown stay in place.
        if (list == null || list.size() == 0) {
            return;
        }
        // Appends rather than replaces: two calls with 3 beans each leave 6 rows, and the whole
        // list is then redrawn.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ExpandLearningAdapter.ViewHolder holder, int position) {
        holder.initData(context, list.get(position));
    }

    @NonNull
    @Override
    public ExpandLearningAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // For any non-null inflater the instrumented inflate runs. attachToRoot is false because
        // RecyclerView attaches the item view itself.
        View itemView = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.vkg_phone_home_viewholder_expand_learning_child_item, parent, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_viewholder_expand_learning_child_item, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.expand_learning_item_icon);
        }

        /**
         * Runs on every bind, recycled holders included, so the image request and the listener are
         * reset to the current model. The same drawable shows while loading and on failure.
         * Glide's into() replaces any earlier request on imgIcon, so a recycled row does not keep
         * the previous bean's image.
         */
        public void initData(Context con, ExpandLearningBean model) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(con).load(model.getImage())
                    .placeholder(R.drawable.vkg_phone_home_expand_learning_item_icon_placeholder))
                    .error(R.drawable.vkg_phone_home_expand_learning_item_icon_placeholder))
                    .into(imgIcon);

            // The lambda captures this bind's model, and every exit path, both early returns
            // included, ends with trackViewOnClick.
            itemView.setOnClickListener(v -> {
                // A logged-out tap uses the clicked view's context to open login, and never
                // reaches the link check or the trace.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    RouteNavigator.getInstance().build("/user/login")
                            .withBoolean("showClose", true)
                            .withBoolean("fromMain", true)
                            .navigation(v.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // A null or empty link makes the tap do nothing beyond tracking.
                if (TextUtils.isEmpty(model.getLink())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The title is traced before the browser route is built; that navigation() call
                // passes no context.
                PhoneHomeTrace.getInstance().clickHomeRouterExpand(model.getTitle());

                RouteNavigator.getInstance().build("/app/browser")
                        .withString("url", model.getLink())
                        .withBoolean("needBack", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

}
