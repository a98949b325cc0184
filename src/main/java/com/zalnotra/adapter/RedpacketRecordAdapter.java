/*
 * Binds red packet records to rows, each showing the user name, the packet count filled into the
 * tk_piece format string, and the creation time formatted as "MM-dd HH:mm" by DataUtil.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;

import com.zalnotra.R;
import com.zalnotra.entity.RedpacketRecordBean;
import com.zalnotra.utils.DataUtil;

import java.util.List;

public class RedpacketRecordAdapter extends BaseRecyclerViewAdapter<RedpacketRecordBean> {

    public RedpacketRecordAdapter(Context context, List<RedpacketRecordBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, RedpacketRecordBean bean, int position) {
        holder.getTextView(R.id.tk_redpacket_user).setText(bean.getUserName());
        holder.getTextView(R.id.tk_redpacket_number).setText(String.format(mContext.getString(R.string.tk_piece), bean.getPacketNum()));
        holder.getTextView(R.id.tk_redpacket_time).setText(DataUtil.onFormatDate("MM-dd HH:mm", bean.getCreatTime()));
        // The divider shows only on the last row; for example, with 5 records only position 4
        // shows it and positions 0 to 3 hide it.
        holder.getView(R.id.view_line1).setVisibility(position != getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
