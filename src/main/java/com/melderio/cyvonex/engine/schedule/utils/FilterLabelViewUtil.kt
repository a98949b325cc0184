package com.melderio.cyvonex.engine.schedule.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melderio.cyvonex.engine.schedule.R

object FilterLabelViewUtil {

    /**
     * One chip of the filter sheet: shows label, keeps value as its tag; its look follows
     * isSelected.
     */
    fun generateLabelView(context: Context, label: String, value: String): View {
        val textView = TextView(context)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
        ).toInt()
        textView.text = label
        textView.tag = value
        textView.gravity = Gravity.CENTER
        textView.setPadding(padding, 0, padding, 0)
        textView.setBackgroundResource(R.drawable.vkg_schedule_filter_label_bg)
        textView.setTextColor(ContextCompat.getColorStateList(context, R.color.vkg_schedule_filter_label_text))
        return textView
    }
}
