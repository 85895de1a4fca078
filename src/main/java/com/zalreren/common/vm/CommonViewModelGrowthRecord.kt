package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

//成长值明细
suspend fun CommonViewModel.loadGrowthRecord(page: Int) {

    // No retry here, unlike the comment lists: any failure, timeouts included, goes to growthRecordError
    // at once.
    RxHttp.postJson("v1/growth_record/page/list")
            .addAll(getListMap(page))//发起请求
            .toParser(GrowthRecordPageParser())//解析Json
            .awaitResult {//返回成功回调
                    experienceDetailPage.value = it
            }.onFailure {
                    growthRecordError.value = it.errorMsg
            }
}
