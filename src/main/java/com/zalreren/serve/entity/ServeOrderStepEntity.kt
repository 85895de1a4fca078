package com.zalreren.serve.entity

/**
 * 服务订单步骤 历程
 */
data class ServeOrderStepEntity constructor(
    val stepStatus: Int = 0,
    val stepName: String
)
