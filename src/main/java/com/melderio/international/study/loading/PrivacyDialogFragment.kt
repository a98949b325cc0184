/*
 * Shows a privacy consent dialog that back press and outside taps cannot close. It closes through
 * its two buttons, or on its own when created without a callback. Its text is a string resource
 * filled with a CMS-supplied value and a fixed address, then parsed as HTML with tappable links.
 * Either button writes the choice to the "privacy_agree" boolean preference and dismisses. Most
 * lifecycle overrides wrap the superclass call in matching ActivityInfo start and end calls, and
 * several also report to FragmentTrackHelper.
 */
package com.melderio.international.study.loading

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.zalnotra.R
import com.openrum.sdk.agent.engine.external.ActivityInfo
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@Instrumented
class PrivacyDialogFragment(private val callback: PrivacyCallback? = null) : DialogFragment() {

    companion object {
        private const val TAG = "PrivacyDialogFragment"
    }

    interface PrivacyCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startCreateFragment(activity, this)
        super.onCreate(savedInstanceState)
        // setStyle must run here, before onCreateDialog builds the Dialog, or the style is not
        // applied.
        setStyle(STYLE_NO_TITLE, 2132082701)
        VLog.d(TAG, "onCreate this:$this callback: $callback")
        isCancelable = false
        // Without a callback the dialog dismisses itself here
        if (callback == null) {
            VLog.w(TAG, "onCreate callback is null.")
            dismiss()
        }
        // This end call is reached on both branches, so the early-dismiss path still closes the
        // trace opened at the start of onCreate.
        ActivityInfo.endCreateFragment(activity, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // isCancelable covers the fragment, and these two calls also lock the Dialog itself, so
        // neither back press nor a tap outside closes it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<TextView>(R.id.content)
        val btnAgree = view.findViewById<View>(2131362120)
        val btnDisagree = view.findViewById<View>(2131362135)
        val privacy = CMSContentHelper.getInstance()
            .getPrivacy("https://www.study.example/zh-hk/website/service/content/?key=LT40YAR2Z09Y60Y9&header=&faqim=")
        // Format arguments are filled in order, the CMS privacy value first and the fixed address
        // second.
        val text = getString(
            2132017321,
            privacy,
            "https://www.study.example/zh-hk/website/service/content/?key=LTYAXMQE4K038YAL&header=&faqim="
        )
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        content.text = spanned
        // Without LinkMovementMethod the link spans from the parsed HTML would show but not
        // respond to taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        btnAgree.setOnClickListener { clicked ->
            SharePreUtil.saveBooleanData(context, "privacy_agree", true)
            dismiss()
            // Tracking runs after dismiss and still receives the clicked view.
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        btnDisagree.setOnClickListener { clicked ->
            SharePreUtil.saveBooleanData(context, "privacy_agree", false)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The start and end trace calls bracket only the inflation; super.onCreateView is not
        // called.
        ActivityInfo.startTraceFragment(this.javaClass.name)
        val view: View = if(inflater !is LayoutInflater) {
            // The null parent and false attach leave the view unattached, and DialogFragment
            // places it in the dialog.
            inflater.inflate(2131558450, null, false)
        }else{
            XMLParseInstrumentation.inflate(
                inflater,
                2131558450,
                null,
                false
            )
        }
        ActivityInfo.endTraceFragment(this.javaClass.name)
        return view
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        // These overrides share one order: ActivityInfo start, super, FragmentTrackHelper,
        // ActivityInfo end.
        ActivityInfo.startOnHiddenChanged(activity, this, hidden)
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        ActivityInfo.startOnResumeFragment(activity, this)
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
        ActivityInfo.endOnResumeFragment(activity, this)
    }

    @SensorsDataInstrumented
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ActivityInfo.startUserVisibleHint(activity, this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        ActivityInfo.endUserVisibleHint(activity, this, isVisibleToUser)
    }

    override fun onStart() {
        // Unlike the overrides above it, onStart sends nothing to FragmentTrackHelper.
        ActivityInfo.startOnStartFragment(activity, this)
        super.onStart()
        ActivityInfo.endOnStartFragment(activity, this)
    }
}
