package com.zalreren.pethelper.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description:     主页模块频道实体对象
 */
data class MainMenuEntity(
    //分类id
    @SerializedName("channelConfigurationCategoryId")
    val menuId: String = "",

    //分类名称
    @SerializedName("channelConfigurationName")
    val menuName: String = "",

    //是否默认分类
    @SerializedName("channelConfigurationIsDefault")
    var isDefault: Int = 0,

    //频道分类
    @SerializedName("channelConfigurationType")
    val menuType: Int = 0,

    //模块位置
    @SerializedName("channelConfigurationModulePosition")
    var modulePosition: String = "",

    //模块分类
    @SerializedName("channelConfigurationModuleType")
    var moduleType: Int = 0,

    //主键id
    @SerializedName("channelConfigurationId")
    val menuConfigId: String = "",

    //当前是否是可编辑状态
    var isEdit: Boolean = false,
)
