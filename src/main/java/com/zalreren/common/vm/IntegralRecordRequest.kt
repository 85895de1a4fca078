/*
 * Posts list parameters built from page, parses a page of integral details, and stores it through
 * IntegralRecordSuccess or sets settingError to its error message.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun CommonViewModel.requestIntegralRecord(page: Int) {
    RxHttp.postJson("v1/points_record/page/list")
        .addAll(getListMap(page))
        .toParser(IntegralRecordParser())
        .awaitResult(IntegralRecordSuccess(this))
        .onFailure { settingError.value = it.errorMsg }
}
