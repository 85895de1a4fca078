/*
 * Holds one pair order as ten strings, each defaulting to empty, so JSON lacking a key still
 * builds an object; only pairOrderStatus can change.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PairOrderBean(
    val breedName: String = "",
    val pairOrderId: String = "",
    var pairOrderStatus: String = "",
    val pairPetBirthday: String = "",
    val pairPetGender: String = "",
    val pairTitle: String = "",
    val pairPetImage: String = "",
    val petNickname: String = "",
    val userAvatar: String = "",
    val userNickname: String = "",
)
