package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//宠物账单记录
@JsonClass(generateAdapter = true)
data class PetBillRecordBean(
        val billRecordAccountingDate: String = "",
        @Json(name = "billRecordAmount")
        val amount: String = "",
        val billRecordCategoryId: Int = 0,
        val billRecordId: String = "",
        @Json(name = "billRecordPaymentId")
        val paymentId: Int = 0,
        val billRecordPetId: String = "",
        val billRecordRemark: String = "",
        @Json(name = "billRecordSum")
        val recordSum: String = "",
        val billRecordType: Int = 0,
        val createTime: String = "",
        val paymentTypeCategoryName: String = "")
