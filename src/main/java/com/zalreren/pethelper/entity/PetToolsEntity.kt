/*
 * Holds a tool's id, name, drawable resource id and a route that defaults to empty.
 */
package com.zalreren.pethelper.entity

import androidx.annotation.DrawableRes

data class PetToolsEntity(
    val petToolsId: String,
    val petToolsName: String,
    @DrawableRes val petToolsRes: Int,
    val confRoute: String = "" // 目标路由
)
