/*
 * Fills each item_adopt_black_user row with a blacklisted user's avatar, nickname and the
 * blacklist reason.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptBlackUserBinding
import com.zalreren.serve.entity.BlackBean

class AdoptBlackAdapter: BaseQuickAdapter<BlackBean, BaseViewHolder>(R.layout.item_adopt_black_user), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BlackBean) {
        val binding = holder.getBinding(ItemAdoptBlackUserBinding::bind)

        ImageLoader.loadAvatar(
            context,
            item.userAvatar,
            binding.adoptBlackUserAvatar
        )

        binding.adoptBlackUserNickname.text = item.userNickname

        // The reason is a format argument to the adopt_black_adapter_tip resource, so that string
        // needs a matching placeholder.
        binding.adoptBlackUserTip.text =
            String.format(context.getString(R.string.adopt_black_adapter_tip), item.blacklistReason)
    }
}
