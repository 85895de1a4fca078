/*
 * Saves a user-settings bean by serialising it with toJson and posting the result, then flags
 * success or stores the error text.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SettingPushStatusBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.toJson
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun CommonViewModel.updateUserSetting(entity: SettingPushStatusBean) {
    runCatching {
        // addAll takes the JSON string from toJson and merges its top-level fields into the
        // request body.
        RxHttp.postJson("v1/user_settings/update").addAll(entity.toJson())
            .toAwait(UserSettingParser()).await()
    }.onSuccess {
        userSettingUpdated.value = true
    }.onFailure {
        userSettingError.value = it.errorMsg
    }
}
