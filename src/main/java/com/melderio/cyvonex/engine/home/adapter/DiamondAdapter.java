/*
 * Shows a grid of icon shortcuts through a ListAdapter, so each submitted list is diffed with
 * DiffCallback and only changed rows are rebound. Each bind sets the button text and loads the
 * icon with Glide. A click checks the link first; it records a trace event, sends the user to
 * login when the entry needs login and the stored token is empty, and otherwise opens http(s)
 * links in the in-app browser and hands any other link to RouterProxy. Entries with an empty link
 * do nothing on click except the analytics call.
 */
package com.melderio.cyvonex.engine.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.DiamondBean;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import router.RouteNavigator;
import com.bumptech.glide.Glide;

@Instrumented
public class DiamondAdapter extends ListAdapter<DiamondBean, DiamondAdapter.DiamondViewHolder> {

    public DiamondAdapter() {
        // The ListAdapter base holds the current list and uses this callback to work out which
        // rows changed between submitted lists.
        super(new DiffCallback());
    }

    @NonNull
    @Override
    public DiamondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used because this adapter keeps no context of its own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = !(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.vkg_phone_home_viewholder_diamond_grid_item, parent, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_viewholder_diamond_grid_item, parent, false);
        return new DiamondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiamondViewHolder holder, int position) {
        // getItem reads from the list last submitted to the ListAdapter base, not from a field of
        // this class.
        DiamondBean item = getItem(position);
        holder.mTextView.setText(item.getBtnText());
        Glide.with(holder.mIconView.getContext())
                .load(item.getIconLink())
                .into(holder.mIconView);

        // The lambda captures this bind's item; a content change found by DiffCallback triggers a
        // rebind and so a fresh listener.
        holder.itemView.setOnClickListener(v -> {

            String url = item.getLink();
            if (TextUtils.isEmpty(url)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //视觉跟踪
            PhoneHomeTrace.getInstance().eventDiamondClick(String.valueOf(item.getId()),item.getBtnText(),item.getLink());
            // The trace above fires before this check, so a click that is redirected to login is
            // still recorded. Login state is judged by an empty token, and the shortcut's link is
            // not opened after the redirect.
            if(item.getNeedLogin() && AccountManager.getInstance().getToken().isEmpty()){
                RouteNavigator.getInstance().build("/user/login").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The prefix check is case-sensitive, so a link starting with "HTTPS:" goes to
            // RouterProxy instead of the browser route.
            if (url.startsWith("https:") || url.startsWith("http:")) {
                RouteNavigator.getInstance().build("/app/browser")
                        .withBoolean("needBack", true)
                        .withString("url", url)
                        .navigation();
            } else {
                RouterProxy.disPatcherRouteNavigation(url);

            }
            // Every exit from the handler ends with this tracking call, including both early
            // returns above.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    /**
     * Two beans count as the same item when their ids match. Their contents count as equal when
     * the shown text, icon, link and login flag match.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<DiamondBean> {
        @Override
        public boolean areItemsTheSame(@NonNull DiamondBean oldItem, @NonNull DiamondBean newItem) {
            // Objects.equals compares the ids by value and also matches two null ids, so a changed
            // id counts as a removal plus an insertion, not an update.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DiamondBean oldItem, @NonNull DiamondBean newItem) {
            return Objects.equals(oldItem.getBtnText(), newItem.getBtnText())
                    && Objects.equals(oldItem.getIconLink(), newItem.getIconLink())
                    && Objects.equals(oldItem.getLink(), newItem.getLink())
                    && Objects.equals(oldItem.getNeedLogin(), newItem.getNeedLogin());
        }
    }

    /**
     * The views are public fields so that onBindViewHolder can set them directly; they are looked
     * up once when the holder is created.
     */
    public static class DiamondViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIconView;
        public TextView mTextView;

        public DiamondViewHolder(@NonNull View itemView) {
            super(itemView);
            mIconView = itemView.findViewById(R.id.iv_icon);
            mTextView = itemView.findViewById(R.id.tv_title);
        }
    }
}
