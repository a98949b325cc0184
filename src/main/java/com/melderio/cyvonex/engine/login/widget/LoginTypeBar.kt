/*
 * Two-tab switcher between phone and email login, inflated from its own layout. Tapping either
 * label calls switch, which bolds the chosen label, moves a bottom indicator drawable under it and
 * notifies the listener. Repeating the current choice does nothing. Phone is selected during
 * construction, before any listener can be registered.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melderio.cyvonex.engine.login.R
import kotlin.jvm.JvmOverloads

class LoginTypeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val phoneTextView: TextView
    private val emailTextView: TextView
    private val indicatorDrawable: Drawable?

    private var currentType: LoginType? = null
    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this and currentType are
     * set to null before init calls switch; placed after init, they would erase the state switch
     * set.
     */
    private var onChangedListener: OnChangedListener? = null

    fun setOnChangedListener(listener: OnChangedListener) {
        onChangedListener = listener
    }

    fun switch(loginType: LoginType) {
        // currentType starts null, so the first call always proceeds; later calls with the same
        // type return without notifying.
        if (currentType == loginType) {
            return
        }
        currentType = loginType
        val ccode = emailTextView.fontFeatureSettings
        if (loginType == LoginType.EMAIL) {
            emailTextView.setTypeface(emailTextView.typeface, Typeface.BOLD)
            phoneTextView.setTypeface(Typeface.create(phoneTextView.typeface, Typeface.NORMAL))
            phoneTextView.setCompoundDrawables(null, null, null, null)
            emailTextView.setCompoundDrawables(null, null, null, indicatorDrawable)
        } else {
            emailTextView.setTypeface(Typeface.create(emailTextView.typeface, Typeface.NORMAL))
            phoneTextView.setTypeface(phoneTextView.typeface, Typeface.BOLD)
            phoneTextView.setCompoundDrawables(null, null, null, indicatorDrawable)
            emailTextView.setCompoundDrawables(null, null, null, null)
        }
        onChangedListener?.onLoginTypeChanged(loginType)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.vkg_login_study_layout_login_type, this)
        phoneTextView = findViewById<TextView>(R.id.tv_login_phone).apply {
            setOnClickListener { switch(LoginType.PHONE) }
        }
        emailTextView = findViewById<TextView>(R.id.tv_login_mail).apply {
            setOnClickListener { switch(LoginType.EMAIL) }
        }
        indicatorDrawable =
            ContextCompat.getDrawable(context, R.drawable.vkg_login_study_shape_indicator)
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws with the drawable's own
        // bounds, so they are set once here to its minimum size.
        indicatorDrawable?.setBounds(
            0,
            0,
            indicatorDrawable.minimumWidth,
            indicatorDrawable.minimumHeight
        )
        switch(LoginType.PHONE)
    }

    enum class LoginType {
        EMAIL, PHONE
    }

    interface OnChangedListener {
        fun onLoginTypeChanged(loginType: LoginType)
    }
}
