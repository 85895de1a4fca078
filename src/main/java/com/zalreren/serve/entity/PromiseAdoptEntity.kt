/*
 * Holds one adoption record as mutable strings pairing pet details with adopter answers, and is
 * Serializable so records can pass through Java serialization.
 */
package com.zalreren.serve.entity

import java.io.Serializable

/**
 * Every field has a default, so a no-argument instance exists; marriage, live, society and income
 * start at "-1" rather than empty, so an emptiness check alone won't see them unset.
 */
data class PromiseAdoptEntity(
    var petKindId: String = "",
    var petKindName: String = "",
    var petBreedId: String = "",
    var petBreedName: String = "",
    var petGender: String = "",
    var petBirthday: String = "",
    var petSterilization: String = "",
    var petImmune: String = "",
    var petExpelIn: String = "",
    var petExpelOut: String = "",
    var images: String = "",
    var createTime: String = "",
    var orderId: String = "",
    var adoptOrderContact: String = "",

    var userGender: String = "",
    var userAge: String = "",
    var marriage: String = "-1",
    var live: String = "-1",
    var society: String = "-1",
    var income: String = "-1",
    var reason: String = "",
) : Serializable
