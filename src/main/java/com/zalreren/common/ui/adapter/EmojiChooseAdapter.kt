/*
 * Shows EmojiBean items as images read from the app's assets folder through ImageLoader.load.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getViewBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemEmojiChooseBinding
import com.zalreren.pethelper.entity.EmojiBean
import com.zalreren.pethelper.util.ImageLoader

class EmojiChooseAdapter : BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.item_emoji_choose) {
    override fun convert(holder: BaseViewHolder, bean: EmojiBean) {
        val itemEmojiBinding : ItemEmojiChooseBinding = holder.getViewBinding(ItemEmojiChooseBinding::bind)

        val path = "file:///android_asset/${bean.filePath}"
        ImageLoader.load(context,path,itemEmojiBinding.emojiChooseIv)
    }
}
