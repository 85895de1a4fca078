/*
 * Holds a pairing record as plain strings, each defaulting to empty so that missing JSON keys
 * still yield a value; only pairStatus can be reassigned after creation.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PairBean(
  val breedName: String = "",
  val distance: String = "",
  val pairAuditResult: String = "",
  val pairId: String = "",
  val pairPetBirthday: String = "",
  val pairPetGender: String = "",
  val pairPetImage: String = "",
  val pairPoi: String = "",
  var pairStatus: String = "",
  val pairTitle: String = "",
  val petNickname: String = "",
  val score: String = ""
) : Serializable
