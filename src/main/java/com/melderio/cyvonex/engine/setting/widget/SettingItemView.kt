/*
 * A settings row view that inflates a fixed layout into itself and sets its title, subtitle,
 * divider and trailing control from XML attributes. The item_type attribute picks an ItemType by
 * its ratio, and that type decides whether the right arrow or the toggle button is visible. Every
 * constructor calls init, which binds all child views, so the public setters and listeners assume
 * construction has finished and act directly on those children.
 */
package com.melderio.cyvonex.engine.setting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ToggleButton

import com.melderio.cyvonex.engine.setting.R
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation

import java.util.NoSuchElementException

@Instrumented
class SettingItemView : FrameLayout {

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var arrowRight: View
    private lateinit var toggleView: ToggleButton
    /**
     * Set only in init once a matching type is found; switchItemType does not update it.
     */
    private lateinit var itemType: ItemType

    /**
     * A null context fails immediately at the !! in the super call, before init runs.
     */
    constructor(context: Context?) : super(context!!) {
        init(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = LayoutInflater.from(context)
        XMLParseInstrumentation.inflate(inflater, R.layout.vkg_settings_layout_item_setting, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.sub_title)
        arrowRight = findViewById(R.id.arrow_right)
        toggleView = findViewById(R.id.toggle_btn)
        val divider = findViewById<View>(R.id.divider)
        // When attrs is null and defStyleAttr is 0, only defaults apply: no title or subtitle, the
        // NORMAL type and a visible divider.
        val typedArray =
            context?.obtainStyledAttributes(attrs, R.styleable.SettingItemView, defStyleAttr, 0)
        val title = typedArray?.getString(R.styleable.SettingItemView_android_text)
        val subTitle = typedArray?.getString(R.styleable.SettingItemView_android_subtitle)
        // Defaults to NORMAL's ratio of 1, so rows without item_type show the arrow.
        val itemTypeIndex =
            typedArray?.getInt(R.styleable.SettingItemView_item_type, ItemType.NORMAL.ratio)
        val showDivider = typedArray?.getBoolean(R.styleable.SettingItemView_show_divider, true) ?: true
        // Every value is read before this call, because the TypedArray must not be used after
        // recycling.
        typedArray?.recycle()

        divider.visibility = if (showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Example: item_type 2 matches TOGGLE, which hides the arrow and shows the toggle.
        for (itemType in ItemType.values()) {
            if (itemType.ratio == itemTypeIndex) {
                this.itemType = itemType
                switchItemType(itemType)
                // Title and subtitle are applied only when given, so otherwise the layout's own
                // text stays.
                title?.let { setText(it) }
                subTitle?.let { setSubTitle(it) }
                return
            }
        }
        // Reached when item_type holds a value no ItemType has, such as 3, so construction fails
        // instead of leaving itemType uninitialized.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        toggleView.setOnCheckedChangeListener(listener)
    }

    fun setSubTitle(text: CharSequence) {
        subtitleView.text = text
    }

    fun getText(): CharSequence = titleView.text

    fun setText(text: CharSequence) {
        titleView.text = text
    }

    fun switchItemType(itemType: ItemType) {
        if (itemType == ItemType.NORMAL) {
            arrowRight.visibility = VISIBLE
            toggleView.visibility = GONE
        } else if (itemType == ItemType.TOGGLE) {
            arrowRight.visibility = GONE
            toggleView.visibility = VISIBLE
        }
    }

    /**
     * Listens for clicks on the toggle itself, separately from the checked-change listener; both
     * can be set at once.
     */
    fun setToggleClickListener(listener: OnClickListener) {
        toggleView.setOnClickListener(listener)
    }

    /**
     * Changing the state here also fires any listener set through setOnCheckedChangeListener, if
     * the state actually changes.
     */
    fun setChecked(isChecked: Boolean) {
        toggleView.isChecked = isChecked
    }

    fun isChecked(): Boolean = toggleView.isChecked

    /**
     * ratio is the integer the item_type XML attribute stores, matched in init.
     */
    enum class ItemType(val ratio: Int) {
        NORMAL(1), TOGGLE(2)
    }
}
