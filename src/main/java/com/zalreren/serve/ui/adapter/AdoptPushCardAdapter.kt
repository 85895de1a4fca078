/*
 * Draws one row per week for foster check-ins, labelling each row with its week number. A row gets
 * the success icon when its week is at or before currentWeek and the in-progress icon otherwise.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptPushCardBinding

/**
 * @Description:    寄养打卡适配器
 */
class AdoptPushCardAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_adopt_push_card) {
    /**
     * The highest week counted as done; 0 marks every row as in progress.
     */
    private var currentWeek: Int = 0
    /**
     * item is never read, so only the number of list entries decides how many weeks are shown.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        holder.getBinding(ItemAdoptPushCardBinding::bind).apply {
            pushCardText.text = "第${holder.absoluteAdapterPosition + 1}周"
            // Week number is position + 1. With currentWeek = 2, rows "第1周" and "第2周" get the
            // success icon and "第3周" gets the in-progress icon.
            if (currentWeek >= holder.absoluteAdapterPosition + 1) {
                ImageLoader.load(context,R.mipmap.ic_push_card_suc,pushCardImage)
            } else {
                ImageLoader.load(context,R.mipmap.ic_push_card_ing,pushCardImage)
            }
        }
    }

    /**
     * Returns the adapter for chaining. It does not notify, so rows already bound keep their icons
     * until they are redrawn.
     */
    fun setCurrentWeek(currentWeek: Int) = apply {
        this.currentWeek = currentWeek
    }


}
