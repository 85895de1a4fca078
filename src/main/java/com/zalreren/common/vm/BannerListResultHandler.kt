/*
 * Stores the banner list parsed by bannerListRequest in model.bannerList, replacing the previous
 * value.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.CommonBannerBean

//data result
class BannerListResultHandler(private val model: CommonViewModel) :
    ((List<CommonBannerBean>) -> Unit) {
    override fun invoke(it: List<CommonBannerBean>) {
        model.bannerList.value = it
    }

}
