/*
 * Binds compact product rows for a comparison list: source icon, name, coupon badge and coupon
 * price. The original price is not shown, and the adapter has no load-more support.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemUnionGoodsCompareBinding
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible

//商品对比
class UnionGoodsCompareAdapter : BaseQuickAdapter<UnionGoodsBean, BaseViewHolder>(R.layout.item_union_goods_compare) {

    override fun convert(holder: BaseViewHolder, item: UnionGoodsBean) {
        holder.getBinding(ItemUnionGoodsCompareBinding::bind).apply {
            // The icon resource comes from GoodsSourceOp.typeOf(...).sourceImg and is loaded
            // through ImageLoader, unlike UnionGoodsAdapter, which uses UnionSourceOp.sourceImgOf
            // and setImageResource.
            val sourceImgRes = GoodsSourceOp.typeOf(item.goodsSource).sourceImg
            ImageLoader.load(context, sourceImgRes, goodsCompareSourceImg)
            goodsCompareName.text = item.goodsName
            goodsCompareCoupon.setVisible(item.goodsCouponText.isNotBlank())
            goodsCompareRebate.gone()
            // Only the changeMoney result is shown, with no currency prefix; the rebate view above
            // is always hidden.
            goodsComparePrice.text = item.goodsCouponPrice.changeMoney()
        }
    }


}
