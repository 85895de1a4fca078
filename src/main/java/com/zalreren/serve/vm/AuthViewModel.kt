/*
 * Posts a map of authentication fields as a JSON body and reports the outcome through two
 * LiveData: a true flag on success, or the error message on failure.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Auth-related ViewModel. Handles API calls for submitting user authentication.
 */
class AuthViewModel : CommonViewModel(){

    val authSuccess = MutableLiveData<Boolean>()
    val authError = MutableLiveData<String>()

    fun auth(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/user_authentication/update")
                .addAll(paramsMap)
                .toParser(AuthResponse())
                .awaitResult {
                    // The parsed body is ignored, and nothing here ever sets authSuccess back to
                    // false.
                    authSuccess.value = true
                }
                .onFailure {
                    authError.value = it.errorMsg
                }
        }
    }
}
