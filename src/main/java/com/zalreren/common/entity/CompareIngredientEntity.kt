/*
 * Pairs one name with a left and a right score, both kept as strings.
 */
package com.zalreren.common.entity

data class CompareIngredientEntity(
    var name: String = "",
    var lScore: String = "",
    var rScore: String = ""
)
