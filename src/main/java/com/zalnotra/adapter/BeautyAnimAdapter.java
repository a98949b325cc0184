/*
 * Binds each beauty entry into a row that shows either an animation panel loaded from a URL or a
 * named beauty icon, and highlights one selected row. The three clickable children get the row
 * position as tag and this adapter as listener, so the base onClick reports their clicks with that
 * position. setBeauty and setSelectPosition only store values read while binding, so rows change
 * only when they are bound again.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zalnotra.R;
import com.zalnotra.entity.BeautyAnimBean;

import java.util.List;

public class BeautyAnimAdapter extends BaseRecyclerViewAdapter<BeautyAnimBean> {
    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int SelectPosition = 0;
    private boolean isBeauty;

    public BeautyAnimAdapter(Context context, List<BeautyAnimBean> data) {
        super (context, data, R.layout.tk_layout_beauty_item);
    }

    public void setBeauty(boolean beauty) {
        isBeauty = beauty;
    }

    public void setSelectPosition(int SelectPosition) {
        this.SelectPosition = SelectPosition;
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, BeautyAnimBean beautyAnimBean, int pos) {
        holder.getView (R.id.tk_rl_anim).setTag (pos);
        holder.getView (R.id.tk_rl_beauty).setTag (pos);
        holder.getView (R.id.tk_iv_download_beauty).setTag (pos);
        holder.getView (R.id.tk_rl_beauty).setOnClickListener (this);
        holder.getView (R.id.tk_rl_anim).setOnClickListener (this);
        holder.getView (R.id.tk_iv_download_beauty).setOnClickListener (this);
        // The download icon hides once the entry reports it is downloaded.
        holder.getView (R.id.tk_iv_download_beauty).setVisibility (beautyAnimBean.isDownload () ? View.GONE : View.VISIBLE);
        // In beauty mode row 0 still uses the named-icon panel. From position 1 on, rows switch to
        // the animation panel with the image from getImgUrl.
        if (isBeauty && pos > 0) {
            holder.getView (R.id.tk_rl_anim).setVisibility (View.VISIBLE);
            holder.getView (R.id.tk_rl_beauty).setVisibility (View.GONE);
            Glide.with (mContext).load (beautyAnimBean.getImgUrl ()).into (holder.getImageView (R.id.tk_ic_anim_bg));
        } else {
            holder.getView (R.id.tk_rl_anim).setVisibility (View.GONE);
            holder.getView (R.id.tk_rl_beauty).setVisibility (View.VISIBLE);
            holder.getTextView (R.id.tv_beauty_name).setText (beautyAnimBean.getBeautyName ());
            holder.getImageView (R.id.tk_beauty_ic).setImageResource (beautyAnimBean.getImgResDefault ());
        }
        // The selected row gets the highlight color, the selected icon and the select background.
        // Every other row gets white text and cleared backgrounds.
        if (SelectPosition == pos) {
            holder.getTextView (R.id.tv_beauty_name).setTextColor (mContext.getResources ().getColor (R.color.speaker_frame));
            holder.getImageView (R.id.tk_beauty_ic).setImageResource (beautyAnimBean.getImgResSelect ());
            holder.getView (R.id.tk_rl_anim).setBackgroundResource (R.drawable.bg_beauty_select);
        } else {
            holder.getTextView (R.id.tv_beauty_name).setTextColor (mContext.getResources ().getColor (R.color.white));
            holder.getView (R.id.tk_beauty_ic).setBackground (null);
            holder.getView (R.id.tk_rl_anim).setBackground (null);
        }

    }
}
