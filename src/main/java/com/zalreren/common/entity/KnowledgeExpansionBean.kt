package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.UnionGoodsBean

/**
 * 描述: 宠物知识扩展实体
 *
 */
@JsonClass(generateAdapter = true)
data class KnowledgeExpansionBean(

    val knowledgeExpansionRouter : String = "",
    val knowledgeExpansionTitle : String = "",
    val knowledgeExpansionType : Int = 0,
    val postList : List<PostDetailBean> = emptyList(),
    val featurePostList : List<ThematicDetailListBean> = emptyList(),
    val goodsList : List<UnionGoodsBean> = emptyList()
)
