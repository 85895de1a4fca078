/*
 * Holds one third-party login result as mutable string fields, each defaulting to empty, and is
 * Serializable.
 */
package com.zalreren.pethelper.util

import java.io.Serializable

data class ThirdLoginEntity(
    var thirdType: String = "",
    var uid: String = "",
    var openId: String = "",
    var token: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var gender: String = ""
) : Serializable
