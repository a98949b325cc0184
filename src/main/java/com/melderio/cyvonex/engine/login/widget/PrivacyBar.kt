/*
 * Consent row made of a checkbox and a policy sentence. At construction the sentence is built as a
 * fixed prefix followed by a highlighted title; the title and color come from the login theme when
 * present. If the CMS helper returns a privacy URL, the title becomes a colored click span;
 * otherwise the whole sentence stays plain.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.theme.LoginModule
import com.melderio.cyvonex.engine.login.utils.PrivacyClickSpan
import kotlin.jvm.JvmOverloads

class PrivacyBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val checkBox: CheckBox
    private val textView: TextView

    /**
     * Reads the checkbox live; no separate checked state is stored.
     */
    val isChecked: Boolean
        get() = checkBox.isChecked

    /**
     * CompoundButton keeps one listener, so each call replaces the previous one.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(listener)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.vkg_login_layout_privacy_protocol, this)
        checkBox = findViewById(R.id.checkbox)
        textView = findViewById(R.id.text)
        displayText(context)
    }

    private fun displayText(context: Context) {
        val prefixText = context.getString(R.string.login_app_register_privacy_prefix)
        var boldText = context.getString(R.string.login_app_register_privacy_highlight)
        var textColor = context.getColor(R.color.common_primary_color)
        LoginModule.theme?.let {
            textColor = it.primaryColor
            // A positive value is treated as a string resource id; zero or below keeps the default
            // highlight text.
            if (it.signUpPolicyTitle > 0) {
                boldText = context.getString(it.signUpPolicyTitle)
            }
        }

        val text = prefixText + boldText
        val spannableString = SpannableString(text)
        val url: String? =
            CMSContentHelper.getInstance()
                .getPrivacy(LoginModule.capacity.privacyWebUrl)

        // The span range covers exactly the title: with a 10-char prefix and a 6-char title it
        // runs from 10 to 16, end exclusive.
        if (url?.isNotEmpty() == true) {
            spannableString.setSpan(
                PrivacyClickSpan(url),
                prefixText.length,
                prefixText.length + boldText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(textColor),
                prefixText.length,
                prefixText.length + boldText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
        // Without a link movement method, TextView does not pass taps to clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
