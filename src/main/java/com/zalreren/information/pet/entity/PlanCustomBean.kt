/*
 * Holds one custom pet plan as eight strings, mapped by Moshi to backlog-prefixed JSON keys, and
 * is Serializable.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to an empty string, so any key may be absent from the JSON; curDate uses
 * its own name as its key.
 */
@JsonClass(generateAdapter = true)
data class PlanCustomBean(
        @Json(name = "backlogPetId")
        var petId: String = "",
        @Json(name = "backlogId")
        var planId: String = "",
        @Json(name = "backlogName")
        var planName: String = "",
        @Json(name = "backlogPeriodType")
        var cycleId: String = "",
        @Json(name = "backlogPeriod")
        var cycleData: String = "",
        @Json(name = "backlogStartdate")
        var startDate: String = "",
        @Json(name = "backlogTime")
        var planTime: String = "",
        var curDate: String = "") : Serializable
