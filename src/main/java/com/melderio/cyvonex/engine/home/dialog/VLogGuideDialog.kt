package com.melderio.cyvonex.engine.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.melderio.cyvonex.engine.home.databinding.VkgPhoneHomeDialogVlogGuideBinding
import com.melderio.cyvonex.engine.utils.SharePreUtil

/**
 * Guide to the video list of the home feed, shown once: a tap closes it, and closing it in any way
 * marks it as shown.
 */
class VLogGuideDialog(context: Context) : Dialog(context) {
    companion object {
        const val TAG = "VLogGuideDialog"
        const val KEY_SHOW_VLOG_GUIDE = "showVLogGuide"

        fun isAlreadyShow(context: Context): Boolean {
            return SharePreUtil.getBooleanData(context, KEY_SHOW_VLOG_GUIDE, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = VkgPhoneHomeDialogVlogGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnClickListener { dismiss() }
        setOnDismissListener {
            SharePreUtil.saveBooleanData(context, KEY_SHOW_VLOG_GUIDE, true)
        }
    }
}
