package com.zalreren.common.entity

import com.zalreren.pethelper.entity.CommonBannerBean

/**
 * 联合组装
 */
data class UnionAssembleEntity(
        var bannerList: List<CommonBannerBean> = listOf(),
        var unionGroupList: List<UnionGroupBean> = listOf()
)
