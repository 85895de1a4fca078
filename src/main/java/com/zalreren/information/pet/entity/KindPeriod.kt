/*
 * Holds one kind-period record with every field, even counts and times, kept as unparsed strings.
 */
package com.zalreren.information.pet.entity

data class KindPeriod(
    val createTime: String,
    val kindPeriodDefault: String,
    val kindPeriodId: String,
    val kindPeriodInjectionNumbers: String,
    val kindPeriodKindId: String,
    val kindPeriodTypeId: String,
    val updateTime: String
)
