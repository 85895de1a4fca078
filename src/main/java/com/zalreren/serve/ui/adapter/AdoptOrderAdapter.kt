/*
 * Binds a foster-order AdoptOrderBean to an item_business_adopt_order row. The row shows the order
 * title, this week's check-in status, the user's avatar and nickname, the order status in its own
 * colour, and a line made of the pet's kind, gender and age. Codes on the bean become display text
 * through the AdoptMarkOp, AdoptOrderTypeOp and PetAgeOp lookups, and LoadMoreModule allows more
 * pages to be appended.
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
import com.zalreren.pethelper.util.ext.markPushCardStatus
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemBusinessAdoptOrderBinding
import com.zalreren.serve.entity.AdoptOrderBean

/**
 * @Description: 寄养订单适配
 */
class AdoptOrderAdapter : BaseQuickAdapter<AdoptOrderBean, BaseViewHolder>(R.layout.item_business_adopt_order) , LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AdoptOrderBean) {
        holder.getBinding(ItemBusinessAdoptOrderBinding::bind).apply {
            adoptOrderPetTitleText.text = item.fosterTitle

            /*寄养打卡状态*/
            markPushCardStatus(this@AdoptOrderAdapter.context,item.thisWeekIsMark,AdoptMarkOp.typeOf(item.adoptOrderMarkStatus),adoptPunchCardStatusText)

            ImageLoader.loadAvatar(this@AdoptOrderAdapter.context, item.userAvatar, adoptOrderImage)

            adoptOrderNameText.text = item.userNickname
            // The status text and its colour both come from the same AdoptOrderTypeOp entry,
            // looked up from adoptOrderStatus, so the word and its colour always match.
            adoptOrderStatusText.apply {
                text = AdoptOrderTypeOp.typeOf(item.adoptOrderStatus).desc
                setTextColor(
                    this@AdoptOrderAdapter.context.getCol(
                        AdoptOrderTypeOp.typeOf(item.adoptOrderStatus).colorRes
                    )
                )
            }

            // Builds "kind gender age" with spaces between the parts. When changeInt on
            // fosterPetBirthday gives 0, the age part is empty and the text ends in a trailing
            // space. Any other value is looked up in PetAgeOp and its des is appended.
            adoptOrderPetNameText.text =
                "${item.kindName} ${ dealPetGender(item.fosterPetGender)} " +
                        "${if (item.fosterPetBirthday.changeInt() == 0) "" else PetAgeOp.typeOf(item.fosterPetBirthday.changeInt()).des}"


        }
    }


}
