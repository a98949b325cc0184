/*
 * Shows a list of image URLs in an old-style BaseAdapter list, wrapping each URL in a Picture when
 * the adapter is built. getView inflates one row layout per recycled view and loads that row's URL
 * into its ImageView with Glide, using the Activity passed to the constructor.
 */
package com.zalnotra.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SendGiftAdapter extends BaseAdapter {

    private Activity activity;
    private List<Picture> pictures = new ArrayList<>();
    
    /**
     * Copies the URL strings in order, one Picture per entry, so positions match the given list; a
     * null list throws NullPointerException on size().
     */
    public SendGiftAdapter(Activity context, List<String> pictureList) {
        super();
        this.activity = context;
        for (int i = 0; i < pictureList.size(); i++) {
            pictures.add(new Picture(pictureList.get(i)));
        }
    }

    @Override
    public int getCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated only when there is no view to reuse; the ViewHolder is stored in
        // the view's tag so later calls skip findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_send_gift_item, null);
            vh.image = convertView.findViewById(R.id.iv_send_gift_item);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Picture p = pictures.get(position);
        // When the Activity is null or destroyed no Glide load starts, so a reused row keeps
        // whatever image it showed before.
        if (activity != null) {
            if (!activity.isDestroyed()) {
                Glide.with(activity).asDrawable().load(p.getImageUrl()).into(vh.image);
            }
        }
       return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView title;
    }

    public class Picture {
        private String image_url;

        public Picture(String image_url) {
            this.image_url = image_url;
        }

        public String getImageUrl() {
            return image_url;
        }
    }

}
