package com.zalreren.common.entity

import com.zalreren.pethelper.entity.CommonBannerBean

/**
 * The activity banners of one page: those shown in the activity dialog and those shown as a float.
 */
class ActEntity {
    var actList: List<CommonBannerBean> = emptyList()
    var floatList: List<CommonBannerBean> = emptyList()
}
