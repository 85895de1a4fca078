/*
 * Holds one foster place record as read from JSON by Moshi, with a nested Location for
 * coordinates. Every field has a default, so a key missing from the JSON takes that default
 * instead of failing the parse.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates the adapter at compile time. Numbers and coordinates stay as Strings, so callers
 * must parse them. fosteragePlaceStatus is the only var, so it can change in place without copy().
 */
@JsonClass(generateAdapter = true)
data class FosterPlaceBean(
    val distance: String= "",
    val fosteragePlaceAddress: String= "",
    val fosteragePlaceAirConditioning: String= "",
    val fosteragePlaceArea: String= "",
    val fosteragePlaceAuditResult: String= "",
    val fosteragePlaceBalcony: String= "",
    val fosteragePlaceBathe: String= "",
    val fosteragePlaceBusinessHours: String= "",
    val fosteragePlaceCityCode: String= "",
    val fosteragePlaceContact: String= "",
    val fosteragePlaceCutNails: String= "",
    val fosteragePlaceDrinking: String= "",
    val fosteragePlaceFeedingMedicine: String= "",
    val fosteragePlaceFloor: String= "",
    val fosteragePlaceHeating: String= "",
    val fosteragePlaceId: String= "",
    val fosteragePlaceImage: String= "",
    val fosteragePlaceInstruction: String= "",
    val fosteragePlaceLatitude: String= "",
    val fosteragePlaceLongitude: String= "",
    val fosteragePlaceName: String= "",
    val fosteragePlaceNest: String= "",
    val fosteragePlacePoi: String= "",
    val fosteragePlaceRoom: String= "",
    var fosteragePlaceStatus: String= "",
    val fosteragePlaceTableware: String= "",
    val fosteragePlaceToilet: String= "",
    val fosteragePlaceUserId: String= "",
    val fosteragePlaceWalkDog: String= "",
    val fosteragePlaceWindow: String= "",
    val location: Location=Location(),
    val score: String= "",
    val userAvatar: String= "",
    val userExperienceYears: String= "",
    val userNickname: String= "",
) : Serializable {

    /**
     * Location must be Serializable as well, or Java serialization of the outer bean fails on its
     * location field.
     */
    @JsonClass(generateAdapter = true)
    data class Location(
        val lat: String= "",
        val lon: String= ""
    ) : Serializable
}
