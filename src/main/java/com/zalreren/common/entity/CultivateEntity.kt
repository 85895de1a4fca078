/*
 * Groups pet, banner and tab lists; each defaults to empty, so no arguments are required.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.view.banner.BannerEntity

data class CultivateEntity (
    var petList: List<PetBean> = emptyList(),
    var bannerList:  List<BannerEntity> = emptyList(),
    var tabList:  List<CulTabBean> = emptyList()
)
