/*
 * Lists reward point amounts as selectable items. change leaves at most one item selected, and
 * getSelectPoint reads the chosen amount.
 */
package com.zalreren.pethelper.view.popWindow

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.base.R

class OperateRewardAdapter : BaseQuickAdapter<RewardBean, BaseViewHolder>(R.layout.item_operate_reward) {
    /**
     * Tapping the selected item again deselects it: with position 2 selected, change(2) leaves
     * nothing selected.
     */
    fun change(position: Int) {
        data.onEachIndexed { index, rewardBean ->
            if (index == position) {
                rewardBean.isSelect = !rewardBean.isSelect
            } else {
                rewardBean.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * first throws when nothing is selected; that exception is caught and gives 0.
     */
    fun getSelectPoint(): Int = try {
        data.first { it.isSelect }.point
    } catch (e: Exception) {
        0
    }

    override fun convert(holder: BaseViewHolder, item: RewardBean) {
        holder.getView<TextView>(R.id.operateRewardTv).apply {
            text = "${item.point}甜豆"
            isSelected = item.isSelect
        }
    }
}
