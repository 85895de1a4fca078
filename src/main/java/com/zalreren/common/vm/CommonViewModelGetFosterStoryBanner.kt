/*
 * Loads the foster story banners with an empty request body and stores the list in bannerList; a
 * failure that remains after the retries goes to errorMessage.
 */
package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 获取寄养故事轮播图
 */
fun CommonViewModel.getFosterStoryBanner() {
    viewModelScope.launch {
        RxHttp.postJson("v1/banner/post/list")
            .toAwait<List<CommonBannerBean>>(FosterStoryBannerParser())
            .retry(2, 1000) { isTimeoutError(it) }
            .awaitResult { bannerList.value = it }
            .onFailure {
                // errorMessage is also written by getFeatureListByPosition, so its observer cannot
                // tell which request failed.
                errorMessage.value = it.errorMsg
            }
    }
}
