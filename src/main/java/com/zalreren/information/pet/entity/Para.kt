/*
 * Wraps a single RemindPlan under a params property that can be reassigned.
 */
package com.zalreren.information.pet.entity

data class Para(
    var params: RemindPlan
)
