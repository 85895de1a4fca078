/*
 * Holds one balance record as string fields that default to empty, so JSON lacking a key still
 * parses; only the type field is mutable, and Serializable allows serialized storage or passing.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BalanceRecordBean(
    val createTime : String = "",
    val updateTime : String = "",
    val userBalanceDetailCurrentBalance : String = "",
    val userBalanceDetailId : String = "",
    val userBalanceDetailMoney : String = "",
    val userBalanceDetailRemark : String = "",
    val userBalanceDetailSourceId : String = "",
    var userBalanceDetailType : String = "",
    val userBalanceDetailUserId : String = "",
    val userNickname : String = "",
):Serializable
