/*
 * Shows selectable languages, marking the one whose type equals selectedLanguage with the primary
 * colour and a check mark. A tap replaces selectedLanguage and rebinds both the previously marked
 * row and the tapped one. Binding the marked row records its position in selectedPosition, ready
 * for the next tap.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.theme.MineModule

class LanguageAdapter : ListAdapter<Language, LanguageAdapter.ViewHolder>(LanguageItemDiff()) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.language_name)
        val selectedView = itemView.findViewById<ImageView>(R.id.icon_select)
    }

    /**
     * Row last bound as selected; starts at 0 until a bind finds the selected language.
     */
    private var selectedPosition = 0
    var selectedLanguage = LanguageManager.getAppLanguage()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapterPosition = holder.absoluteAdapterPosition
        val item = getItem(position)
        val selected = selectedLanguage.type == item.type
        if (selected) {
            selectedPosition = adapterPosition
            holder.name.setTextColor(CommonUIConfig.getAppPrimaryColor())
            holder.selectedView.setImageResource(MineModule.theme.checkMarkDrawable)
        } else {
            holder.name.setTextColor(holder.itemView.context.getColor(R.color.vkg_parent_mine_lang_text))
            holder.selectedView.setImageResource(R.drawable.settings_icon_select)
        }
        holder.name.text = item.name
        // Unselected rows are hidden outright, so the icon resource set for them above is not
        // seen.
        holder.selectedView.visibility = if (selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            selectedLanguage = item
            // Example: row 2 is marked and row 5 is tapped; rebinding row 2 clears its mark, and
            // rebinding row 5 marks it and moves selectedPosition to 5.
            notifyItemChanged(selectedPosition)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vkg_parent_mine_layout_language_item, parent, false)
        )
    }
}
