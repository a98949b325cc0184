/*
 * Lists the entries of one menu group by title and handles taps. A tap first sends users without a
 * stored token to login when the entry requires it. It then ignores entries without a jump URL,
 * and otherwise records a trace event and navigates.
 */
package com.melderio.cyvonex.engine.mine.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.dto.PageConfigInfoEntry
import com.melderio.cyvonex.engine.mine.trace.MineTrace
import com.melderio.cyvonex.engine.utils.AppHelper

import router.RouteNavigator

class MineSubMenuAdapter : ListAdapter<PageConfigInfoEntry, MineSubMenuAdapter.ViewHolder>(ListSubItemDiffCallback()) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val line: View = itemView.findViewById(R.id.line)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The divider line is hidden on every row, whatever its position.
        holder.line.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // A null or empty token counts as logged out; the login screen opens with a close
            // button and the tap ends without a trace event.
            if (item.needLogin && TextUtils.isEmpty(AccountManager.getInstance(AppHelper.getAppContext()).tokenPreference)) {
                RouteNavigator.getInstance().build("/user/login").withBoolean("showClose", true).navigation()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(item.jumpUrl)) return@setOnClickListener
            MineTrace.eventMenuItemClick(item.key)
            item.jumpUrl?.let {
                // Only values starting with http: or https: open in the browser route with back
                // enabled; anything else, such as /user/login, is passed to RouteNavigator as a
                // route path.
                if (it.startsWith("https:") || it.startsWith("http:")) {
                    RouteNavigator.getInstance().build("/app/browser").withBoolean("needBack", true)
                        .withString("url", it).navigation()
                } else {
                    RouteNavigator.getInstance().build(it).navigation()
                }
            }
        }
        holder.title.text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vkg_parent_mine_layout_menu_item, parent, false)
        )

    }
}
