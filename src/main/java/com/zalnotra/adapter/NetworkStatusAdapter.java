/*
 * Feeds a ListView with each other participant's upload and download bitrate, packet loss and
 * delay. The constructor takes the caller's list object and removes from it every entry whose peer
 * id matches the local user, moving those entries into netWorkBeans. getView then formats each
 * remaining bean through NetworkStatusPopupWindow helpers. Rows are reused through a ViewHolder
 * stored in the view tag.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.entity.UpAndDownNetWorkBean;
import com.zalnotra.setting.NetworkStatusPopupWindow;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class NetworkStatusAdapter extends BaseAdapter {

    public Context context;
    /**
     * The empty initial list is replaced by the constructor's argument, so this adapter and the
     * caller share and modify one list.
     */
    public List<UpAndDownNetWorkBean> networkStatusBeans = new ArrayList<UpAndDownNetWorkBean>();

    /**
     * Holds the local user's own entries removed from the display list.
     */
    public List<UpAndDownNetWorkBean> netWorkBeans = new ArrayList<UpAndDownNetWorkBean>();

    public NetworkStatusAdapter(Context context, List<UpAndDownNetWorkBean> networkStatusBeans) {
        this.context = context;
        this.networkStatusBeans = networkStatusBeans;
        //将自己的数据从列表中移出
        for (int i = 0; i < this.networkStatusBeans.size(); i++) {
            if (this.networkStatusBeans.get(i).getPeerId().equals(TKUserUtil.mySelf().getPeerId())) {
                netWorkBeans.add(this.networkStatusBeans.get(i));
            }
        }
        // removeAll drops every element equal to a collected one, including duplicates.
        this.networkStatusBeans.removeAll(netWorkBeans);
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return networkStatusBeans.size();
    }

    /**
     * Row data is read directly from networkStatusBeans by position, not through getItem.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its views cached in a ViewHolder tag. A recycled row reuses
        // that holder and only has its texts reset.
        if (convertView == null) {
            convertView = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.network_status_adapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_network_item_name = convertView.findViewById(R.id.tv_network_item_name);
            viewHolder.tv_up_network_item = convertView.findViewById(R.id.tv_up_network_item);
            viewHolder.tv_down_network_item = convertView.findViewById(R.id.tv_down_network_item);
            viewHolder.tv_up_packet_loss_item = convertView.findViewById(R.id.tv_up_packet_loss_item);
            viewHolder.tv_down_packet_loss_item = convertView.findViewById(R.id.tv_down_packet_loss_item);
            viewHolder.tv_up_network_delay_item = convertView.findViewById(R.id.tv_up_network_delay_item);
            viewHolder.tv_down_network_delay_item = convertView.findViewById(R.id.tv_down_network_delay_item);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_network_item_name.setText(networkStatusBeans.get(position).getNickName());
        viewHolder.tv_up_network_item.setText(NetworkStatusPopupWindow.bit2kbps(networkStatusBeans.get(position).getUpBitsPerSecond()));
        viewHolder.tv_down_network_item.setText(NetworkStatusPopupWindow.bit2kbps(networkStatusBeans.get(position).getDownBitsPerSecond()+""));
        // Upload totals arrive as strings and are parsed with Long.parseLong, which throws
        // NumberFormatException on non-numeric text. Download totals are passed as they are.
        viewHolder.tv_up_packet_loss_item.setText(NetworkStatusPopupWindow.packetsLost(Long.parseLong(networkStatusBeans.get(position).getUpTotalPackets()),Long.parseLong(networkStatusBeans.get(position).getUpPacketsLost())));
        viewHolder.tv_down_packet_loss_item.setText(NetworkStatusPopupWindow.packetsLost(networkStatusBeans.get(position).getDownTotalPackets(),networkStatusBeans.get(position).getDownPacketsLost()));
        // Upload delay is parsed as an int, and any non-positive value shows as "0ms". For
        // example, "-1" gives "0ms" and "35" gives "35ms".
        viewHolder.tv_up_network_delay_item.setText(Integer.parseInt(networkStatusBeans.get(position).getUpTurrentDelay()) > 0 ? networkStatusBeans.get(position).getUpTurrentDelay() + "ms" : 0 + "ms");
        if (networkStatusBeans.get(position).getDownCurrentDelay() > 0){
            viewHolder.tv_down_network_delay_item.setText(networkStatusBeans.get(position).getDownCurrentDelay()+"ms");
        }else {
            viewHolder.tv_down_network_delay_item.setText(0+"ms");
        }

        return convertView;
    }

    public class ViewHolder {
        TextView tv_network_item_name, tv_up_network_item, tv_down_network_item, tv_up_packet_loss_item,
                tv_down_packet_loss_item, tv_up_network_delay_item, tv_down_network_delay_item ;
    }
}
