package com.zalreren.common.entity

import java.io.Serializable

/**
 *  描述：商店实体类
 */
data class ShopEntity(

    val shopIntro: String,

    val shopUserId: String,

    val shopUsername: String,

    val shopStartTime:String,
    val shopAddress: String,

    ) : Serializable
