package com.zalreren.common.entity

import com.google.gson.annotations.SerializedName

/**
 * @describe 艺术家认证申请状态
 */
data class ArtCreatorStatusBean(
    @SerializedName("creatorApplicationRefusalReason")
    val reason:String,
    @SerializedName("creatorApplicationStatus")
    val status:Int)
