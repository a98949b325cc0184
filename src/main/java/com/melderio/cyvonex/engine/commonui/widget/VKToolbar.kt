/*
 * Header bar that inflates the common header layout into itself and keeps its title text, back
 * button and menu slot. Callers set the title from a string or a resource id and append views into
 * the menu container.
 */
package com.melderio.cyvonex.engine.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melderio.cyvonex.engine.commonui.R
import com.melderio.cyvonex.engine.commonui.view.VKNavBackButton
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

@Instrumented
class VKToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val inflater: LayoutInflater
    private val titleView: TextView
    private val navBackButton: VKNavBackButton
    private val menuContainer: FrameLayout

    init {
        inflater = LayoutInflater.from(context)
        // Attaching to this view makes the header's views children of the toolbar. This must
        // happen before the lookups below, because requireViewById throws when an id is missing.
        XMLParseInstrumentation.inflate(inflater, R.layout.common_normal_header, this, true)

        titleView = requireViewById<TextView>(R.id.tv_title)
        navBackButton = requireViewById<VKNavBackButton>(R.id.iv_back)
        menuContainer = requireViewById<FrameLayout>(R.id.menu_container)
    }

    fun addMenuView(view: View) {
        menuContainer.addView(view)
    }

    /**
     * The params apply within the menu container, which is a FrameLayout.
     */
    fun addMenuView(view: View, params: FrameLayout.LayoutParams) {
        menuContainer.addView(view, params)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * The Int overload treats its argument as a string resource id.
     */
    fun setTitle(titleRes: Int) {
        titleView.setText(titleRes)
    }
}
