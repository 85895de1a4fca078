/*
 * Binds badge entries to item_badge rows, showing each badge's name and image. The extra text
 * label appears only for one status value. The adapter also takes the library's load-more support.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.BadgePageBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemBadgeBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.setVisible

class BadgeAdapter : BaseQuickAdapter<BadgePageBean, BaseViewHolder>(R.layout.item_badge),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BadgePageBean) {
        //要明确的是我们操作Adapter中的Item视图
        val binding = holder.getBinding(ItemBadgeBinding::bind)
        binding.run {
            // Shown only when userBadgeStatus is exactly "0"; any other value, null included,
            // hides it.
            text.setVisible(item.userBadgeStatus == "0")

            description.text = item.badgeName

            ImageLoader.load(context, item.badgeImage, icon, true)
        }
    }
}
