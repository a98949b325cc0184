/*
 * Fills one delivery channel row with a title, a subtitle holding the formatted phone number, and
 * a checkbox that mirrors the selection passed in by the adapter. Both the checkbox and the whole
 * row report the channel's value through the click callback. Each tap is also passed to the
 * analytics click tracker.
 */
package com.melderio.cyvonex.engine.login.verify.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.databinding.VkgLoginItemVerifyCodeFunBinding
import com.melderio.cyvonex.engine.login.utils.PhoneFormatUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelectVerifyCodeFunViewHolder(
    private val context: Context,
    private val binding: VkgLoginItemVerifyCodeFunBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: MessageChannel,
        countryCode: String?,
        phoneNumber: String?,
        selected: Boolean,
        onClick: (value: String) -> Unit
    ) {
        // The old listener is removed before isChecked is set. Otherwise, setting the check on a
        // recycled row would fire the callback of the item it showed before.
        binding.cbFun.setOnCheckedChangeListener(null)
        binding.root.isSelected = selected
        binding.cbFun.isChecked = selected
        // A channel named SMS, in any letter case, gets the localized label. Any other channel
        // name is shown as given.
        binding.tvFunTitle.text = if (model.sendChannel.equals("SMS", true)) {
            context.getString(R.string.code_sms)
        } else {
            model.sendChannel
        }
        binding.tvFunSubtitle.text = context.getString(
            R.string.code_select_subtitle,
            PhoneFormatUtil.formatPhoneLTR(countryCode, phoneNumber)
        )
        binding.cbFun.setOnCheckedChangeListener { v, isChecked ->
            if (isChecked) {
                onClick(model.value)
            } else {
                // Unchecking is refused by setting the box back to checked. The user can change
                // the choice only by picking another row.
                v.isChecked = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.root.setOnClickListener {
            onClick(model.value)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    companion object {

        fun create(parent: ViewGroup): SelectVerifyCodeFunViewHolder {
            return SelectVerifyCodeFunViewHolder(
                parent.context,
                VkgLoginItemVerifyCodeFunBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    }

}
