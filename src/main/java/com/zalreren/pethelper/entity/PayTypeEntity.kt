package com.zalreren.pethelper.entity

import com.zalreren.pethelper.op.PayOp

/**
 * @Description:    支付方式对象
 */
data class PayTypeEntity(var payId: Int, var payOp: PayOp, var isSelected: Boolean = false, var isAuth: Int = 0)
