/*
 * Holds the token response fields, named exactly as their JSON keys.
 */
package com.zalreren.pethelper.net

data class TokenBean(
    val access_token: String,
    val expires_in: String,
    val refresh_token: String,
    val scope: String,
    val token_type: String
)
