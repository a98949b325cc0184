/*
 * Binds a list of ShareChannel values to items that all use one layout, giving each channel its
 * label and icon. A tap on an item passes that channel to the ChannelClickListener supplied at
 * construction, then records the click with the Sensors Data auto-track helper.
 */
package com.melderio.cyvonex.engine.share.adapter;

import android.content.Context;

import com.melderio.cyvonex.engine.share.R;
import com.melderio.cyvonex.engine.share.model.ShareChannel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.cyvonex.widget.pulltorefresh.SimpleAdapter.MultiTypeAdapter;
import com.cyvonex.widget.pulltorefresh.SimpleAdapter.ViewHolder;

import java.util.ArrayList;

public class ShareChannelAdapter extends MultiTypeAdapter {
    private ChannelClickListener mChannelClickListener;

    /**
     * The listener is invoked on every tap without a null check, so it has to be non-null.
     */
    public ShareChannelAdapter(Context context, ArrayList data, ChannelClickListener mChannelClickListener) {
        super(context, data);
        this.mChannelClickListener = mChannelClickListener;
    }


    @Override
    public int getLayoutIdByType(int viewType) {
        // One layout for every view type, consistent with getItemViewType always returning 0.
        return R.layout.lib_share_item_share_channer;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int positions, Object object) {
        // Every data item must be a ShareChannel; any other object fails this cast.
        ShareChannel channel = (ShareChannel) object;
        // There is no default branch, so a channel without a case leaves the recycled view's
        // previous text and image in place.
        switch (channel) {
            case WeChat:
                holder.setText(R.id.txv_channel_name, mContext.getResources().getString(R.string.lib_share_weixin_friend));
                holder.setImageResource(R.id.img_channel_bg, R.drawable.lib_share_weixin_friend_icon);
                break;
            case Moments:
                holder.setText(R.id.txv_channel_name, mContext.getResources().getString(R.string.lib_share_weixin_timeline));
                holder.setImageResource(R.id.img_channel_bg, R.drawable.lib_share_weixin_timeline_icon);
                break;
            case QQZone:
                holder.setText(R.id.txv_channel_name, mContext.getResources().getString(R.string.lib_share_tencent_zone));
                holder.setImageResource(R.id.img_channel_bg, R.drawable.lib_share_qzone_icon);
                break;
            case Sina:
                holder.setText(R.id.txv_channel_name, mContext.getResources().getString(R.string.lib_share_sina_weibo));
                holder.setImageResource(R.id.img_channel_bg, R.drawable.lib_share_weibo_icon);
                break;
            case DouYin:
                holder.setText(R.id.txv_channel_name, mContext.getResources().getString(R.string.lib_share_douyin));
                holder.setImageResource(R.id.img_channel_bg, R.drawable.lib_share_douyin_icon);
                break;
        }
        // The listener is set again on every bind, so a recycled view reports the channel of its
        // current position; the caller's callback runs before the tracking call.
        holder.itemView.setOnClickListener(v -> {
            mChannelClickListener.click(channel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for all positions.
        return 0;
    }

    /**
     * Receives the channel of the tapped item.
     */
    public interface ChannelClickListener {
        void click(ShareChannel channel);
    }
}
