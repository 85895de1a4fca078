/*
 * Groups the normal and custom plan lists, both empty by default.
 */
package com.zalreren.information.pet.entity

data class PetPlanEntity(
  var normalList: List<RemindTypeBean> = emptyList(),
  var customList: List<PlanCustomBean> = emptyList()
)
