/*
 * Holds one adoption listing as an immutable value, with every field kept as text, including
 * distance, birthday and the status fields.
 */
package com.zalreren.serve.entity

/**
 * No field has a default, so callers must pass all fifteen, and the generated equality and copy
 * cover every field.
 */
data class AdoptSpeakerBean(
  val breedName: String,
  val distance: String,
  val fosterAdoptCityCode: String,
  val fosterAdoptPoi: String,
  val fosterAdoptStatus: String,
  val fosterAuditPaid: String,
  val fosterAuditResult: String,
  val fosterId: String,
  val fosterPetBirthday: String,
  val fosterPetExternalDewormingStatus: String,
  val fosterPetGender: String,
  val fosterPetImage: String,
  val fosterPetInternalDewormingStatus: String,
  val fosterPetSterilizationStatus: String,
  val fosterTitle: String
)
