package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.g_2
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

        g_2.a(holder, ItemArticleTagBinding::bind).apply {
            // Topic wins over push card, and exactly one of the three views shows per item.
            if (item.isTopic) {
                topicLl.visible()
                topicText.text = item.name

                // Views are recycled, so hidden views are also cleared to drop text left by a
                // previous item.
                tagTv.gone()
                tagTv.text = ""
                pushCardTv.gone()
                pushCardTv.text = ""
            } else {
                if (item.isPushCard) {
                    pushCardTv.visible()
                    // Push-card items show a fixed label instead of item.name.
                    pushCardTv.text = "领养打卡"

                    topicLl.gone()
                    topicText.text = ""

                    tagTv.gone()
                    tagTv.text = ""
                } else {
                    tagTv.visible()
                    tagTv.text = item.name

                    topicLl.gone()
                    topicText.text = ""

                    pushCardTv.gone()
                    pushCardTv.text = ""
                }
            }
        }

    }

}
