package com.zalreren.common.vm

import com.zalreren.common.entity.ActEntity
import com.zalreren.pethelper.entity.CommonBannerBean
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.getActAndFloatRequest(type: String) {
    RxHttp.postJson("v1/banner/position/list")
        .add("bannerPosition", type)
        .toParser<List<CommonBannerBean>>(BannerListParser())
        .awaitResult {
            // act is set even when the list is empty, with ActEntity's default lists.
            val actEntity = ActEntity()
            if (it.isNotEmpty()) {
                // Banners whose bannerType is neither 2 nor 3 are dropped.
                actEntity.actList = it.filter { banner ->
                    banner.bannerType == 2
                }
                actEntity.floatList = it.filter { banner ->
                    banner.bannerType == 3
                }
            }
            act.value = actEntity
        }
}
