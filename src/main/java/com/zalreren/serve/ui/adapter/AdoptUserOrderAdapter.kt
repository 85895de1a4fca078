/*
 * Binds a user's foster order, an AdoptOrderBean, to an item_adopt_user_order row. The row shows
 * the check-in status, the first pet image with rounded corners, the title, a kind, gender and age
 * line, and the coloured order status. The code-to-text lookups match those used for the
 * business-side order list.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.AdoptMarkOp
import com.zalreren.pethelper.op.AdoptOrderTypeOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.markPushCardStatus
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptUserOrderBinding
import com.zalreren.serve.entity.AdoptOrderBean

/**
 * @Description: 用户寄养订单适配器
 */
class AdoptUserOrderAdapter : BaseQuickAdapter<AdoptOrderBean, BaseViewHolder>(R.layout.item_adopt_user_order), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AdoptOrderBean) {
        holder.getBinding(ItemAdoptUserOrderBinding::bind).apply {
            // The check-in label depends on both thisWeekIsMark and the AdoptMarkOp entry for
            // adoptOrderMarkStatus.
            markPushCardStatus(this@AdoptUserOrderAdapter.context,item.thisWeekIsMark,AdoptMarkOp.typeOf(item.adoptOrderMarkStatus),adoptPunchCardStatus)

            // fosterPetImage is a comma-separated list, and only its first entry is loaded. A
            // value with no comma is used whole, for example "a.png" gives "a.png". The corner
            // radius is 5dp converted to pixels.
            ImageLoader.loadCorner(context, item.fosterPetImage.split(",")[0], adoptUserOrderImage,5.getDp2pxToInt())

            adoptUserOrderDetail.text = item.fosterTitle
            // Joins kind, gender and age with spaces. When changeInt on the birthday gives 0, the
            // age is left empty; otherwise PetAgeOp supplies its des.
            adoptUserOrderDes.text =  item.kindName + ' ' + dealPetGender(item.fosterPetGender) + " " + if (item.fosterPetBirthday.changeInt() == 0) ""
            else PetAgeOp.typeOf(item.fosterPetBirthday.changeInt()).des

            adoptUserOrderStatus.text = AdoptOrderTypeOp.typeOf(item.adoptOrderStatus).desc
            // The colour comes from the same AdoptOrderTypeOp entry as the status text.
            adoptUserOrderStatus.setTextColor(context.getCol(AdoptOrderTypeOp.typeOf(item.adoptOrderStatus).colorRes))
        }
    }

}
