/*
 * Lists users with avatar, nickname, profile and a chosen or not-chosen check icon. Selection
 * lives in each UserInfoBean's isSelected flag. The toggle, select-all and clear methods change
 * those flags and then refresh rows, and getSelectedText reads the same flags to build the id
 * string.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemGuidePersonBinding
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.util.ImageLoader

class GuidePersonAdapter :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_guide_person) {
    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        val binding = holder.getBinding(ItemGuidePersonBinding::bind)

        ImageLoader.loadAvatar(context, item.userAvatar, binding.guidPersonAvatar)
        binding.guidPersonName.text = item.userNickname
        binding.guidPersonIntro.text = item.userProfile
        // The icon is set in both branches because a recycled view would otherwise keep the
        // previous row's image.
        if (item.isSelected) {
            binding.guidPersonIv.setImageResource(R.mipmap.ic_guide_choose_yes)
        } else {
            binding.guidPersonIv.setImageResource(R.mipmap.ic_guide_choose_no)
        }

    }

    /**
     * position must be a valid index into data, and only that row is redrawn.
     */
    fun toggleSelected(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    fun selectAll() {
        data.forEach { item ->
            if (!item.isSelected) {
                item.isSelected = true
            }
        }
        notifyDataSetChanged() // 刷新UI
    }

    /**
     * Joins the userIds of selected items in list order, e.g. selected ids a and c give "a,c";
     * with no data or no selection the result is an empty string.
     */
    fun getSelectedText(): String {
        val list = arrayListOf<String>()
        var str = ""

        if (data.size != 0) {
            data.forEach { item ->
                if (item.isSelected) {
                    list.add(item.userId)
                }
            }
            str = list.joinToString(separator = ",")
        }
        return str
    }

    fun clearSelection() {
        data.forEach { item ->
            if (item.isSelected) {
                item.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

}
