/*
 * Binds first-level tag items to rows, each showing the item's name and its image resource, with
 * every row sized to a fixed share of the screen width.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemArticleFirstTypeBinding
import com.zalreren.discover.entity.ArticleFirstTypeEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDisplayWidth

/**
 *@Description 一级标签
 */
class ArticleFirstTypeAdapter : BaseQuickAdapter<ArticleFirstTypeEntity, BaseViewHolder>(R.layout.item_article_first_type) {

    override fun convert(holder: BaseViewHolder, item: ArticleFirstTypeEntity) {
        holder.getBinding(ItemArticleFirstTypeBinding::bind).apply {
            // A quarter of the display width puts four items across; on a 1080 px display each row
            // is 270 px, and integer division drops any remainder.
            articleFirstTypeLl.layoutParams.width = context.getDisplayWidth() / 4
            articleFirstTypeTv.text = item.name
            ImageLoader.load(context, item.resId, articleFirstTypeIv, true)
        }
    }

}
