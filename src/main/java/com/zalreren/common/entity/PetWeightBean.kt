/*
 * Holds one pet weight record that Java serialization can handle and that Moshi maps to JSON, with
 * @Json renaming each property to its weightRecord key.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PetWeightBean constructor(
    /**
     * 体重日期
     */
    @Json(name = "weightRecordDate") var date: String = "",

    /**
     * 体重记录ID
     */
    @Json(name = "weightRecordId") val recordId: String = "",

    /**
     * 体重图片链接
     */
    @Json(name = "weightRecordImage") var images: String = "",

    /**
     * 体重宠物ID
     */
    @Json(name = "weightRecordPetId") var petId: String = "",

    /**
     * 体重备注信息
     */
    @Json(name = "weightRecordRemark") var remark: String = "",

    /**
     * 体重数值
     */
    @Json(name = "weightRecordValue") var weight: Float = 0f,

    /**
     * 年份
     */
    var year: String = ""
) : Serializable
