/*
 * Binds the brand-info row: one tab per BrandInfoBean, plus a content area with image, title, text
 * and video marker for the selected tab's bean. updateData rebuilds the tabs and the listener on
 * each bind, then reselects the tab that checkIndex held before, so the selection is kept when the
 * holder is bound again. The tab listener fills the content area and sets the image's click
 * action. Beans of type "1" do nothing on click; other beans open the video player when a video
 * URL is present.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.BrandInfoBean;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import router.RouteNavigator;

import com.bumptech.glide.Glide;

public class BrandInfoViewHolder extends BaseViewHolder<HomeModel> {

    private final TabLayout tabLayout;
    private final TextView tvContentTitle;
    private final TextView tvContentContent;
    private final ImageView imgIcon;
    private final ImageView imgVideo;
    /**
     * Position of the tab whose bean is shown in the content area, with -1 meaning none.
     */
    private int checkIndex = -1;

    public BrandInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        tabLayout = itemView.findViewById(R.id.brand_info_tab_layout);
        tvContentTitle = itemView.findViewById(R.id.brand_info_content_tv_title);
        tvContentContent = itemView.findViewById(R.id.brand_info_content_tv_content);
        imgIcon = itemView.findViewById(R.id.brand_info_content_img_icon);
        imgVideo = itemView.findViewById(R.id.brand_info_content_img_video);
    }

    @Override
    public void updateData(HomeModel homeModel, int position) {
        super.updateData(homeModel, position);

        List<BrandInfoBean> brandInfoBeanList = homeModel.getBrandInfo();

        // For a null or empty list the method returns early and leaves the previous tabs and
        // content in place.
        if (brandInfoBeanList == null || brandInfoBeanList.size() == 0) {
            return;
        }

        // Old tabs and listeners are removed first so that a rebind does not duplicate tabs or
        // stack callbacks.
        tabLayout.removeAllTabs();

        tabLayout.clearOnTabSelectedListeners();

        // The old index is saved and then reset to -1 so the reselect during rebuild passes the
        // same-position guard and repaints with the new list; with checkIndex 2, savedIndex
        // becomes 2 and selecting tab 2 later sees 2 != -1 and loads it.
        int savedIndex = checkIndex;
        checkIndex = -1;

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the position already shown only records the tab event and skips
                // reloading.
                if (checkIndex == tab.getPosition()) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                checkIndex = tab.getPosition();

                // Tab positions match list indexes because the tabs are added in list order below.
                BrandInfoBean brandInfoBean = brandInfoBeanList.get(checkIndex);

                Glide
                        .with(mContext)
                        .load(brandInfoBean.getImage())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(mContext, 16))))
                        .placeholder(R.drawable.vkg_phone_home_brand_info_content_img_placeholder)
                        .error(R.drawable.vkg_phone_home_brand_info_content_img_placeholder)
                        .into(imgIcon);

                tvContentTitle.setText(brandInfoBean.getTitle());

                tvContentContent.setText(brandInfoBean.getContent());

                // Only type "1" hides the video marker; any other value, including null, shows it.
                if (TextUtils.equals("1", brandInfoBean.getType())) {
                    imgVideo.setVisibility(View.GONE);
                } else {
                    imgVideo.setVisibility(View.VISIBLE);
                }

                // The image's listener is replaced on each selection and captures the selected
                // bean.
                imgIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BrandInfoViewHolder.class);
                        if (TextUtils.equals("1", brandInfoBean.getType())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        // An empty video URL means no navigation, but tracking is still ended
                        // below.
                        if (!TextUtils.isEmpty(brandInfoBean.getVideo())) {
                            // 跳转播放器
                            RouteNavigator.getInstance().build("/media/videoPlayer")
                                    .withString("video_url", brandInfoBean.getVideo())
                                    .withBoolean("needBack", true)
                                    .navigation();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                    }
                });
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (BrandInfoBean brandInfoBean: brandInfoBeanList) {
            // Each tab uses a custom view with its content description cleared and its text taken
            // from the bean's tab title.
            TabLayout.Tab newTab = tabLayout.newTab().setCustomView(R.layout.vkg_phone_home_tab_view_video_tag).setContentDescription(null).setText(brandInfoBean.getTabTitle());
            // Returning true consumes long presses on the tab view.
            newTab.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            tabLayout.addTab(newTab);
            // TabLayout selects the first tab added to an empty layout, so with savedIndex -1 the
            // first bean is shown; a savedIndex past the new list's end matches no tab and leaves
            // that first tab selected.
            if (newTab.getPosition() == savedIndex) {
                tabLayout.selectTab(newTab);
            }
        }
    }
}
