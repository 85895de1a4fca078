package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * 专栏及其贴子列表
 *
 * @property featureId 专栏 id
 * @property featureName 专栏名
 * @property featureListType 列表类型
 * @property postList 专栏下的贴子列表
 */
@JsonClass(generateAdapter = true)
data class FeatureListBean(
    val featureId:String ="",
    val featureName:String="",
    val featureListType:Int =0,
    val postList: List<PostDetailBean> = listOf(),
)
