/*
 * Binds each order-goods item of a paged list into one row: name, optional spec, a price text
 * chosen by pay type, a rounded cover image, and two action areas that open routes. The list base
 * calls convert for every bound row, and LoadMoreModule lets the list append further pages. Pay
 * type 1 shows the discount price and adds a struck-through unit price only when the unit price is
 * higher. Pay type 2 shows a money amount plus a 甜豆 score and hides the original price.
 */
package com.zalreren.common.ui.adapter

import android.graphics.Paint

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemConvertBinding
import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.MoneyUtil
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke

class ConvertAdapter : BaseQuickAdapter<OrderGoodsBean, BaseViewHolder>(R.layout.item_convert),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrderGoodsBean) {
        holder.getBinding(ItemConvertBinding::bind).apply {
            shopNameTv.text = item.goodsName
            skuTv.text = item.goodsSpecification
            skuTv.setVisible(!item.goodsSpecification.isNullOrBlank())
            // Any other pay type matches neither branch, so the price views keep the text and
            // visibility they already had.
            when(item.orderPayType){
                1->{
                    shopScoreTv.text = transform(transGoodsPrice(item.orderPayType, item.orderDiscountPrice), item.orderPayType)
                    // The original price is shown only when moneyCompare returns a positive value
                    // for the unit price against the discount price; when the two are equal it is
                    // hidden.
                    goodsOriginalPrice.setVisible(MoneyUtil.moneyCompare(item.orderUnitPrice, item.orderDiscountPrice)>0)
                    // Or-ing the flag adds strike-through while keeping the other paint
                    // flags set.
                    goodsOriginalPrice.paint.flags = goodsOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginalPrice.text = transGoodsPrice(item.orderPayType, item.orderUnitPrice, true)
                }
                2->{
                    shopScoreTv.text = "${item.orderGoodsCurrencySale.changeMoney()}元+${item.orderDiscountPrice.changeScore()}甜豆"
                    goodsOriginalPrice.gone()
                }
            }

            // Only the first entry of the comma-separated goodsImage is loaded, and a value
            // without a comma is used whole. The corners are rounded by 5dp.
            ImageLoader.loadCorner(
                context, item.goodsImage.split(",")[0], shopIv, 5.dp2pxToInt
            )


            // The tracking area is shown only for a non-blank tracking number, yet the click below
            // is set on every row.
            val hasTrack = item.orderTrackingNumber.isNotBlank()
            shopTrackCsl.setVisible(hasTrack)
            // Opens the web route titled 物流信息 with a search URL built from the tracking number.
            shopTrackTv.invoke {
                ARouter.getInstance().build("/common/web")
                    .withString(
                        "title",
                        "物流信息"
                    )
                    .withString("protocolUrl", "https://m.baidu.com/s?word=${item.orderTrackingNumber}")
                    .navigation()
            }

            // The pay area appears only for pay type 2 orders with goods status 1. Tapping it
            // opens the convert detail route with needAutoPay set to true.
            val isConvertWait = item.orderPayType == 2 && item.orderGoodsStatus == 1
            shopPayCsl.setVisible(isConvertWait)
            shopPayTv.invoke {
                ARouter.getInstance().build("/common/myConvertDetail")
                    .withString("goodsOrderId", item.orderId)
                    .withBoolean("needAutoPay", true)
                    .navigation()
            }
        }
    }
}
