/*
 * Holds one custom time entry as text, with a flag named isAdd.
 */
package com.zalreren.information.pet.entity

data class PetPlanCustomTimeEntity(
  var timeStr: String = "",
  var isAdd: Boolean = false
)
