package com.zalreren.information.mine.entity

import com.squareup.moshi.JsonClass

/**
 * des 计划配置类
 */
@JsonClass(generateAdapter = true)
data class PlanConfigBean(
	val planConfigurationChannel: Int = 0,//计划渠道
	val planConfigurationDiscountPrice: String = "",//计划折扣价格
	val planConfigurationId: String = "",//计划配置ID
	val planConfigurationName: String = "",//计划配置名称
	val planConfigurationOriginalPrice: String = "",//计划原价
	val planConfigurationRemark: String = "",//计划配置描述
	val planConfigurationTag: String = "",//计划配置标签
	val planConfigurationTimeLength: Int = 0,//计划时长
	@Transient
	var isSelected: Boolean = false,//是否选中
)
