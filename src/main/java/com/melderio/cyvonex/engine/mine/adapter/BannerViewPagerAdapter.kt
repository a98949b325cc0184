/*
 * Binds pages of a looping banner pager, where each page loads its image with rounded corners and
 * opens the banner's link route when tapped. A tap needs a non-empty link, records the click by
 * title, and sends users without a saved token to the login route instead of the link. The base
 * class supplies the item list and context, and inflateView creates the page that bindView fills.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingPagerAdapter
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.dto.BannerData
import com.melderio.cyvonex.engine.mine.trace.MineTrace

import router.RouteNavigator

import com.bumptech.glide.Glide

class BannerViewPagerAdapter(
    context: Context, itemList: MutableList<BannerData>, isInfinite: Boolean
) : LoopingPagerAdapter<BannerData>(context, itemList, isInfinite) {

    override fun bindView(view: View?, position: Int, listPosition: Int) {
        val item = itemList[position]

        view?.findViewById<ImageView>(R.id.banner_item)?.setOnClickListener {
            // A null or empty link makes the tap do nothing, not even the trace event.
            item.link?.let {
                if (it.isEmpty()) {
                    return@setOnClickListener
                }
                MineTrace.clickFreeMineBanner(item.title)
                val token: String? = AccountManager.getInstance().tokenPreference
                if (token.isNullOrEmpty()) {
                    RouteNavigator.getInstance().build("/user/login")
                        .navigation(context)
                } else {
                    // The link is used as a route path, not as a web URL.
                    RouteNavigator.getInstance()
                        .build(it)
                        .navigation()
                }
            }
        }

        view?.findViewById<ImageView>(R.id.banner_item)?.apply {
            val adapterContext = this@BannerViewPagerAdapter.context
            // The corner radius comes from the 8dp dimension resource; the same drawable serves as
            // the placeholder while loading and as the error image.
            val cornerRadius = adapterContext.resources.getDimensionPixelSize(R.dimen.config_dp8)
            Glide.with(adapterContext)
                .load(item.image)
                .placeholder(R.drawable.vkg_parent_mine_banner_image_error)
                .error(R.drawable.vkg_parent_mine_banner_image_error)
                .transform(RoundedCorners(cornerRadius))
                .into(this)
        }
    }

    override fun inflateView(viewType: Int, container: ViewGroup?, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.vkg_parent_mine_banner_item, container, false)
    }
}
