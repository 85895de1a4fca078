/*
 * Binds second-level tag beans to rows showing the tag name beside its avatar image, drawn with
 * rounded corners.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.TagBean
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemArticleSecondTypeBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt

/**
 *@Description 二级标签
 */
class ArticleSecondTypeAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_article_second_type) {

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.getBinding(ItemArticleSecondTypeBinding::bind).apply {
            articleSecondTypeText.text = item.tagName
            // The corner radius is 5 dp turned into whole pixels, so it scales with screen
            // density.
            ImageLoader.loadCorner(context, item.tagAvatar, articleSecondTypeImage, 5.getDp2pxToInt())
        }
    }

}
