/*
 * Compound view that inflates a title-and-count layout into itself and sets its two text fields.
 * The count setters turn numbers into text, and whole values are shown without a decimal part.
 */
package com.melderio.cyvonex.engine.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.melderio.cyvonex.engine.mine.R

class ClassHourPieceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val titleView: TextView
    private val countView: TextView

    init {
        // Passing this as the root attaches the inflated views as children. Because of that, the
        // findViewById calls below can only find them after this line runs.
        LayoutInflater.from(context).inflate(R.layout.vkg_parent_mine_layout_item_class_hour_text, this)
        titleView = findViewById(R.id.tv_title)
        countView = findViewById(R.id.tv_count)
    }

    fun setTitle(@StringRes text: Int) {
        titleView.setText(text)
    }

    fun setCount(count: Int) {
        countView.text = count.toString()
    }

    fun setTitle(text: CharSequence) {
        titleView.text = text
    }

    /**
     * The integer form is used when the value has no fractional part. For example, 3.0 shows "3"
     * and 2.5 stays "2.5". A value too large for Int clamps in toInt(), fails the comparison and
     * keeps its own toString().
     */
    fun setCount(count: Number) {
        countView.text = if (count.toInt().toDouble() == count.toDouble()) {
            count.toInt()
        } else {
            count
        }.toString()
    }
}
