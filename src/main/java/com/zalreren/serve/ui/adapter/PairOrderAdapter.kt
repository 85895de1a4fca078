/*
 * Binds PairOrderBean rows for an order list: the user's avatar and nickname, a status label and
 * one line describing the pet. Both the text and the colour of the status label come from the
 * PairOrderTypeOp entry matched by pairOrderStatus. LoadMoreModule lets the list owner page more
 * orders in.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPairOrderBinding
import com.zalreren.serve.entity.PairOrderBean

class PairOrderAdapter : BaseQuickAdapter<PairOrderBean, BaseViewHolder>(R.layout.item_pair_order), LoadMoreModule {

    /**
     * 绑定数据
     */
    override fun convert(holder: BaseViewHolder, item: PairOrderBean) {
        val binding = holder.getBinding(ItemPairOrderBinding::bind)
        ImageLoader.loadAvatar(context,item.userAvatar,binding.orderIv)
        binding.orderNameTv.text = item.userNickname
        // typeOf is looked up once for the text and again for the colour, and both lookups read
        // the same status value.
        binding.orderStatusTv.text = PairOrderTypeOp.typeOf(item.pairOrderStatus).desc
        binding.orderStatusTv.setTextColor(context.getCol(PairOrderTypeOp.typeOf(item.pairOrderStatus).colorRes))
        // The pet nickname, breed, formatted gender and formatted birthday are joined with single
        // spaces.
        binding.orderRqDetailTv.text =
            "${item.petNickname} ${item.breedName} ${dealPetGender(item.pairPetGender)} ${dealBirthday(item.pairPetBirthday, "")}"
    }
}
