/*
 * Binds each CommonBannerBean to an item_ad row. Glide loads the banner image into adImage. The
 * block given to the view's invoke extension routes to the banner's link and then sends a tracking
 * event. The ActOp passed in is shared by all rows and only supplies the event's position.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemAdBinding
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.dealGifCoverUrl
import com.zalreren.pethelper.util.ext.invoke

class ActImgAdapter(private val actOp: ActOp) :
    BaseQuickAdapter<CommonBannerBean, BaseViewHolder>(R.layout.item_ad) {

    override fun convert(holder: BaseViewHolder, item: CommonBannerBean) {

        val binding = holder.getBinding(ItemAdBinding::bind)
        binding.run {
            // If the load fails, adImage shows default_image_color; DiskCacheStrategy.ALL keeps
            // both the source and the transformed image in the disk cache.
            GlideApp.with(context)
                .load(item.bannerUrl.dealGifCoverUrl())
                .error(R.color.default_image_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(adImage)

            adImage.invoke {
                RouteMapperUtil.routeMapper(item.bannerCopywritingUrl, item.bannerDescription)
                // actOp.actType is read when the block runs, not when the row is bound, so the
                // reported position follows the ActOp's value at that moment.
                TrackManager.getInstance().clickEvent(
                    "58",
                    "58_3",
                    mutableMapOf(
                        "position" to actOp.actType,
                        "title" to item.bannerDescription
                    )
                )
            }
        }
    }
}
