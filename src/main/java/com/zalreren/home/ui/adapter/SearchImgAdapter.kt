/*
 * Binds image URLs into square tiles sized so that three fit across the screen width after 48dp of
 * spacing, then loads each URL into its rounded image view.
 */
package com.zalreren.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.home.R
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.getScreenWidth
import com.zalreren.pethelper.view.RoundRectImageView

class SearchImgAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_image) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<RoundRectImageView>(R.id.searchImage)
        val layoutParams = imageView.layoutParams
        val screenWidth = mContext.getScreenWidth()
        // Integer division: on a 1080px screen where dp2px(48) returns 144, (1080 - 144) / 3 gives
        // 312px for both width and height.
        val itemSize = (screenWidth - mContext.dp2px(48)) / 3
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        imageView.layoutParams = layoutParams
        ImageLoader.load(mContext, item, imageView)
    }
}
