/*
 * Feeds banner images to a ViewPager as an endlessly looping sequence. getCount reports many times
 * the real item count, and instantiateItem maps any page position back to an item with a modulo.
 * Each page inflates a layout, loads the item's image with Glide, and adds itself to the
 * container. destroyItem removes it again. A tap reports the page's item to the current listener,
 * wrapped in analytics hooks.
 */
package com.cyvonex.app.framework.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import model.BannerItem;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.app.framework.R;

import java.util.List;

import com.bumptech.glide.Glide;

@Instrumented
public class BannerAdapter extends PagerAdapter {

    public List<BannerItem> itemList;

    public void setItemClickListener(BannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BannerItemClickListener itemClickListener;

    public void setItemList(List<BannerItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (itemList == null) {
            return 0;
        }
        if (itemList.size() == 1) {
            return 1;
        }
        // Repeating the list 10000 times lets the pager scroll in either direction for a long
        // time. For example, 3 items give 30000 pages.
        final int count = 10000 * itemList.size();
        // A very large list can make the product overflow to a negative int. In that case no pages
        // are reported.
        if (count < 0) {
            return 0;
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo maps a virtual page to a real item, so with 3 items page 15001 shows item 1.
        // A null or empty list would fail here, but getCount reports no pages in that case.
        final BannerItem item = itemList.get(position % itemList.size());
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        int layoutId = R.layout.lib_framework_layout_item_banner_homepage;
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            // The page is inflated without a parent. It is attached to the container further down,
            // once its image and click handling are set.
            view = inflater.inflate(layoutId, null, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, layoutId, null, false);
        }
        ImageView img = (ImageView) view.findViewById(R.id.img_banner);
        // The same default banner drawable is shown while the image loads and if loading fails.
        Glide.with(container.getContext())
                .load(item.imageUrl)
                .centerCrop()
                .placeholder(R.drawable.lib_framework_icon_default_banner)
                .error(R.drawable.lib_framework_icon_default_banner)
                .dontAnimate()
                .into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BannerAdapter.class);
                // The listener is read when the click happens, not when the page is built. A
                // listener set later therefore also applies to pages already on screen.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object, so identity comparison is enough.
        return view == object;
    }

    public interface BannerItemClickListener {
        void onItemClick(BannerItem item);
    }
}
