/*
 * Sends four account-setting requests (account cancellation, third-party bind, logout and
 * third-party unbind) and reports each outcome through its own pair of LiveData fields. Each
 * method posts a JSON body to its endpoint inside launch and parses the reply with its own
 * ResponseParser subclass typed as Any. On success it sets the matching success field to true. On
 * failure it stores the error message in the matching error field. The methods share no state
 * besides these fields, and no call order between them is required.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SettingViewModel : CommonViewModel() {
    /**
     * The code here only ever sets the success fields to true and never resets them to false.
     */
    val logoutSuccess = MutableLiveData<Boolean>()
    val logoutError = MutableLiveData<String>()

    val bindThirdSuccess = MutableLiveData<Boolean>()
    val bindThirdError = MutableLiveData<String>()

    val unBindThirdSuccess = MutableLiveData<Boolean>()
    val unBindThirdError = MutableLiveData<String>()

    val addAccountCancellationSuccess = MutableLiveData<Boolean>()
    val addAccountCancellationError = MutableLiveData<String>()

    //提交注销账号
    fun addAccountCancellation() {
        launch {
            // No fields are added, so this request carries an empty parameter set.
            RxHttp.postJson("v1/account_cancellation/add")
                .toAwait<Any>(AddAccountCancellationParser())
                .awaitResult {
                    addAccountCancellationSuccess.value = true
                }
                .onFailure {
                    // Only the message is kept, and the throwable itself is not passed on to
                    // observers.
                    addAccountCancellationError.value = it.errorMsg
                }
        }
    }

    //绑定三方
    fun bindThird(paramsMap: MutableMap<String, String>) {
        launch {
            // Every entry of paramsMap becomes a top-level string field of the JSON body.
            RxHttp.postJson("v1/bind/third")
                .addAll(paramsMap)
                .toAwait<Any>(BindThirdParser())
                .awaitResult {
                    bindThirdSuccess.value = true
                }
                .onFailure {
                    bindThirdError.value = it.errorMsg
                }
        }
    }

    fun logout() {
        launch {
            // The body's single field is the value saved under the "token" key, and toString turns
            // whatever getSp returns into a string.
            RxHttp.postJson("v1/logout/token")
                .addAll(
                    hashMapOf(
                        "token" to (SPHelper.getSp(
                            "token",
                            ""
                        ).toString())
                    )
                )
                .toAwait<Any>(LogoutParser())
                .awaitResult {
                    logoutSuccess.value = true
                }
                .onFailure {
                    logoutError.value = it.errorMsg
                }
        }
    }

    // 解绑三方
    fun unBindThird(thirdType: String) {
        // thirdType is sent as the only field of the body.
        launch {
            RxHttp.postJson("v1/unbind/third")
                .addAll(
                    hashMapOf(
                        "thirdType" to thirdType
                    )
                )
                .toAwait<Any>(UnBindThirdParser())
                .awaitResult {
                    unBindThirdSuccess.value = true
                }
                .onFailure {
                    unBindThirdError.value = it.errorMsg
                }
        }
    }
}
