/*
 * Binds points tasks, each with an icon, a description and a "+N豆" reward that all come from the
 * task's TaskOp. The action button is registered for child clicks. Its label and selected state
 * depend either on the task type alone or on the task's completion status.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemIntegralBinding
import com.zalreren.common.entity.TaskEntity
import com.zalreren.pethelper.op.TaskOp
import com.zalreren.pethelper.util.ImageLoader

/**
 *    desc   : 积分任务
 */
class IntegralAdapter : BaseQuickAdapter<TaskEntity, BaseViewHolder>(R.layout.item_integral) {
    init {
        // Registers the action button so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.integralGo)
    }

    override fun convert(holder: BaseViewHolder, item: TaskEntity) {
        val binding = holder.getBinding(ItemIntegralBinding::bind)
        ImageLoader.load(context, item.taskOp.icon, binding.integralAvatar)
        binding.integralName.text = item.taskOp.des
        // For example, a TaskOp with score 5 shows "+5豆".
        binding.integralScore.text = "+${item.taskOp.score}豆"
        with(item.taskOp) {
            // T_36, T_26, T_37, T_24 and T_38 get fixed labels and are never selected, whatever
            // their taskStatus is. Setting the selected state to false explicitly clears any
            // selected state left on a recycled holder.
            when (this) {
                TaskOp.T_36 -> {
                    binding.integralGo.text = "如何被收录"
                    binding.integralGo.isSelected = false
                }
                TaskOp.T_26 -> {
                    binding.integralGo.text = "如何被精选"
                    binding.integralGo.isSelected = false
                }
                TaskOp.T_37 -> {
                    binding.integralGo.text = "优质点评"
                    binding.integralGo.isSelected = false
                }
                TaskOp.T_24 -> {
                    binding.integralGo.text = "去邀请"
                    binding.integralGo.isSelected = false
                }
                TaskOp.T_38 -> {
                    binding.integralGo.text = "去消费"
                    binding.integralGo.isSelected = false
                }
                else -> {
                    // For every other task, only taskStatus 1 counts as done; it selects the
                    // button and shows 已完成, while any other value shows 去完成.
                    binding.integralGo.isSelected = item.taskStatus == 1
                    binding.integralGo.text = if (item.taskStatus == 1) "已完成" else "去完成"
                }
            }
        }
    }
}
