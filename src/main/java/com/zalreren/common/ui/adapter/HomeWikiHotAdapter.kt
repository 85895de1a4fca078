/*
 * Binds hot encyclopedia entries on the home page. Each row only loads its entry's image URL into
 * the row's image view.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHomeWikiHotBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.view.banner.BannerEntity

/**
 *    desc   : 首页热门百科
 */
class HomeWikiHotAdapter : BaseQuickAdapter<BannerEntity, BaseViewHolder>(R.layout.item_home_wiki_hot) {
    override fun convert(holder: BaseViewHolder, item: BannerEntity) {
        val binding = holder.getBinding(ItemHomeWikiHotBinding::bind)
        // No text or click views are set here; the row shows only the image.
        ImageLoader.load(context, item.imgUrl, binding.homeWikiHotImg)
    }
}
