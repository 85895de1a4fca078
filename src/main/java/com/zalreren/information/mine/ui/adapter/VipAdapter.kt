/*
 * Lists the VIP plans as selectable cards. convert marks a card selected from the item's flag,
 * hides the tag when it is blank, draws the discount price as styled text and strikes through the
 * original price. change is what moves the selection: it clears every flag, sets one, and redraws
 * the whole list so convert can reapply the selected state.
 */
package com.zalreren.information.mine.ui.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.information.R
import com.zalreren.information.databinding.ItemVipBinding
import com.zalreren.information.mine.entity.PlanConfigBean
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.transGoodsPrice

/**
 *  VIP
 */
class VipAdapter : BaseQuickAdapter<PlanConfigBean, BaseViewHolder>(R.layout.item_vip) {
    override fun convert(holder: BaseViewHolder, item: PlanConfigBean) {
        val binding = holder.getBinding(ItemVipBinding::bind)
        binding.vipLl.isSelected = item.isSelected
        binding.vipFlagTv.text = item.planConfigurationTag
        binding.vipFlagTv.setVisible(!item.planConfigurationTag.isNullOrBlank())
        binding.vipTitle.text = item.planConfigurationName
        // 现在价格
        binding.vipMoneyTv.text = buildPriceText(item.planConfigurationDiscountPrice)
        // 原价，带删除线
        binding.vipOriginalMoneyTv.paint.flags = binding.vipOriginalMoneyTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The strike-through flag is ORed in, so setting it again on a reused holder changes
        // nothing.
        binding.vipOriginalMoneyTv.text = transGoodsPrice(GoodsPayTypeOp.RMB.type, item.planConfigurationOriginalPrice, true)
    }

    /**
     *  构造价格
     */
    private fun buildPriceText(money: String?): SpannableString {
        // The yen sign is always at index 0 and gets 12sp; the rest is sized by whether a decimal
        // point exists.
        val returnSpannable = SpannableString("¥$money")
        // ¥ 符号
        returnSpannable.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (returnSpannable.contains(".")) {
            val index = returnSpannable.indexOf(".")
            // Example: "29.90" becomes "¥29.90" with the point at 3, so "29" gets 24sp bold and
            // ".90" gets 12sp; a point at index 1, as in "¥.5", leaves everything after the sign
            // unstyled.
            if (index > 1 && index < returnSpannable.length) {
                returnSpannable.setSpan(
                    AbsoluteSizeSpan(24, true),
                    1,
                    index,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //设置粗体
                returnSpannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    1,
                    index,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                returnSpannable.setSpan(
                    AbsoluteSizeSpan(12, true),
                    index,
                    returnSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Without a point, as in "¥30", every character after the sign is 24sp bold.
            returnSpannable.setSpan(
                AbsoluteSizeSpan(24, true),
                1,
                returnSpannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //设置粗体
            returnSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                1,
                returnSpannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return returnSpannable
    }


    fun change(position: Int) {
        data.map {
            it.isSelected = false
        }
        // position must lie inside data or this throws before any refresh; all other flags are
        // already false at this point.
        data[position].isSelected = true
        notifyDataSetChanged()
    }
}
