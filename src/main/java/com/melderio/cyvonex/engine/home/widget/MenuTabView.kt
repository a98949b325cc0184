/*
 * Tab-bar menu item that inflates its own layout into itself and keeps direct references to an
 * icon, a title and a tips badge. Callers set the icon and title, show or hide the badge, and
 * toggle selection, which is forwarded to the icon and title.
 */
package com.melderio.cyvonex.engine.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melderio.cyvonex.engine.home.R
import com.openrum.sdk.agent.engine.external.Instrumented

@Instrumented
class MenuTabView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at -1 and is never changed inside this class; callers assign it.
     */
    var position: Int = -1
    private val ivMenuIcon: ImageView
    private val tvMenuTitle: TextView
    private val ivMenuTips: ImageView

    init {
        // attachToRoot is true, so the inflated children become children of this FrameLayout; the
        // findViewById calls below rely on that to find the views.
        LayoutInflater.from(context).inflate(R.layout.vkg_phone_home_tab_view_menu_item, this, true)
        ivMenuIcon = findViewById(R.id.iv_menu_icon)
        tvMenuTitle = findViewById(R.id.tv_menu_title)
        ivMenuTips = findViewById(R.id.iv_menu_tips)
    }

    fun hideTips() {
        ivMenuTips.visibility = View.GONE
    }

    fun setIcon(@DrawableRes resId: Int) {
        ivMenuIcon.setImageResource(resId)
    }

    /**
     * Pushes the selected flag down to the icon and title so selector-based resources on them
     * follow the tab state; the tips badge is left as it is.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        ivMenuIcon.isSelected = selected
        tvMenuTitle.isSelected = selected
    }

    fun setTitle(@StringRes resId: Int) {
        tvMenuTitle.setText(resId)
    }

    fun setTitle(title: String) {
        tvMenuTitle.text = title
    }

    fun showTips() {
        ivMenuTips.visibility = View.VISIBLE
    }
}
