/*
 * DiffUtil matches rows across list updates by userId, so a user whose fields changed is rebound
 * in place rather than removed and inserted again.
 */
package com.zalreren.common.entity

import androidx.recyclerview.widget.DiffUtil

/**
 * 可能感兴趣的人的差异比较：同一用户按 userId 判断，内容按全部字段判断。
 */
class InterestDiffCallback : DiffUtil.ItemCallback<InterestUserBean>() {

    override fun areItemsTheSame(oldItem: InterestUserBean, newItem: InterestUserBean): Boolean =
        oldItem.userId == newItem.userId

    override fun areContentsTheSame(oldItem: InterestUserBean, newItem: InterestUserBean): Boolean =
        oldItem == newItem
}
