/*
 * Carries an error code and message, both defaulting to empty strings.
 */
package com.zalreren.pethelper.entity

data class ErrorEntity(
    val errCode: String = "",
    val errMsg: String = ""
)
