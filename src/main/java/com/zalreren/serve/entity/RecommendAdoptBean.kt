/*
 * Holds one recommended adoption listing, with every value, including distance and statuses, kept
 * as a string.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter builds this class through its constructor, so keys missing from the
 * JSON take the empty-string defaults instead of failing.
 */
@JsonClass(generateAdapter = true)
data class RecommendAdoptBean(
    val breedName: String = "",
    val distance: String = "",
    val fosterAdoptCityCode: String = "",
    val fosterAdoptPoi: String = "",
    val fosterAdoptStatus: String = "",
    val fosterAuditPaid: String = "",
    val fosterAuditResult: String = "",
    val fosterId: String = "",
    val fosterPetBirthday: String = "",
    val fosterPetExternalDewormingStatus: String = "",
    val fosterPetGender: String = "",
    val fosterPetImage: String = "",
    val fosterPetInternalDewormingStatus: String = "",
    val fosterPetSterilizationStatus: String = "",
    val fosterTitle: String = ""
)
