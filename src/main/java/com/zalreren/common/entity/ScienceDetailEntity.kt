/*
 * Holds one science detail item: a title, route and pet-supplies text with defaults, post and
 * goods lists, and a required type code.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.UnionGoodsBean

data class ScienceDetailEntity(
    val title: String = "",//标题
    val routeUrl: String = "",//路由地址
    var petsTools: String = "",//宠物用品
    val postBeans: MutableList<PostDetailBean> = mutableListOf(),
    val shopBeans: MutableList<UnionGoodsBean> = mutableListOf(),
    val scienceDetailType: Int,
)
