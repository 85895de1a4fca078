/*
 * Renders one stock record per row and pages through LoadMoreModule. Category and unit codes
 * become icon, label and suffix through SpendTypeOp and StockUnitOp; blank optional fields hide
 * their views, and a comma-separated image string becomes a tappable grid that opens the preview.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemStockRecordBinding
import com.zalreren.common.entity.StockRecordBean
import com.zalreren.pethelper.op.SpendTypeOp
import com.zalreren.pethelper.op.StockUnitOp
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr

/**
 * Description: 囤货记录：品类、名称、数量和单位、价格、囤货日期、保质期与备注、图片；选项按钮删除
 */
class StockRecordAdapter : BaseQuickAdapter<StockRecordBean, BaseViewHolder>(R.layout.item_stock_record), LoadMoreModule {

    init {
        // Registers the option button so the host receives child clicks for it, for example to
        // delete.
        addChildClickViewIds(R.id.stockRecordOption)
    }

    override fun convert(holder: BaseViewHolder, item: StockRecordBean) {
        holder.getBinding(ItemStockRecordBinding::bind).run {
            val cate = SpendTypeOp.typeOf(item.stockGoodsCate)
            stockTypeIv.setImageResource(cate.res)
            stockTypeName.text = cate.content
            stockName.text = item.stockGoodsName
            stockWeight.text = item.stockGoodsWeight + StockUnitOp.typeOf(item.stockGoodsUnit).des
            stockPrice.text = if (item.stockGoodsPrice.isBlank()) "" else "¥${item.stockGoodsPrice}"
            // sliceStr(0..9) cuts characters 0 to 9, the leading date part of the timestamp.
            stockTip.text = "囤货日期：${item.stockTime.sliceStr(0..9)}"
            stockExpirationLl.setVisible(item.stockExpirationDate.isNotBlank())
            stockExpire.setVisible(item.stockExpirationDate.isNotBlank())
            stockExpire.text = "保质期至：${item.stockExpirationDate.sliceStr(0..9)}"
            stockRemark.setVisible(item.stockRemark.isNotBlank())
            stockRemark.text = item.stockRemark
            // Splitting a blank string still yields one element, so images is never empty; the
            // blank check below keeps that lone entry from being bound.
            val images = item.stockImage.split(",").map { it.decodeImgUrl() }
            stockRecordImgLayout.setVisible(item.stockImage.isNotBlank())
            if (item.stockImage.isNotBlank()) {
                stockRecordImgLayout.bindData(images)
                // The click hands the same decoded list and the tapped index to the preview, so
                // the preview order matches the grid.
                stockRecordImgLayout.setOnImageClickListener { rv, i -> PreviewUtil.postPreview(rv, images.toMutableList(), i) }
            }
        }
    }
}
