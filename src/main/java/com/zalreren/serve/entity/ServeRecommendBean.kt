/*
 * Holds an image, city and grade as strings, each defaulting to empty.
 */
package com.zalreren.serve.entity

data class ServeRecommendBean(
    val img: String = "",
    val city: String = "",
    val grade: String = ""
)
