/*
 * Holds one adoption listing that Moshi reads and writes through AdoptBeanJsonAdapter; every
 * property has a default, so a missing key yields an empty string or zero, and Serializable allows
 * Java serialization.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AdoptBean(

    val distance: String = "",
    val fosterAdoptCityCode: String = "",
    val fosterAdoptPoi: String = "",
    val fosterAuditResult: String = "",
    val fosterAdoptStatus: Int = 0,
    val fosterAuditPaid: Int = 0,
    val fosterId: String = "",
    val fosterPetImage: String = "",
    val fosterTitle: String = "",
    val breedName: String = "",
    val fosterPetBirthday: String = "",
    val fosterPetGender: String = ""

) : Serializable
