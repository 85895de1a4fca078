/*
 * Posts op.type as bannerPosition with cache mode CommonConstants.REQUEST_NETWORK and parses a
 * CommonBannerBean list. It retries at most twice, 1000 ms apart, only when bannerListTimeoutCheck
 * accepts the error. It then passes the list to BannerListResultHandler, or writes the error
 * message into bannerError.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.bannerListRequest(
    op: BannerOp
) {
    RxHttp.postJson("v1/banner/position/list")
        .setCacheMode(CommonConstants.REQUEST_NETWORK)
        .add("bannerPosition", op.type)
        .toParser(BannerListParser())
        .retry(2, 1000, ::bannerListTimeoutCheck)
        .awaitResult(BannerListResultHandler(this))
        .onFailure { bannerError.value = it.errorMsg }
}
