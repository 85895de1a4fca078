/*
 * Gson model for one discover menu entry, where SerializedName maps the menuConfiguration-prefixed
 * JSON keys to shorter property names.
 */
package com.zalreren.pethelper.entity

import com.google.gson.annotations.SerializedName

data class DiscoverMenuBean(
    //菜单图标
    @SerializedName("menuConfigurationAvatar")
    val menuAvatar: String,
    @SerializedName("menuConfigurationId")
    val menuId: String,
    //菜单
    @SerializedName("menuConfigurationName")
    val menuName: String,
    //菜单排序
    val menuConfigurationSort: Int,
    @SerializedName("menuConfigurationUrl")
    val menuUrl: String,
)
