package com.zalreren.pethelper.entity

import com.zalreren.pethelper.op.HealthSampleOp

/**
 * 说明：健康范例
 */
data class HealthSampleEntity(val healthSampleOp: HealthSampleOp,
                              var isSel: Boolean = false,
                              var isGray: Boolean = false)//适用于部分健康范例灰色处理
