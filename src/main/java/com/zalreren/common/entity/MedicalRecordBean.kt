/*
 * Holds one electronic medical record for a pet, mapping each electronicMedicalRecord JSON key to
 * a shorter property name.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this class's adapter; because every property defaults to an empty string, a key
 * missing from the JSON yields "" rather than an error.
 */
@JsonClass(generateAdapter = true)
data class MedicalRecordBean(

    @Json(name = "electronicMedicalRecordId")val recordId:   String   ="",    //宠物用药Id
    @Json(name = "electronicMedicalRecordPetId")val petId:   String    ="",    //宠物ID
    @Json(name = "electronicMedicalRecordTime")val recordTime: String="",    //就诊时间
    @Json(name = "electronicMedicalRecordDrug") val medicine: String  ="",    //用药信息
    @Json(name = "electronicMedicalRecordHospital") val hospital: String ="",    //就诊医院
    @Json(name = "electronicMedicalRecordIndex") val target: String  ="",    //化验指标
    @Json(name = "electronicMedicalRecordResult") val result: String="",    //化验结果
    @Json(name = "electronicMedicalRecordSymptom") val disease: String  ="",    //患病症状
    @Json(name = "electronicMedicalRecordImage") val images: String ="",    //检测图片


):Serializable
