package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 描述 顶部菜单栏类
 */
@JsonClass(generateAdapter = true)
data class MainMenuBean(
    @Json(name = "channelConfigurationCategoryId") val menuId: String = "",
    @Json(name = "channelConfigurationName") val menuName: String = "",//顶部菜单名
    @Json(name = "channelConfigurationIsDefault") var isDefault: Int = 0,//是否作为默认选中的顶部菜单栏
    @Json(name = "channelConfigurationType") val menuType: Int = 0,
    @Json(name = "channelConfigurationModulePosition") var modulePosition: String = "",//模块位置
    @Json(name = "channelConfigurationModuleType") var moduleType: Int = 0,//模块类型
    @Json(name = "channelConfigurationId") var menuConfigId: String = "",//配置id
    var isEdit: Boolean = false,//是否可编辑
)
