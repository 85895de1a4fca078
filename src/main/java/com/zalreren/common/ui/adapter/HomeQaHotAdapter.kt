/*
 * Binds the home page list of hot questions, with a title, an answer-count line that is shown only
 * when there are answers, and a rank icon chosen by the row's position.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHomeQaHotBinding
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 *    desc   : 首页热门问题
 */
class HomeQaHotAdapter : BaseQuickAdapter<PostDetailBean, BaseViewHolder>(R.layout.item_home_qa_hot) {
    override fun convert(holder: BaseViewHolder, item: PostDetailBean) {
        val binding = holder.getBinding(ItemHomeQaHotBinding::bind)
        binding.homeQaHotTitle.setContent(item.postTitle)
        // A count of zero or less hides the line. A positive count is shown through dealNum with a
        // fixed suffix.
        if (item.postCommentCount > 0){
            binding.homeQaHotNum.visible()
            binding.homeQaHotNum.text = "${item.postCommentCount.dealNum()}位宠友回答了问题"
        }else{
            binding.homeQaHotNum.gone()
        }
        binding.homeQaHotNum.text = "${item.postCommentCount.dealNum()}位宠友回答了问题"

        // The first row gets ic_hot_1, the second gets ic_hot_2, and every later row gets
        // ic_hot_3.
        when(holder.absoluteAdapterPosition){
            0 -> binding.homeQaHotLogo.setImageResource(R.mipmap.ic_hot_1)
            1 -> binding.homeQaHotLogo.setImageResource(R.mipmap.ic_hot_2)
            else -> binding.homeQaHotLogo.setImageResource(R.mipmap.ic_hot_3)
        }
    }
}
