/*
 * Binds each club avatar row. It sets the avatar container's start margin from the row's adapter
 * position, then loads the item's url into the image, or its local res when the url is blank. Rows
 * come from the BaseQuickAdapter data list, and LoadMoreModule lets further pages be appended to
 * it.
 */
package com.zalreren.discover.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemClubAvatarBinding
import com.zalreren.discover.entity.ClubAvatarBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.isNullOrBlank

class ClubAvatarAdapter: BaseQuickAdapter<ClubAvatarBean, BaseViewHolder>(R.layout.item_club_avatar), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ClubAvatarBean) {
        val binding = holder.getBinding(ItemClubAvatarBinding::bind)
        // Both branches assign the margin because holders are recycled. A holder first bound at
        // position 3 and later rebound at position 0 would otherwise keep the negative margin.
        if (holder.absoluteAdapterPosition > 0) {
            // avatars after the first overlap the previous one
            (binding.clubAvatarLayout.layoutParams as ViewGroup.MarginLayoutParams).run {
                marginStart = (-7).getDp2pxToInt()
            }
        } else {
            (binding.clubAvatarLayout.layoutParams as ViewGroup.MarginLayoutParams).run {
                marginStart = 0
            }
        }
        if (item.url.isNullOrBlank()) {
            ImageLoader.load(context, item.res, binding.clubAvatarImage)
        } else {
            ImageLoader.load(context, item.url, binding.clubAvatarImage)
        }

    }

}
