/*
 * Binds knowledge search results. The HTML-bearing knowledgeName and knowledgeContent pass through
 * changeHtmlTextColor, Html.fromHtml and EmojiManager, the same chain that SearchPostAdapter uses
 * for posts. The kind and growth-cycle labels are plain text, and the cycle name comes from
 * PetCycleOp for knowledgeGrowthCycle. Unlike the post adapter it hides no view, so blank fields
 * show as empty text.
 */
package com.zalreren.common.ui.adapter

import android.text.Html
import android.text.SpannableString
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemSearchScienceBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.pethelper.op.PetCycleOp
import com.zalreren.pethelper.util.ext.changeHtmlTextColor
import com.zalreren.pethelper.view.emoji.EmojiManager

/**
 * 搜索知识结果列表展示
 */
class SearchScienceAdapter : BaseQuickAdapter<CluGuideBean, BaseViewHolder>(R.layout.item_search_science), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CluGuideBean) {
        val viewbinding = holder.getBinding(ItemSearchScienceBinding::bind)
        // parseEmojis receives the target view and that view's text size, which is in pixels and
        // truncated to Int.
        val title = SpannableString.valueOf(Html.fromHtml(changeHtmlTextColor(item.knowledgeName)))
        viewbinding.scienceSearchTitle.text = EmojiManager.getInstance().parseEmojis(viewbinding.scienceSearchTitle,"tag",title,
            viewbinding.scienceSearchTitle.textSize.toInt())
        val content = SpannableString.valueOf(Html.fromHtml(changeHtmlTextColor(item.knowledgeContent)))
        viewbinding.scienceSearchContent.text = EmojiManager.getInstance().parseEmojis(viewbinding.scienceSearchContent,
            "tag",content, viewbinding.scienceSearchContent.textSize.toInt())
        viewbinding.scienceSearchKind.text =item.kindName
        // Only the cycle name goes through an Op lookup; kindName is shown exactly as received.
        viewbinding.scienceSearchCycle.text = PetCycleOp.nameOf(item.knowledgeGrowthCycle)
    }

}
