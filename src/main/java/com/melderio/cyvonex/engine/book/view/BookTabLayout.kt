/*
 * TabLayout in which each tab made through newTab gets a custom view inflated from
 * book_tab_layout.
 */
package com.melderio.cyvonex.engine.book.view

import android.content.Context
import android.util.AttributeSet
import com.melderio.cyvonex.engine.book.R
import com.google.android.material.tabs.TabLayout

class BookTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {
    override fun newTab(): Tab {
        val tab = super.newTab()
        tab.setCustomView(R.layout.book_tab_layout) // 加载 TabUI
        return tab
    }
}
