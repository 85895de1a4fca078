/*
 * Holds one certification subject record from JSON and a creator application's status for it, with
 * server field names mapped to shorter property names. It is Serializable, so a record can also be
 * passed through Java serialization.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated Moshi adapter uses the constructor defaults for absent keys, so a missing
 * creatorApplicationStatus gives 3. It never reads or writes the transient fields. Java
 * serialization also skips them, so a deserialized copy holds JVM zero values, such as res 0
 * rather than -1.
 */
@JsonClass(generateAdapter = true)
data class CertBean(
    @Transient
    var categoryType: String = "",
    @Json(name = "creatorApplicationStatus")
    var status: Int = 3,
    val certificationSubjectStatus: Int = 0,
    val isDeleted: Int = 0,
    @Json(name = "subjectInformationCategory")
    val certCategory: String = "",
    @Json(name = "subjectInformationDescription")
    val certDescription: String = "",
    @Json(name = "subjectInformationId")
    var certId: String = "",
    @Json(name = "subjectInformationImage")
    val certImg: String = "",
    @Json(name = "subjectInformationName")
    val certName: String = "",
    @Json(name = "subjectInformationLevel")
    val certLevel: String = "",
    @Json(name = "subjectInformationRemark")
    val certRemark: String = "",
    @Json(name = "subjectInformationType")
    val certType: String = "",
    @Json(name = "creatorApplicationRefusalReason")
    val certReason: String = "",
    val superiorName: String = "",
    @Transient
    val res: Int = -1,
    @Transient
    val localCode: Int = 0
) : Serializable
