/*
 * Supplies the pages of a looping banner carousel. Each page is inflated from the banner item
 * layout and bound to one BannerData by its list position. Binding loads the banner image with
 * Glide, with rounded corners and a fallback drawable. It also wires a click that logs the banner
 * title and routes either to the banner's link or, when no token is stored, to the login route.
 */
package com.melderio.cyvonex.engine.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingPagerAdapter
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.model.BannerData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bumptech.glide.Glide
import router.RouteNavigator

class FreeBannerViewPagerAdapter(
    context: Context,
    itemList: List<BannerData>,
    isInfinite: Boolean
) : LoopingPagerAdapter<BannerData>(context, itemList, isInfinite) {
    /**
     * Passing the container with attachToRoot false lets the inflated root take layout params from
     * the container without adding the view to it here.
     */
    override fun inflateView(viewType: Int, container: ViewGroup?, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.banner_viewpager_item, container, false)
    }

    override fun bindView(convertView: View?, listPosition: Int, viewType: Int) {
        // listPosition is used directly as an index into itemList, so it must lie in 0 until
        // itemList.size.
        val data = itemList[listPosition]
        val bannerImageView = convertView?.findViewById<ImageView>(R.id.banner_item)
        bannerImageView?.setOnClickListener { v: View? ->
            val link = data.link
            // With a null or empty link the click only reaches the analytics tracker: the title is
            // not logged and nothing is navigated.
            if (link.isNullOrEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            PhoneHomeTrace.getInstance().clickFreeHomeBanner(data.title)
            // Logged-out users are sent to the login page instead of the banner link
            if (AccountManager.getInstance().tokenPreference.isNullOrEmpty()) {
                // This branch passes the adapter's context to navigation, while the logged-in
                // branch calls navigation() with no context.
                RouteNavigator.getInstance().build("/user/login").navigation(context)
            } else {
                RouteNavigator.getInstance().build(link).navigation()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Nothing is loaded when convertView is null or has no banner_item ImageView; the corner
        // radius is the config_dp8 dimension in pixels.
        if (bannerImageView != null) {
            Glide.with(context).load(data.image)
                .placeholder(R.drawable.vkg_phone_home_banner_load_error)
                .error(R.drawable.vkg_phone_home_banner_load_error)
                .transform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.config_dp8)))
                .into(bannerImageView)
        }
    }

}
