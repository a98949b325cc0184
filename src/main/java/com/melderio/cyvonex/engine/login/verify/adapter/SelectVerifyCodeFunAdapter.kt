/*
 * Shows a list of verification code delivery channels and keeps one selected channel, identified
 * by its value string. Each row's tap reports a value back to the adapter. The adapter stores that
 * value, rebinds every row so only the matching one shows as checked, and then notifies the
 * listener.
 */
package com.melderio.cyvonex.engine.login.verify.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.verify.viewholders.SelectVerifyCodeFunViewHolder

class SelectVerifyCodeFunAdapter(
    private val onSelectedChangedListener: (value: String?) -> Unit
) : ListAdapter<MessageChannel, SelectVerifyCodeFunViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MessageChannel> =
            object : DiffUtil.ItemCallback<MessageChannel>() {
                override fun areContentsTheSame(oldItem: MessageChannel, newItem: MessageChannel): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: MessageChannel, newItem: MessageChannel): Boolean {
                    // Two rows count as the same channel when their value strings match. Full
                    // equality then decides whether that row's content must be bound again.
                    return oldItem.value == newItem.value
                }
            }
    }

    var selectedValue: String? = null
    /**
     * The country code and phone number appear in every row's subtitle. Setting these fields does
     * not rebind the rows by itself.
     */
    var countryCode: String? = null
    var phoneNumber: String? = null

    override fun onBindViewHolder(holder: SelectVerifyCodeFunViewHolder, position: Int) {
        val selected = getItem(position)
        holder.bind(selected, countryCode, phoneNumber, selectedValue == selected.value) {
            // Tapping the row that is already selected does nothing, so the listener is never
            // called twice in a row with the same value.
            if (selectedValue == it) return@bind
            selectedValue = it
            // Every row is rebound, because the position of the previously checked row is not
            // stored and its check must be cleared.
            notifyItemRangeChanged(0, itemCount)
            onSelectedChangedListener(selectedValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVerifyCodeFunViewHolder {
        return SelectVerifyCodeFunViewHolder.create(parent)
    }

}
