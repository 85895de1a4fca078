/*
 * Lists reward point options as selectable labels. The change method toggles one entry and clears
 * all others, so at most one entry is selected afterwards. getSelectPoint then reads the chosen
 * value.
 */
package com.zalreren.pethelper.view.popWindow.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemOperateRewardBinding
import com.zalreren.pethelper.view.popWindow.entity.RewardEntity

class OperateRewardAdapter : BaseQuickAdapter<RewardEntity, BaseViewHolder>(R.layout.item_operate_reward) {

	fun change(position: Int) {
		data.forEachIndexed { index, rewardEntity ->
			if (index == position) {
				// Tapping the selected entry again deselects it. For example, with entry 2
				// selected, change(2) leaves nothing selected.
				rewardEntity.isSelect = !rewardEntity.isSelect
			} else {
				rewardEntity.isSelect = false
			}
		}

		notifyDataSetChanged()
	}

	fun getSelectPoint(): Int {
		return try {
			data.first { it.isSelect }.point
		} catch (e: Exception) {
			// first throws when no entry is selected or the list is empty, so this returns 0.
			0
		}
	}

	override fun convert(holder: BaseViewHolder, item: RewardEntity) {
		holder.getBinding(ItemOperateRewardBinding::bind).apply {
			operateRewardTv.text = "${item.point}甜豆"

			operateRewardTv.isSelected = item.isSelect
		}
	}
}
