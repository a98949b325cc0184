/*
 * A LinearLayout that inflates a banner layout holding a BannerViewPager and drives it from a list
 * of BannerItem. setBannerItemList skips null input and lists equal to the current one. Otherwise
 * it refills the internal list, pushes that list into a lazily created BannerAdapter, and sets up
 * the pager. Setup starts the pager in the middle of the adapter's repeated range and turns
 * auto-scroll on only when there is more than one item.
 */
package com.cyvonex.app.framework.widget.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.BannerItem;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.app.framework.R;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BannerLayout extends LinearLayout {

    /** ViewPager */
    public BannerViewPager viewPager;

    /** 数据适配器 */
    public BannerAdapter adapter;

    /** 当前位置 */
    public int currentIndex = 0;

    /** List<BannerItem> bannerItems */
    public List<BannerItem> bannerItems = new ArrayList<BannerItem>();
    
    public BannerLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        inflateLayout();
    }

    public void setBannerItemList(List<BannerItem> itemList) {
        // Null input leaves the current banners untouched.
        if(itemList == null) return;
        
        // Skipping unchanged data keeps the current page and the auto-scroll timer from being
        // reset when the same list is set again.
        if (!isItemListChanged(itemList, bannerItems))
            return;

        // Items are copied into this layout's own list, so the adapter never holds the caller's
        // list.
        clearBannerItems();
        // 添加Banner item
        for (BannerItem item : itemList) {
            bannerItems.add(item);
        }
        updateAdapter();
        setupViewPager();
    }

    /**
     * 判断新旧数据是否有变化
     */
    public final boolean isItemListChanged(@NonNull List<BannerItem> newList, @NonNull List<BannerItem> oldList) {
        // Lists differ if their sizes differ, or if any pair at the same index differs in
        // imageUrl, content or type. A reordered list therefore counts as changed.
        int newSize = newList.size();
        int oldSize = oldList.size();
        
        if(newSize != oldSize) return true;

        for (int i = 0; i < newSize; i++) {
            BannerItem newItem = newList.get(i);
            BannerItem oldItem = oldList.get(i);
            if (!TextUtils.equals(newItem.imageUrl, oldItem.imageUrl)) {
                return true;
            }
            if (!TextUtils.equals(newItem.content, oldItem.content)) {
                return true;
            }
            if(newItem.type != oldItem.type) {
                return true;
            }
        }
        return false;
    }
    /**
     * 清理当前的banner items，以便可以接收新的banner数据
     */
    public final void clearBannerItems() {
        bannerItems.clear();
    }

    public interface OnItemClickListener {
    }

    /**
     * 不保存监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {

    }

    public void setupViewPager() {
        // An empty list returns before any adapter is attached to the pager.
        if (this.bannerItems == null || this.bannerItems.size() == 0) {
            return;
        }
        viewPager.setAdapter(adapter);
        if (this.bannerItems.size() <= 1) {
            // With a single item the adapter reports only one page, so page 0 is the only valid
            // position.
            viewPager.setCurrentItem(0);
        } else {
            // The adapter reports 10000 times the item count, so this is its midpoint. Because
            // 5000 × size is a multiple of size, it shows item 0. With 4 items the start page is
            // 20000, and 20000 % 4 = 0.
            viewPager.setCurrentItem(5000 * this.bannerItems.size());//默认设为从中间开始
        }
        if (this.bannerItems.size() > 1) {
            viewPager.setScroll(true);
            viewPager.startAutoScroll();
        } else {
            viewPager.setScroll(false);
            viewPager.stopAutoScroll();
        }
    }

    public final void updateAdapter() {
        // The adapter is created once and reused. Later updates only swap in the list and notify
        // the pager.
        if (adapter == null) {
            adapter = new BannerAdapter();
            adapter.setItemClickListener(new BannerAdapter.BannerItemClickListener() {
                @Override
                public void onItemClick(BannerItem item) {
                    // 点击事件不再向外传递
                }
            });
        }
        // The adapter gets the same list object this layout refills, so the list must be refilled
        // before notifyDataSetChanged is called.
        adapter.setItemList(bannerItems);
        adapter.notifyDataSetChanged();
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = R.layout.lib_framework_layout_banner;
        if (!(inflater instanceof LayoutInflater)) {
            inflater.inflate(layoutId, this);
        } else {
            XMLParseInstrumentation.inflate(inflater, layoutId, this);
        }
        // The inflated layout must contain a BannerViewPager with this id, or the cast or the
        // calls that follow will fail.
        viewPager = (BannerViewPager) findViewById(R.id.banner_viewpager);
        // Two pages stay alive on each side of the current one.
        viewPager.setOffscreenPageLimit(2);
    }
}
