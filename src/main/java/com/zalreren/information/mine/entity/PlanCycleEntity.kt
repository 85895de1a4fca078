/*
 * Serializable holder for a plan cycle's identifier and data, both defaulting to empty strings.
 */
package com.zalreren.information.mine.entity

import java.io.Serializable

data class PlanCycleEntity(
    var cycleId: String = "",
    var cycleData: String = "",
) : Serializable
