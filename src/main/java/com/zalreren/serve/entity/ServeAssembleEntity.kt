/*
 * Holds four lists: banners, recommended adoptions, score goods and recommended goods. Each
 * defaults to an empty list, so none of them is ever null.
 */
package com.zalreren.serve.entity

import com.zalreren.common.entity.GoodsBean
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.UnionGoodsBean

data class ServeAssembleEntity(

    // 宠物服务banners
    var bannerList: List<CommonBannerBean> = listOf(),

    // 推荐领养
    var recommendAdoptList: List<RecommendAdoptBean> = listOf(),

    // 推荐积分商品
    var recommendScoreList: List<GoodsBean> = listOf(),

    // 推荐商品集合
    var recommendGoodsList: List<UnionGoodsBean> = listOf()
)
