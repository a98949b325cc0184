/*
 * Renders one child's row in the children list: avatar, English name, birthday, gender icon and an
 * optional Lexile label. bind fills the views from a StudentInfo and wires two taps. The Lexile
 * label opens a browser route with the student id added to the URL. The edit button opens the
 * child creation route in edit mode with the child's current values.
 */
package com.melderio.cyvonex.engine.children.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.children.R
import com.melderio.cyvonex.engine.children.databinding.VkgChildrenLayoutChildlistItemBinding
import com.melderio.cyvonex.engine.children.dto.StudentInfo
import com.melderio.cyvonex.engine.children.utils.DateUtil
import com.bumptech.glide.Glide
import router.RouteNavigator

class ChildrenInfoViewHolder(private val binding: VkgChildrenLayoutChildlistItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(studentInfo: StudentInfo, showLexile: Boolean = false, lexileUrl: String? = null) {
        Glide.with(binding.childHeader.context).load(studentInfo.avatar)
            .into(binding.childHeader)
        binding.childName.text = studentInfo.englishName
        // A missing birth time falls back to 0, which formats as the epoch day in the device zone.
        binding.childBirthday.text = DateUtil.formatChildBirthday(studentInfo.birthTime ?: 0)
        // Only 0 shows the male icon; any other value shows the female icon.
        if (studentInfo.gender == 0) {
            binding.childGender.setImageResource(R.drawable.vkg_children_ic_male)
        } else {
            binding.childGender.setImageResource(R.drawable.vkg_children_ic_female)
        }
        // A score of "-1" shows the plain Lexile title instead of a formatted score.
        if (studentInfo.lexileScore == "-1") {
            binding.lexileValue.text =
                binding.lexileValue.context.getString(R.string.config_VKSetting_Lexile_Title)
        } else {
            binding.lexileValue.text = binding.lexileValue.context.getString(
                R.string.vkg_lexile_value,
                studentInfo.lexileScore
            )
        }
        binding.lexileValue.visibility = if (showLexile) View.VISIBLE else View.GONE
        binding.lexileValue.setOnClickListener {
            // With a null or empty URL the tap does nothing, even while the label is visible.
            if (lexileUrl == null || lexileUrl.isEmpty()) return@setOnClickListener

            // Existing query parameters are kept, so a URL ending ?a=1 with id 42 becomes
            // ?a=1&studentid=42.
            val url = Uri.parse(lexileUrl).buildUpon()
                .appendQueryParameter("studentid", studentInfo.id.toString()).build().toString()
            RouteNavigator.getInstance().build("/app/browser")
                .withString("url", url)
                .withString(
                    "title",
                    it.context.getString(R.string.config_VKSetting_Lexile_Title)
                )
                .navigation(it.context)
        }

        binding.btnEdit.setOnClickListener {
            RouteNavigator.getInstance().build("/addchild/create")
                .withBoolean("isEdit", true)
                .withString("englishName", studentInfo.englishName)
                .withLong("birthday", studentInfo.birthTime ?: 0)
                .withString("avatarUrl", studentInfo.avatar)
                .withLong("studentId", studentInfo.id)
                .navigation(it.context)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ChildrenInfoViewHolder {
            val inflate =
                VkgChildrenLayoutChildlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChildrenInfoViewHolder(inflate)
        }
    }
}
