/*
 * Menu row view that inflates its layout and then applies two XML attributes. android:title
 * becomes the row text, and showLine decides whether the divider view is shown or removed.
 */
package com.melderio.cyvonex.engine.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.melderio.cyvonex.engine.mine.R

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val titleView: TextView
    private val lineView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.vkg_parent_mine_layout_menu_item, this)
        titleView = findViewById(R.id.tv_title)
        lineView = findViewById(R.id.line)

        // Attributes are read after inflation because they write into the child views found above.
        // recycle() at the end releases the TypedArray, so nothing may read from it afterwards.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MenuItemView,
            defStyleAttr,
            defStyleRes).run {
            val text = getString(R.styleable.MenuItemView_android_title)
            // showLine defaults to true, so the divider shows unless the XML sets it to false.
            // When false, GONE also drops the divider's space from the layout.
            val showLine = getBoolean(R.styleable.MenuItemView_showLine, true)
            lineView.visibility = if (showLine) View.VISIBLE else View.GONE
            titleView.text = text
            recycle()
        }
    }
}
