package com.zalreren.common.entity

import com.zalreren.pethelper.op.SpendTypeOp

/**
 * 记账 - 消费类型选项：类型与是否选中
 */
data class AccountKindEntity(
    val spendType: SpendTypeOp,
    var isSelected: Boolean = false
)
