/*
 * Holds one recommended pairing record read from JSON by a Moshi-generated adapter; every field is
 * a non-null String, so distance and score stay text.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendPairBean(
	val breedName: String,
	val distance: String,
	val pairAddress: String,
	val pairAuditResult: String,
	val pairId: String,
	val pairPaid: String,
	val pairPetBirthday: String,
	val pairPetGender: String,
	val pairPetImage: String,
	val pairPoi: String,
	val pairStatus: String,
	val pairTitle: String,
	val petNickname: String,
	val score: String
)
