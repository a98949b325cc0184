/*
 * Edit text, defaulting to the editTextStyle attribute, whose focus is mirrored onto its parent's
 * activated state: the parent is activated on focus gain and deactivated on loss.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.melderio.cyvonex.engine.login.R
import kotlin.jvm.JvmOverloads

class EditTextStudy  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setOnFocusChangeListener { v, hasFocus ->
            (v.parent as ViewGroup).isActivated = hasFocus
        }
    }
}
