package com.zalreren.common.entity

import com.zalreren.pethelper.op.UricOp

/**
 * Explain:健康检查单
 *
 */
data class HealthTestItemEntity(
    var id: String = "", // 健康检查单ID
    var url: String = "",
    var remark: String = "", // 健康检查单备注
    var urics: MutableList<UricEntity> = arrayListOf(
        UricEntity(UricOp.URIC_1),
        UricEntity(UricOp.URIC_2),
        UricEntity(UricOp.URIC_3),
        UricEntity(UricOp.URIC_4),
        UricEntity(UricOp.URIC_5),
        UricEntity(UricOp.URIC_6),
        UricEntity(UricOp.URIC_7),
    ),
    var isSel: Boolean = false,
)
