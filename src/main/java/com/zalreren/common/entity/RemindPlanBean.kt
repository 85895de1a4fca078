/*
 * Moshi JSON model for reminder plans: one KindPeriod plus a list of RemindPlan entries, with
 * adapters generated at build time. Every field has a default, so keys missing from the JSON fall
 * back to it.
 */
package com.zalreren.common.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class RemindPlanBean(
    val kindPeriod: KindPeriod = KindPeriod(),
    val remindPlans: List<RemindPlan> = listOf()
) {
    /**
     * A missing kindPeriod object decodes to this all-default instance.
     */
    @JsonClass(generateAdapter = true)
    data class KindPeriod(
        val kindPeriodDefault: Int = 0,
        val kindPeriodId: String = "",
        val kindPeriodInjectionNumbers: String = "",
        val kindPeriodKindId: String = "",
        val kindPeriodTypeId: String = ""
    )

    /**
     * Parcelable, so a plan can travel through Intents or Bundles; numeric-looking values stay
     * strings.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class RemindPlan(
        var remindPlanId: String = "",
        var remindPlanInAdvance: String = "0",
        var remindPlanIsDeleted: String = "0",
        var remindPlanMedicine: String = "",
        var remindPlanPeriod: String = "0",
        var remindPlanPeriodType: String = "1",
        var remindPlanPetId: String = "",
        var remindPlanPhoto: String = "",
        var remindPlanStatus: String = "0",
        var remindPlanTime: String = "",
        var remindPlanTypeId: String = ""
    ):Parcelable
}
