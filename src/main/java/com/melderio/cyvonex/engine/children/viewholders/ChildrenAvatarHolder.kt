/*
 * Displays one selectable avatar in an avatar picker list. Each holder is created with a fixed
 * gender flag and a click listener. Each bind loads the image with Glide, picks the male or female
 * check and border drawables, shows or hides them from the selection flag, and reports taps with
 * the bound avatar. The holder keeps no selection state, so the caller must rebind items after the
 * selection changes.
 */
package com.melderio.cyvonex.engine.children.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.children.R
import com.melderio.cyvonex.engine.children.databinding.VkgChildrenHeaderItemBinding
import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.bumptech.glide.Glide

class ChildrenAvatarHolder(private val binding: VkgChildrenHeaderItemBinding,private val isMale:Boolean,private val listener: OnAvatarClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(avatars: ChildAvatarsResp.Avatars, isSelected:Boolean) {
        Glide.with(binding.ivHeader.context).load(avatars.imgUrl)
            .into(binding.ivHeader)

        // The gender is fixed when the holder is created, so switching gender needs new holders.
        if(isMale){
            // Both check views are nullable in the binding, so a layout without them skips these
            // calls.
            binding.ivChecked?.setImageResource(R.drawable.vkg_children_ic_avatar_male_checked)
            binding.ivCheckedBorder?.setImageResource(R.drawable.vkg_children_avatar_male_border)
        }else{
            binding.ivChecked?.setImageResource(R.drawable.vkg_children_ic_avatar_female_checked)
            binding.ivCheckedBorder?.setImageResource(R.drawable.vkg_children_avatar_female_border)
        }

        if(isSelected){
            binding.ivChecked?.visibility = View.VISIBLE
            binding.ivCheckedBorder?.visibility = View.VISIBLE
        }else{
            binding.ivChecked?.visibility = View.GONE
            binding.ivCheckedBorder?.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled holder reports the avatar it
        // currently shows.
        binding.avatarRoot.setOnClickListener {
            listener.onAvatarClick(avatars)
        }
    }

    companion object {
        fun create(parent: ViewGroup, isMale:Boolean, listener: OnAvatarClickListener): ChildrenAvatarHolder {
            val inflate = VkgChildrenHeaderItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ChildrenAvatarHolder(inflate,isMale,listener)
        }
    }

    interface OnAvatarClickListener{
        fun onAvatarClick(avatars: ChildAvatarsResp.Avatars)
    }
}
