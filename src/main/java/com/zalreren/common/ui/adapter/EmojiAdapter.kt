/*
 * Shows EmojiBean items as images loaded from res. Each row's container takes its selected state
 * from the bean's isSel flag.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getViewBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemEmojiBinding
import com.zalreren.pethelper.entity.EmojiBean
import com.zalreren.pethelper.util.ImageLoader

class EmojiAdapter : BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.item_emoji) {

    override fun convert(holder: BaseViewHolder, item: EmojiBean) {
        val itemEmojiBinding : ItemEmojiBinding = holder.getViewBinding(ItemEmojiBinding::bind)
        ImageLoader.load(context,item.res,itemEmojiBinding.emojiIv)
        // This is set on every bind, to true or false, so a recycled row never keeps another
        // item's selected state.
        itemEmojiBinding.emojiLl.isSelected = item.isSel
    }
}
