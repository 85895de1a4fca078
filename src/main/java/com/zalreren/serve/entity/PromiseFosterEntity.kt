/*
 * Carries one foster booking as a single serializable value: place details, order and user
 * identifiers, the pets involved, and the start and end of the stay.
 */
package com.zalreren.serve.entity

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built empty and filled afterwards; days is
 * stored, never derived from the dates.
 */
data class PromiseFosterEntity(
    var placeId: String = "",
    var placeName: String = "",
    var placeImages: String = "",
    var placeScore: String = "",
    var placeArea: String = "",
    var placeRoom: String = "",
    var placeFloor: String = "",
    var placeAddress: String = "",
    var placeStatus: Int = 0,
    var orderId: String = "",
    var userId: String = "",
    var phone: String = "",
    var petIds: String = "",
    var pets: List<PetInfo> = listOf(),
    var startMonth: Int = 1,
    var startDay: Int = 1,
    var startWeek: String = "周一",
    var startDate: String = "",
    var endMonth: Int = 1,
    var endDay: Int = 1,
    var endWeek: String = "周一",
    var endDate: String = "",
    var days: Int = 0,
    var tip: String = "",
) : Serializable {

    /**
     * Must also be Serializable, because serializing the outer object also serializes each element
     * of pets.
     */
    data class PetInfo(
        val petId: String,
        val petName: String,
        val petBreedName: String,
        val petAge: String
    ) : Serializable
}
