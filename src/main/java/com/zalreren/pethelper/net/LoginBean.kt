package com.zalreren.pethelper.net

import com.google.gson.annotations.SerializedName

/**
 *  @Des: 登录结果bean
 */
data class LoginBean(
    @SerializedName("access_token")
    val token:String,
    @SerializedName("refresh_token")
    val refreshToken:String,
    @SerializedName("expires_in")
    val expiresIn:String,

)
