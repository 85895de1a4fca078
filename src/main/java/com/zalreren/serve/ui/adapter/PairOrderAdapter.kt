package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.g_2
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemPairOrderBinding
import com.zalreren.serve.entity.PairOrderBean

/**
 * Pair orders seen from the listing owner's side, with the requester's avatar and pet details.
 */
class PairOrderAdapter : BaseQuickAdapter<PairOrderBean, BaseViewHolder>(R.layout.item_pair_order), LoadMoreModule {

    /**
     * 绑定数据
     */
    override fun convert(holder: BaseViewHolder, item: PairOrderBean) {
        val binding = g_2.a(holder, ItemPairOrderBinding::bind)
        ImageLoader.loadAvatar(context,item.userAvatar,binding.orderIv,isCenterCrop = true)
        binding.orderName.text = item.userNickname
        // The status text and colour both come from the same PairOrderTypeOp entry, so they always
        // match.
        binding.orderStatus.text = PairOrderTypeOp.typeOf(item.pairOrderStatus).desc
        binding.orderStatus.setTextColor(context.getCol(PairOrderTypeOp.typeOf(item.pairOrderStatus).colorRes))
        // Nickname, breed, gender and birthday are joined by single spaces. An empty field leaves
        // a double space.
        binding.orderRqDetail.text =
            "${item.petNickname} ${item.breedName} ${item.pairPetGender.dealPetGender()} ${item.pairPetBirthday.dealBirthday("")}"
    }
}
