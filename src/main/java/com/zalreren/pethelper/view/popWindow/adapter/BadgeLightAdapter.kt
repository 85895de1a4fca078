/*
 * Fills badgeIv in each item_badge_light row from a plain string that is either an image address
 * or a level code. Strings for which isHttps is true are loaded as remote images. Any other string
 * goes through changeInt to pick a LevelOp and its showRes resource. Both branches use the same
 * error colour and disk cache setting.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemBadgeLightBinding
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.op.LevelOp
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.isHttps

/**
 * 勋章视觉
 */
class BadgeLightAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_badge_light) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding(ItemBadgeLightBinding::bind)
        with(binding) {

            if (item.isHttps()) {
                GlideApp.with(context)
                    .load(item.dealGifCoverUrl())
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(badgeIv)
            } else {
                // Strings that are not https never reach the network. What an unparsable string
                // shows depends on changeInt and LevelOp.typeOf.
                GlideApp.with(context)
                    .load(LevelOp.typeOf(item.changeInt()).showRes)
                    .error(R.color.default_image_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(badgeIv)
            }
        }

    }
}
