/*
 * Holds a name, a num and a path as three immutable strings.
 */
package com.zalreren.information.mine.entity

data class MineFuncEntity(
    val name: String,
    val num: String,
    val path: String
)
