/*
 * Binds each AdBean to an item_ad row, loading adImage from the ad's image URL through Glide with
 * the default colour on error. The block given to invoke routes using adLink and adName and,
 * unlike the banner adapter, records no tracking event.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemAdBinding
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.entity.AdBean

/**
 * 广告
 */
class AdImgAdapter :
    BaseQuickAdapter<AdBean, BaseViewHolder>(R.layout.item_ad) {

    override fun convert(holder: BaseViewHolder, item: AdBean) {

        val binding = holder.getBinding(ItemAdBinding::bind)
        binding.run {
            GlideApp.with(context)
                .load(item.adImage.dealGifCoverUrl())
                .error(R.color.default_image_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(adImage)

            // The link is passed first and the name second, the same order the banner adapter uses
            // for its URL and description.
            adImage.invoke {
                RouteMapperUtil.routeMapper(item.adLink, item.adName)
            }
        }
    }
}
