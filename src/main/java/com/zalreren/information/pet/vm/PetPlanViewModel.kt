/*
 * Runs the network calls behind the pet plan screens. Most public methods launch a coroutine, send
 * one JSON POST through RxHttp and report back by setting or posting a pair of LiveData fields: a
 * success value, and an error message taken from errorMsg. Nothing is returned, so callers must
 * observe the fields, and several fields are shared by more than one request. requestPetCustomPlan
 * is the one path that awaits a Deferred; it retries, then falls back to an empty list rather than
 * reporting an error.
 */
package com.zalreren.information.pet.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.information.pet.entity.PetCustomHistoryBean
import com.zalreren.information.pet.entity.PetPlanEntity
import com.zalreren.information.pet.entity.PlanCustomBean
import com.zalreren.information.pet.entity.RemindTypeBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PetPlanViewModel : CommonViewModel() {

    /**
     * Set true by both remindPlanAdd and remindPlanUpdate, with toastMessage as their shared error
     * channel.
     */
    val planSaved = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    /**
     * Shared by remindPlanRemove, customPlanRemove and deleteCustomPlan, and removeError likewise,
     * so an observer cannot tell which removal finished.
     */
    val deleteSuccess = MutableLiveData<Boolean>()
    val removeError = MutableLiveData<String>()
    val addResult = MutableLiveData<String>()
    val addError = MutableLiveData<String>()
    val remindPlanSuccess = MutableLiveData<Boolean>()
    val remindPlanMessage = MutableLiveData<String>()
    val customPlan = MutableLiveData<PlanCustomBean>()
    val customPlanMessage = MutableLiveData<String>()
    val remindType = MutableLiveData<RemindTypeBean>()
    val remindTypeMessage = MutableLiveData<String>()
    /**
     * Success flag for all four completion updates (remind_done and backlog_record/update), with
     * remindPlanError as their shared failure message.
     */
    val remindPlanUpdated = MutableLiveData<Boolean>()
    val remindPlanError = MutableLiveData<String>()

    val completeTimeUpdated = MutableLiveData<Boolean>()
    val completeTimeError = MutableLiveData<String>()
    /**
     * Filled only by getCustomHistory; customHistoryMessage also carries getCustomPlanRecord's
     * failures.
     */
    val customHistoryPage = MutableLiveData<PageBean<PetCustomHistoryBean>>()
    val customHistoryMessage = MutableLiveData<String>()
    /**
     * Set only by requestPetCustomPlan, holding just customList.
     */
    val planEntity = MutableLiveData<PetPlanEntity>()

    fun getRemindPlanType(remindTypeId: String) {
        launch {
            val await = RxHttp.postJson("v2/crowd_remind/crowd_info")
                .add("remindTypeId", remindTypeId)
                .toParser(object : ResponseParser<RemindTypeBean>() {})
            // awaitResult runs the block only on success and returns a Result, so failures reach
            // onFailure below instead of being thrown.
            val result = await.awaitResult {
                remindType.postValue(it)
            }
            result.onFailure {
                remindTypeMessage.postValue(it.errorMsg)
            }
        }
    }

    /**
     * paramsMap entries are added as top-level fields of the JSON body.
     */
    fun remindPlanAdd(paramsMap: Map<String, String>) {
        launch {
            val await = RxHttp.postJson("v2/remind/add")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                planSaved.postValue(true)
            }
            result.onFailure {
                toastMessage.postValue(it.errorMsg)
            }
        }
    }

    fun remindPlanRemove(paramsMap: Map<String, String>) {
        launch {
            val await = RxHttp.postJson("v2/remind/remove")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                deleteSuccess.postValue(true)
            }
            result.onFailure {
                removeError.postValue(it.errorMsg)
            }
        }
    }

    fun remindPlanUpdate(paramsMap: Map<String, String>) {
        launch {
            val await = RxHttp.postJson("v2/remind/update")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                // The plan screens that save (normal and immune) observe planSaved and
                // toastMessage, as for an added plan.
                planSaved.postValue(true)
            }
            result.onFailure {
                toastMessage.postValue(it.errorMsg)
            }
        }
    }

    /**
     * Never reports an error: a failed list request ends as an empty customList.
     */
    fun requestPetCustomPlan(petId: String) {
        launch {
            val entity = PetPlanEntity()
            // The Deferred starts in this coroutine's scope, and await suspends until every retry
            // is done. With two retries one second apart, a dead server costs three attempts and
            // about two seconds of waiting before emptyList comes back.
            entity.customList = getCustomPlanListAsync(this, petId).await()
            // Assigns value directly, which LiveData allows only on the main thread, unlike the
            // postValue calls elsewhere.
            planEntity.value = entity
        }
    }

    /**
     * Sends only the plan id. updateCompleteTime uses the same endpoint and also sends
     * remindPlanTime.
     */
    fun updateComplete(remindPlanId: String) {
        launch {
            val await = RxHttp.postJson("v2/remind/remind_done")
                .add("remindPlanId", remindPlanId)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                remindPlanUpdated.postValue(true)
            }
            result.onFailure {
                remindPlanError.postValue(it.errorMsg)
            }
        }
    }

    fun updateCompleteTime(remindPlanId: String, remindPlanTime: String) {
        launch {
            val await = RxHttp.postJson("v2/remind/remind_done")
                .add("remindPlanId", remindPlanId)
                .add("remindPlanTime", remindPlanTime)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                remindPlanUpdated.postValue(true)
            }
            result.onFailure {
                remindPlanError.postValue(it.errorMsg)
            }
        }
    }

    /**
     * isPlaning is sent as a JSON boolean, not a string.
     */
    fun updateCustomComplete(backlogId: String, isPlaning: Boolean) {
        launch {
            // Shares the endpoint with updateCustomCompleteTime; each sends a different set of
            // backlogRecord fields.
            val await = RxHttp.postJson("v1/backlog_record/update")
                .add("backlogRecordId", backlogId)
                .add("backlogRecordPlaning", isPlaning)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                remindPlanUpdated.postValue(true)
            }
            result.onFailure {
                remindPlanError.postValue(it.errorMsg)
            }
        }
    }

    /**
     * Sends backlogRecordDate in place of backlogRecordPlaning, and reports on the same fields as
     * updateCustomComplete.
     */
    fun updateCustomCompleteTime(backlogRecordId: String, backlogRecordDate: String) {
        launch {
            val await = RxHttp.postJson("v1/backlog_record/update")
                .add("backlogRecordId", backlogRecordId)
                .add("backlogRecordDate", backlogRecordDate)
                .toParser(object : ResponseParser<Any>() {})
            val result = await.awaitResult {
                remindPlanUpdated.postValue(true)
            }
            result.onFailure {
                remindPlanError.postValue(it.errorMsg)
            }
        }
    }

    fun updateCustomPlan(entity: PlanCustomBean) {
        // The plan itself (v2/backlog/update), reported on remindPlanSuccess/remindPlanMessage,
        // which the custom plan screen observes.
        launch { UpdateCustomPlanJob(entity, this@PetPlanViewModel).run() }
    }

    fun addCustomPlan(entity: PlanCustomBean) {
        launch {
            // The bean is serialized with toJson, and that JSON is added to the request body
            // instead of a map.
            val await = RxHttp.postJson("v2/backlog/add")
                .addAll(entity.toJson())
                .toParser(AddCustomPlanParser())
            val result = await.awaitResult {
                // The success value is the String parsed by AddCustomPlanParser. Both it and
                // addError are set directly, so this needs the main thread.
                addResult.value = it
            }
            result.onFailure {
                addError.value = it.errorMsg
            }
        }
    }

    fun customPlanRemove(backlogId: String) {
        launch {
            val await = RxHttp.postJson("v2/backlog_record/remove")
                .addAll(hashMapOf("backlogRecordId" to backlogId))
                .toParser(CustomPlanRemoveParser())
            val result = await.awaitResult {
                deleteSuccess.value = true
            }
            result.onFailure {
                removeError.value = it.errorMsg
            }
        }
    }

    /**
     * Removes the plan itself through v1/backlog/remove, while customPlanRemove removes one
     * record. Both report on deleteSuccess and removeError.
     */
    fun deleteCustomPlan(planId: String) {
        launch {
            val await = RxHttp.postJson("v1/backlog/remove")
                .add("backlogId", planId)
                .toParser(DeleteCustomPlanParser())
            // Success sets value directly, but the failure branch posts, so the two outcomes reach
            // observers by different routes.
            val result = await.awaitResult {
                deleteSuccess.value = true
            }
            result.onFailure {
                removeError.postValue(it.errorMsg)
            }
        }
    }

    fun getCustomHistory(paramsMap: Map<String, String>) {
        launch {
            val await = RxHttp.postJson("v2/backlog_record/records")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<PageBean<PetCustomHistoryBean>>() {})
            val result = await.awaitResult {
                customHistoryPage.postValue(it)
            }
            result.onFailure {
                customHistoryMessage.postValue(it.errorMsg)
            }
        }
    }

    /**
     * Parses a single PlanCustomBean into customPlan. Failures go to customHistoryMessage, not
     * customPlanMessage.
     */
    fun getCustomPlanRecord(paramsMap: Map<String, String>) {
        launch {
            val await = RxHttp.postJson("v1/backlog_record/list")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<PlanCustomBean>() {})
            val result = await.awaitResult {
                customPlan.postValue(it)
            }
            result.onFailure {
                customHistoryMessage.postValue(it.errorMsg)
            }
        }
    }

    /**
     * These named parsers are subclassed rather than instantiated directly, as the anonymous
     * objects are, so each one fixes its type argument in its generic superclass.
     */
    class AddCustomPlanParser: ResponseParser<String>()

    class CustomPlanRemoveParser: ResponseParser<Any>()

    class DeleteCustomPlanParser: ResponseParser<Any>()

    // Retries up to twice, one second apart, before falling back to the error value
    private suspend fun getCustomPlanListAsync(scope: CoroutineScope, petId: String): Deferred<List<PlanCustomBean>> =
        RxHttp.postJson("v2/backlog/records")
            .add("backlogPetId", petId)
            .toParser(CustomPlanListParser())
            .retry(2, 1000) { true }
            .onErrorReturn { emptyList() }
            .async(scope)

    /**
     * Parses the list that getCustomPlanListAsync wraps in retry and an empty-list fallback.
     */
    class CustomPlanListParser : ResponseParser<List<PlanCustomBean>>()

}
