/*
 * Fetches one remind type by putting remindTypeId in the URL path, with no body parameters. The
 * bean lands in remindType and any error text in remindTypeMessage.
 */
package com.zalreren.information.pet.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取提醒类型
 * @param remindTypeId String
 * @receiver PetPlanViewModel
 */
internal suspend fun PetPlanViewModel.remindTypeRequest(remindTypeId: String) {
    RxHttp.postJson("v1/remind_type/get/${remindTypeId}")
        .toParser(parser = RemindTypeParser())
        .awaitResult(RemindTypeLoaded(this))
        .onFailure {
            remindTypeMessage.value = it.errorMsg
        }
}
