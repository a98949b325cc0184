/*
 * Binds the home banner row. It sets an optional small logo, then shows either a static default
 * image or a looping pager of at most five banners with a page indicator. updateData picks the
 * branch from the banner list, and initBind builds a new BannerViewPagerAdapter on every bind. The
 * pager's scroll progress is forwarded to the indicator.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.base.res.ResourcesManager;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingViewPager;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.PageIndicatorView;
import com.melderio.cyvonex.engine.home.PhoneHomeResConfig;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.BannerViewPagerAdapter;
import com.melderio.cyvonex.engine.home.model.BannerOperationModel;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.utils.CollectionUtil;

import java.util.List;

public class BannerViewHolder extends BaseViewHolder<HomeModel> {

    private LoopingViewPager mViewPager;
    private PageIndicatorView mIndicator;
    private ImageView mHkImage;
    private ImageView mLogoImage;
    private BannerViewPagerAdapter adapter;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        mViewPager = itemView.findViewById(R.id.view_hk_pager_banner);
        mIndicator =  itemView.findViewById(R.id.indicator_of_view_pager);
        mHkImage = itemView.findViewById(R.id.image_hk);
        mLogoImage = itemView.findViewById(R.id.image_head);
    }

    @Override
    public void updateData(HomeModel homeModel, int position) {
        super.updateData(homeModel, position);

        int logoRes = PhoneHomeResConfig.getParentHomeSmallLogoImage();
        // The logo is replaced only when the config returns a positive resource id; otherwise the
        // image from the layout stays.
        if(logoRes >0){
            mLogoImage.setImageDrawable(ResourcesManager.INSTANCE.getResources(mLogoImage.getContext()).getDrawable(logoRes,null));
        }
        List<BannerOperationModel> list = homeModel.getBanner();

        if(CollectionUtil.isEmpty(list)){
            initImage();
        }else{
            // Longer lists are cut to their first five entries, so 8 banners become indices 0 to
            // 4; lists of five or fewer are passed unchanged.
            initBind(list.size() > 5 ? list.subList(0,5): list);
        }

    }
    /**
     * Used for a null or empty banner list: shows the default drawable and hides the pager, but
     * keeps the indicator visible with a single dot.
     */
    private void initImage(){
        mHkImage.setImageDrawable(ResourcesManager.INSTANCE.getResources(mHkImage.getContext()).getDrawable(R.drawable.banner_default_image,null));
        mHkImage.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mIndicator.setVisibility(View.VISIBLE) ;
        mIndicator.setCount(1);
    }

    private void initBind(List<BannerOperationModel> list) {
        mHkImage.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        // A single banner hides the indicator; two or more show it.
        if(list.size() <= 1){
            mIndicator.setVisibility(View.GONE) ;

        }else{
            mIndicator.setVisibility(View.VISIBLE) ;
        }
        adapter=new BannerViewPagerAdapter(mContext,list,true);
        mViewPager.setAdapter(adapter);
        // The count is read from the pager after setAdapter, so it reflects the adapter just
        // attached.
        mIndicator.setCount(mViewPager.getIndicatorCount());
        // The indicator position moves only through onIndicatorProgress; the page-change callback
        // does nothing.
        mViewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
                // 修改指示器状态
                mIndicator.setProgress(selectingPosition,progress);
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {

            }
        });
    }

}
