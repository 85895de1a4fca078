package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Up to 2 retries, 1000 ms apart, only after a timeout; any remaining failure goes to userPermissionError.
 */
suspend fun CommonViewModel.requestUserPermission(permissionType: Int) {
    RxHttp.postJson("v1/user/check/permission")
        .add("type", permissionType)
        .toParser(UserPermissionParser())
        .retry(
            2,
            1000,
            CheckUserPermissionTimeout()
        )
        // 成功
        .awaitResult(PermissionResultSetter(this@requestUserPermission))
        .onFailure {
            // 失败
            userPermissionError.value = it.errorMsg
        }
}
