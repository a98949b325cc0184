/*
 * Shows a list of children in a RecyclerView, with ListAdapter diffing items through
 * ChildDiffCallback. Each row is bound with an avatar, an English name, and level and Lexile text.
 * The row whose id equals currentStuId gets a primary-colour border and a visible select marker;
 * other rows get the passive colour border. Taps are forwarded to mOnChildrenClickListener.
 */
package com.melderio.cyvonex.engine.book.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.data.bean.ChildListBean
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.bumptech.glide.Glide

class BookChildListAdapter(private val currentStuId: Long) :
    ListAdapter<ChildListBean.Student, BookChildListAdapter.VH>(ChildDiffCallback()) {
    /**
     * lateinit: clicking a row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnChildrenClickListener: OnChildrenClickListener
    private lateinit var context: Context

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val mIconView: ImageView = view.findViewById(R.id.iv_child_icon)
        val mChildName: TextView = view.findViewById(R.id.tv_child_name)
        val mChildLevel: TextView = view.findViewById(R.id.tv_child_level)
        val mChildLexile: TextView = view.findViewById(R.id.tv_child_lexile)
        val mSelectView: View = view.findViewById(R.id.iv_select_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The context is captured here so that onBindViewHolder can use it for dp conversion,
        // colours, strings and Glide. Binding therefore depends on a holder having been created
        // first.
        context = parent.context
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.book_children_item, parent, false),
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val childItem = holder.itemView
        // A new drawable is made on each bind so that rows never share mutable stroke state.
        val shape = GradientDrawable()

        if (item.id == currentStuId) {
            val primaryColor = CommonUIConfig.getAppPrimaryColor()

            holder.mSelectView.visibility = View.VISIBLE
            shape.shape = GradientDrawable.RECTANGLE
            shape.setStroke(DisplayUtil.dip2px(context, 1f), primaryColor)
            shape.cornerRadius = DisplayUtil.dip2px(context, 8f).toFloat()
        } else {
            holder.mSelectView.visibility = View.GONE
            shape.shape = GradientDrawable.RECTANGLE
            shape.setStroke(
                DisplayUtil.dip2px(context, 1f),
                ContextCompat.getColor(context, R.color.book_child_item_bg_passive_stock_color)
            )
            shape.cornerRadius = DisplayUtil.dip2px(context, 8f).toFloat()
        }

        childItem.background = shape
        Glide.with(context)
            .load(item.avatar)
            .into(holder.mIconView)
        holder.mChildName.text = item.englishName
        // A null score, or one containing "-1", shows "-". With a null score the safe call yields
        // null, and null != false is true.
        holder.mChildLevel.text = context.resources.getString(
            R.string.vkg_major_level,
            if (item.levelScore?.contains("-1") != false) "-" else item.levelScore
        )
        holder.mChildLexile.text =
            context.resources.getString(
                R.string.vkg_lexile_value,
                if (item.lexileScore?.contains("-1") != false) "-" else item.lexileScore
            )
        // The click lambda captures this bind's item, so a recycled row reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            mOnChildrenClickListener.onClickedChildren(item)
        }
    }

    interface OnChildrenClickListener {
        fun onClickedChildren(student: ChildListBean.Student)
    }

}
