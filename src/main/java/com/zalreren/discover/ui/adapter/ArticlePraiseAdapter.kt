/*
 * Shows praise tabs whose content is a count held as text; updatePraiseCount edits those counts in
 * place and redraws the list, and convert formats them through dealNum.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemArticleDetailPraiseBinding
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class ArticlePraiseAdapter : BaseQuickAdapter<PraiseTabEntity, BaseViewHolder>(R.layout.item_article_detail_praise) {

    /**
     * 按 id 增减对应项的计数，imageResource 为 -1 的项总会一起增减
     */
    fun updatePraiseCount(id: Int, isAdd: Boolean) {
        // Every entry is visited, so an id that matches several entries changes each of them.
        for ((i, t) in data.withIndex()) {
            // Entries with imageResource -1 change on every call whatever the id, so they move
            // with any other entry's count.
            if (data[i].imageResource == -1) {
                if (isAdd) {
                    // Content is parsed to a long, adjusted and stored back as text; "12" with
                    // isAdd true becomes "13".
                    data[i].content = (changeLong(data[i].content) + 1).toString()
                } else {
                    data[i].content = (changeLong(data[i].content) - 1).toString()
                }
            } else {
                if (data[i].id == id) {
                    if (isAdd) {
                        data[i].content = (changeLong(data[i].content) + 1).toString()
                    } else {
                        data[i].content = (changeLong(data[i].content) - 1).toString()
                    }
                }
            }
        }
        // Redraws all rows, since more than one entry may have changed.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PraiseTabEntity) {
        holder.getBinding(ItemArticleDetailPraiseBinding::bind).apply {
            articlePraiseTitleTv.text = item.title
            // The stored text is parsed again and formatted for display, so content is kept as the
            // raw count.
            articlePraiseContentTv.text = dealNum(changeLong(item.content))
            // -1 means no icon; the view is hidden rather than left holding an image from a
            // recycled row.
            if (item.imageResource != -1) {
                articlePraiseTitleIv.visible()
                ImageLoader.load(context, item.imageResource, articlePraiseTitleIv)
            } else {
                articlePraiseTitleIv.gone()
            }
        }
    }
}
