/*
 * Gives each image cell a square size of one third of the screen width after 64dp is taken off,
 * then loads the item string into the cell's ImageView through ImageLoader.
 */
package com.zalreren.discover.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.discover.R
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ktx.ext.dp2px
import com.zalreren.pethelper.util.ktx.ext.getScreenWidth

class NewsImgAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news_image) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.newsImage)

        val layoutParams = imageView.layoutParams
        val width = getScreenWidth(mContext)
        // For example, on a 1080px-wide screen where 64dp is 192px, (1080 - 192) / 3 gives 296px,
        // and integer division drops any remainder.
        val realWidth = (width - dp2px(mContext, 64)) / 3
        layoutParams.width = realWidth
        layoutParams.height = realWidth
        imageView.layoutParams = layoutParams

        ImageLoader.load(mContext, item, imageView)
    }
}
