/*
 * Fills the same science guide item layout as ScienceGuideAdapter, but for single knowledge
 * entries. The title comes straight from knowledgeName and the action label reads view details.
 * Unlike ScienceGuideAdapter it registers no child click views. Paging again relies on
 * LoadMoreModule.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemScienceGuideBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * 知识维度列表数据控制器
 */
class ScienceGuideDimAdapter  : BaseQuickAdapter<CluGuideBean, BaseViewHolder>(R.layout.item_science_guide), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CluGuideBean) {
        val viewbinding = holder.getBinding(ItemScienceGuideBinding::bind)
        viewbinding.scienceGuideTitle.text = item.knowledgeName
        viewbinding.scienceGuideAllTv.text = "查看详情"
        // Visibility is set in both branches because recycled holders keep the previous item's
        // state. The cover is loaded with the corner value 5.dp2pxToInt, the same as in
        // ScienceGuideAdapter.
        if (item.knowledgeCoverImage.isNotBlank()){
            viewbinding.scienceGuideImg.visible()
            ImageLoader.loadCorner(context,item.knowledgeCoverImage,
                viewbinding.scienceGuideImg,5.dp2pxToInt)
        }else{
            viewbinding.scienceGuideImg.gone()
        }
        viewbinding.scienceGuideContent.text = item.knowledgeSummary
    }

}
