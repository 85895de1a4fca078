/*
 * Binds each CluGuideBean to the shared science guide item layout. The row title is the guideName
 * that ScienceDimensionOp.typeOf resolves from knowledgeLatitude, not the item's own name. Only
 * convert fills views; list data and load-more paging come from BaseQuickAdapter and its
 * LoadMoreModule. Taps on the view-all control reach the host through the item-child click
 * listener.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemScienceGuideBinding
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.pethelper.op.ScienceDimensionOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

/**
 * 科学养宠指南列表展示器
 */
class ScienceGuideAdapter : BaseQuickAdapter<CluGuideBean, BaseViewHolder>(R.layout.item_science_guide), LoadMoreModule {

    init {
        // Registers the view-all container for child clicks, so an item-child click listener set
        // on this adapter receives taps on it. Without this line that view produces no such
        // callback.
        addChildClickViewIds(R.id.scienceGuideAll)
    }

    override fun convert(holder: BaseViewHolder, item: CluGuideBean) {
        val viewbinding = holder.getBinding(ItemScienceGuideBinding::bind)
        viewbinding.scienceGuideTitle.text = ScienceDimensionOp.typeOf(item.knowledgeLatitude).guideName
        viewbinding.scienceGuideAllTv.text = "查看全部"
        // Both branches set visibility because holders are recycled. Without the reset, a row that
        // hid the image for a blank URL would stay hidden when rebound to an item that has one,
        // and the reverse also holds. A URL made only of whitespace counts as blank.
        if (item.knowledgeCoverImage.isNotBlank()){
            viewbinding.scienceGuideImg.visible()
            ImageLoader.loadCorner(
                context, item.knowledgeCoverImage,
                viewbinding.scienceGuideImg, 5.dp2pxToInt
            )
        }else{
            viewbinding.scienceGuideImg.gone()
        }
        viewbinding.scienceGuideContent.text = item.knowledgeSummary
    }

}
