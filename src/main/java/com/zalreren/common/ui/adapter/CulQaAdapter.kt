/*
 * Binds post entries to question-and-answer rows, showing each title and a line with the like and
 * comment counts passed through dealNum. Taps on the ignore and go child views are registered for
 * the host's child-click listener.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemCulQaBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.dealNum

class CulQaAdapter : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_cul_qa) {

    init {
        addChildClickViewIds(R.id.culIgnore, R.id.culGo)
    }

    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val binding: ItemCulQaBinding = holder.getBinding(ItemCulQaBinding::bind)
        binding.culQaTitle.setContent(item.postTitle)
        // Counts are run through dealNum before the like and answer suffixes are added to the
        // text.
        binding.culQaInfo.setText("${dealNum(item.postLikeCount)}赞 · ${dealNum(item.postCommentCount)}回答")
    }
}
