/*
 * Binds tag entries to rows that show exactly one of three views, a topic layout, a fixed adoption
 * check-in label or a plain tag text, chosen from the entry's flags.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemArticleTagBinding
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 *@Description 标签
 */
class ArticleTagAdapter : BaseQuickAdapter<ArticleTagEntity, BaseViewHolder>(R.layout.item_article_tag) {

    override fun convert(holder: BaseViewHolder, item: ArticleTagEntity) {

        holder.getBinding(ItemArticleTagBinding::bind).apply {
            // isTopic is checked first, so an entry with both flags set shows as a topic.
            if (item.isTopic) {
                topicLayout.visible()
                topicText.text = item.name

                // The other views are hidden and their text cleared so a recycled row keeps
                // nothing from the entry it showed before.
                tagText.gone()
                tagText.text = ""
                pushCardText.gone()
                pushCardText.text = ""
            } else {
                if (item.isPushCard) {
                    pushCardText.visible()
                    // The label is fixed here and ignores item.name.
                    pushCardText.text = "领养打卡"

                    topicLayout.gone()
                    topicText.text = ""

                    tagText.gone()
                    tagText.text = ""
                } else {
                    // Entries with neither flag fall through to the plain tag text showing their
                    // name.
                    tagText.visible()
                    tagText.text = item.name

                    topicLayout.gone()
                    topicText.text = ""

                    pushCardText.gone()
                    pushCardText.text = ""
                }
            }
        }

    }

}
