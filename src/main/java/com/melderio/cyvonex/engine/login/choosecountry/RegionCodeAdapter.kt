/*
 * Shows a flat list of CountryCodeItem entries in a RecyclerView, with title rows as section
 * headers and info rows as clickable region-code entries. getItemViewType maps each item's
 * subclass to a view-type constant. onCreateViewHolder then inflates the matching holder, and
 * onBindViewHolder casts the item back to that subclass to fill the row. setData replaces the
 * whole list and redraws it. The click listener is read at bind time, so it reaches only rows
 * bound after it is set.
 */
package com.melderio.cyvonex.engine.login.choosecountry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryCodeItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * desc:    区号adapter
 */
class RegionCodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Holds the caller's list reference as given by setData; it starts empty, so getItemCount
     * returns 0 until data arrives.
     */
    private var dataList: List<CountryCodeItem> = ArrayList()
    /**
     * Handed to each info holder during bind; while null, a tap only reaches the analytics
     * tracking call.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so it needs no else branch, and a
        // new subclass must get its own branch here.
        return when (dataList[position]) {
            is CountryCodeItem.CountryTitleItem -> ITEM_VIEW_TYPE_TITLE
            is CountryCodeItem.CountryInfoItem -> ITEM_VIEW_TYPE_INFO
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RegionCodeTitleViewHolder) {
            // The cast holds because getItemViewType chose this holder type for the same position,
            // so the item and the holder match while dataList is unchanged.
            holder.bind((dataList[position] as CountryCodeItem.CountryTitleItem).title)
        } else if (holder is RegionCodeInfoViewHolder) {
            holder.bind(dataList[position] as CountryCodeItem.CountryInfoItem,onItemClickListener)
        }
    }

    /**
     * viewType comes from getItemViewType, so only 1 or 2 should arrive; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_TITLE -> RegionCodeTitleViewHolder.from(parent)
            ITEM_VIEW_TYPE_INFO -> RegionCodeInfoViewHolder.from(parent)
            else -> {
                throw IllegalArgumentException("Unknown viewType $viewType")
            }

        }
    }


    fun setData(data: List<CountryCodeItem>) {
        dataList = data
        // Redraws every row, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }


    class RegionCodeTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        fun bind(title: String) {
            tvTitle.text = title
        }

        companion object {
            fun from(parent: ViewGroup): RegionCodeTitleViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view: View =
                        layoutInflater.inflate(R.layout.vkg_login_layout_country_code_title_item, parent, false)
                return RegionCodeTitleViewHolder(view)
            }
        }

    }

    class RegionCodeInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: CountryCodeItem.CountryInfoItem,listener: OnItemClickListener?) {
            // Holds a color resource id, not a color value; setBackgroundResource resolves it
            // later.
            val bg: Int = if (data.isHighLight) {
                R.color.vkg_login_region_code_item_light_bg
            } else {
                R.color.vkg_login_region_code_item_normal_bg
            }

                    // Puts the code into the vkg_region_code format string as its single argument.
                    tvCode.text = itemView.resources.getString(
                            R.string.vkg_region_code,
                            data.code
                    )
                    tvName.text = data.name
                    itemView.setBackgroundResource(bg)
            // Set again on every bind because holders are recycled; the lambda captures this
            // bind's data, so a tap reports the item now shown.
            itemView.setOnClickListener {
                listener?.onItemClick(itemView,data)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }



        /**
         * Assigned during construction, so both views exist before bind can run, even though they
         * are declared below it.
         */
        private val tvName: TextView = itemView.findViewById(R.id.country_name)
        private val tvCode: TextView = itemView.findViewById(R.id.country_code)

        companion object {
            fun from(parent: ViewGroup): RegionCodeInfoViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.vkg_login_layout_country_code_item, parent, false)

                return RegionCodeInfoViewHolder(view)
            }
        }

    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; the two values must stay
         * distinct.
         */
        const val ITEM_VIEW_TYPE_TITLE = 1
        const val ITEM_VIEW_TYPE_INFO = 2
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }


    /**
     * Gets the tapped row view and its info item.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, item: CountryCodeItem.CountryInfoItem)
    }

}
