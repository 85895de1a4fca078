/*
 * Holds one listing's owner, pet, care type and rating, mostly as text.
 */
package com.zalreren.serve.entity

/**
 * Only isCare is var, so it can change in place.
 */
data class ServeBean(
    val avatar: String = "",
    val userName: String = "",
    val area: String = "",
    val distance: String = "",
    val petImg: String = "",
    val petName: String = "",
    val petAge: String = "",
    val petGender: Int = 0,
    val careType:String = "",
    val rating:String = "0.0",
    var isCare: Boolean = false
)
