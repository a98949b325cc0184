/*
 * Shows a single operation banner image loaded with Glide and, when the model has a link, opens
 * that link through the in-app browser route on tap. Rows with no model or an empty image are
 * hidden. Whenever an image is shown, the click listener is replaced or cleared, so a recycled
 * view does not keep a previous model's link.
 */
package com.melderio.cyvonex.engine.home.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.model.BannerOperationModel
import com.melderio.cyvonex.engine.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import router.RouteNavigator

import com.bumptech.glide.Glide

/**
 * 运营模块
 */
class OperationViewHolder(view: View) : BaseViewHolder<BannerOperationModel>(view) {

    private var operationImage: AppCompatImageView = view.findViewById(R.id.operation_image)

    override fun updateData(model: BannerOperationModel?, position: Int) {
        super.updateData(model, position)
        if (model != null && model.image.isNullOrEmpty().not()) {
            operationImage.visibility = View.VISIBLE
            Glide.with(mContext)
                    .load(model.image).placeholder(R.drawable.vkg_phone_home_banner_load_error)
                    .into(operationImage)
            val link = model.link
            // A null link clears the listener; an empty but non-null link keeps a listener that
            // only reports the click to analytics.
            if (link != null) {
                operationImage.setOnClickListener {
                    if (StringUtil.isNotEmpty(link)) {
                        PhoneHomeTrace.getInstance().eventOperationClick(model.title)
                        RouteNavigator.getInstance().build("/app/browser")
                                .withString("url", link).withBoolean("needBack", true)
                                .navigation()
                    }
                    // The analytics click hook runs on every tap, whether or not navigation
                    // happened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                operationImage.setOnClickListener(null)
            }
        } else {
            operationImage.visibility = View.GONE
        }
    }
}
