/*
 * Supplies ViewPager pages for a list of VideoItemToMany, six items per page, inflating one layout
 * per page. Each page's root, its rl_videopager_root layout and its placeholder layout are cached
 * in three maps keyed by position, and callers read them through the getters to place video views.
 * destroyItem only detaches a page, so the cached view is reattached when the pager asks for that
 * position again. onDestory empties every map together with the list.
 */
package com.zalnotra.ui.view.videoViewPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalnotra.R;
import com.zalnotra.ui.holder.VideoItemToMany;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;

@Instrumented
public class VideoViewPagerAdapater extends PagerAdapter {

    private ArrayList<VideoItemToMany> list;
    private HashMap<String, RelativeLayout> placeRootMap;
    private HashMap<String, View> videoRootMap;
    private HashMap<String, RelativeLayout> videoMap;
    private Context mContext;

    public VideoViewPagerAdapater(Context context, ArrayList<VideoItemToMany> lists) {
        // The list reference is kept, not copied, so the caller's changes alter getCount and
        // onDestory clears the caller's list.
        this.list = lists;
        this.mContext = context;
        videoRootMap = new HashMap<>();
        placeRootMap = new HashMap<>();
        videoMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages of six, with at least one page: 0 or 6 items give 1, 12 give 2,
        // and 13 give 13 / 6 + 1 = 3.
        return list.size() > 6 ? list.size() % 6 == 0 ? list.size() / 6 : (list.size() / 6 + 1) : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        final View itemView = XMLParseInstrumentation.inflate(mContext, R.layout.tk_item_viewlist, null);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.tk_rl_zhanwei);
        RelativeLayout videoLayout = itemView.findViewById(R.id.rl_videopager_root);
        // A page already cached for this position is returned in place of the fresh inflation, and
        // is added back only if a previous destroyItem detached it.
        if (videoRootMap.get(position + "PAGER_KEY") != null) {
            View cachedView = videoRootMap.get(position + "PAGER_KEY");
            if (cachedView.getParent() == null) {
                container.addView(cachedView);
            }
            return cachedView;
        }

        videoRootMap.put(position + "PAGER_KEY", itemView);
        videoMap.put(position + "PAGER_KEY", videoLayout);
        placeRootMap.put(position + "PLACEHOLDER_KEY", relativeLayout);
        container.addView(itemView);
        // Posted so it runs after itemView is attached; it copies the container's layout width and
        // height onto the page, then measures and requests layout.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = container.getLayoutParams().width;
                layoutParams.height = container.getLayoutParams().height;
                itemView.setLayoutParams(layoutParams);
                int expandSpecs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
                itemView.measure(expandSpecs, expandSpecs);
                itemView.requestLayout();
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Cached pages keep their position; any other object returns POSITION_NONE, so
        // notifyDataSetChanged drops it.
        if (videoRootMap.containsValue(object)) {
            return super.getItemPosition(object);
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

    public HashMap<String, RelativeLayout> getPlaceRootMap() {
        return placeRootMap;
    }

    public HashMap<String, View> getVideoRootMap() {
        return videoRootMap;
    }

    public HashMap<String, RelativeLayout> getVideoMap() {
        return videoMap;
    }

    public void onDestory() {
        videoMap.clear();
        videoRootMap.clear();
        placeRootMap.clear();
        list.clear();
    }
}
