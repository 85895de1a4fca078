/*
 * Mutable, Serializable holder for a third-party login's type, ids, token and profile fields, all
 * defaulting to empty strings.
 */
package com.zalreren.pethelper.entity

import java.io.Serializable

data class ThirdLoginEntity(
    var thirdType: String = "",
    /** 用户id **/
    var uid: String = "",
    /** 三方登录的openId */
    var openId: String = "",
    /** 三方登录的token */
    var token: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var gender: String = ""
): Serializable
