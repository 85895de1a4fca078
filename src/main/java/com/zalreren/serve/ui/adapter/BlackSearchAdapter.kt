/*
 * Binds each blacklist entry to an item_black_search row through view binding, showing a masked
 * nickname and the blacklist reason inserted into a string resource; LoadMoreModule lets the list
 * load further pages.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemBlackSearchBinding
import com.zalreren.serve.entity.BlackBean

/**
 * 黑名单列表
 */
class BlackSearchAdapter :
    BaseQuickAdapter<BlackBean, BaseViewHolder>(R.layout.item_black_search),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BlackBean) {
        holder.getBinding(ItemBlackSearchBinding::bind).run {
            blackSearchName.text = maskNickname(item.userNickname)
            blackSearchReason.text = String.format(context.getString(R.string.adopt_black_adapter_tip), item.blacklistReason)
        }
    }


    /**
     * 对昵称进行脱敏处理，只保留第一个字符
     */
    private fun maskNickname(nickname: String): String {
        // Only the first character survives, so "abc" becomes 违规用户：a**; a one-character or empty
        // nickname is shown after the prefix unmasked.
        return if (nickname.length > 1) {
            "违规用户：" + nickname[0] + "*".repeat(nickname.length - 1)
        } else {
            "违规用户：$nickname"
        }
    }
}
