/*
 * Holds one booking record: order number, creation and booking times, contact phone, reminder text
 * and the paired pet's id and details, with a default for every field.
 */
package com.zalreren.serve.entity

import com.zalreren.common.entity.PairDetailBean
import com.zalreren.common.entity.PetBean
import java.io.Serializable

/**
 * Serializable, so PairDetailBean and PetBean must also be serializable or writing fails at
 * runtime.
 */
data class PromisePairEntity(
        /*** 配对详细信息*/
        var pairDetailBean: PairDetailBean = PairDetailBean(),
        /*** 下单时间*/
        var createTime: String = "",
        /*** 订单号*/
        var orderId: String = "",
        /*** 预约时间*/
        var promiseTime: String = "",
        /*** 预约电话*/
        var promisePhone: String = "",
        /*** 预约提醒*/
        var promiseTip: String = "",
        /*** 配对精灵id*/
        var pairPetId: String = "",
        /*** 配对精灵实体*/
        var pairPetEntity: PetBean = PetBean()
) : Serializable
