/*
 * Sends reminder-plan add, remove and update requests as JSON through RxHttp inside rxLifeScope,
 * and reports each outcome through LiveData. Add and update share saveSuccess and saveError, so
 * observers cannot tell which of the two finished. Remove has its own pair of LiveData. Each
 * method returns the launched Job.
 */
package com.zalreren.information.pet.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.Job
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PetRecordViewModel : CommonViewModel() {
    val saveSuccess = MutableLiveData<Boolean>()
    val saveError = MutableLiveData<String>()
    val removeSuccess = MutableLiveData<Boolean>()
    val removeError = MutableLiveData<String>()

    fun remindPlanAdd(paramsMap: Map<String, String>): Job =
        rxLifeScope.launch({
            RxHttp.postJson("v1/remind_plan/add")
                .addAll(paramsMap)
                .toParser(RemindPlanAddParser()).await()

            // This line runs only after await returns without throwing. The parsed result is not
            // used.
            saveSuccess.value = true
        }, {
            // Any failure from the request or the parser ends up here and is passed on as its
            // errorMsg text.
            saveError.value = it.errorMsg
        })

    fun remindPlanRemove(paramsMap: Map<String, String>): Job =
        rxLifeScope.launch({
            RxHttp.postJson("v1/remind_plan/remove")
                .addAll(paramsMap)
                .toParser(RemindPlanRemoveParser()).await()
            removeSuccess.value = true
        }, {
            removeError.value = it.errorMsg
        })

    fun remindPlanUpdate(paramsMap: Map<String, String>): Job =
        rxLifeScope.launch({
            RxHttp.postJson("v1/remind_plan/update")
                .addAll(paramsMap)
                .toParser(RemindPlanUpdateParser()).await()
            saveSuccess.value = true
        }, {
            saveError.value = it.errorMsg
        })
}
