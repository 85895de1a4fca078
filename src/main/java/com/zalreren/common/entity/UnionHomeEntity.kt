package com.zalreren.common.entity

import com.zalreren.pethelper.entity.CommonBannerBean

/**
 * Function: 家-联合购买引导页 数据集合
 */
data class UnionHomeEntity(
    var bannerList: List<CommonBannerBean> = emptyList(),
    var unionTypeList: List<UnionTypeBean> = emptyList(),
)
