/*
 * Displays recommendation guide entries as image-only rows: each BannerEntity's imgUrl is handed
 * to ImageLoader, which fills the row's single image view.
 */
package com.zalreren.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.home.R
import com.zalreren.home.databinding.ItemRecommendGuideBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.view.banner.BannerEntity

class RecommendGuideAdapter :
    BaseQuickAdapter<BannerEntity, BaseViewHolder>(R.layout.item_recommend_guide) {

    override fun convert(holder: BaseViewHolder, item: BannerEntity) {
        val binding = holder.getBinding(ItemRecommendGuideBinding::bind)
        // Only imgUrl is used, and no text or click handling is bound here.
        ImageLoader.load(
            context,
            item.imgUrl,
            binding.recommendGuideImg
        )
    }

}
