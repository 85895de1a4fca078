/*
 * Fetches, adds and updates pet weight records over HTTP with RxHttp and publishes every outcome
 * through LiveData. Each public method starts a coroutine, posts JSON to a weight_record endpoint
 * and parses the reply with one of the nested parsers. On success the parsed value, or true, goes
 * to one LiveData; on failure errorMsg goes to a paired error LiveData. requestWeight instead
 * merges a report and a paged list into one PetWeightEntity, built by two helpers that fall back
 * to empty values rather than fail.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetWeightBean
import com.zalreren.common.entity.PetWeightEntity
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

/**
 * 宠物 体重相关VM
 */
class PetWeightViewModel: CommonViewModel() {

    /**
     * Set only by requestWeight, and it has no error partner because the helpers replace failures
     * with empty results.
     */
    val weightEntityLiveData = MutableLiveData<PetWeightEntity>()
    /**
     * Filled by getPetWeightList and paired with weightListErrorLiveData; requestWeight puts its
     * page into the entity instead.
     */
    val weightPageLiveData = MutableLiveData<PageBean<PetWeightBean>>()
    val weightListErrorLiveData = MutableLiveData<String>()

    val todayWeightLiveData = MutableLiveData<PetWeightBean>()
    val todayWeightErrorLiveData = MutableLiveData<String>()

    val weightLiveData = MutableLiveData<PetWeightBean>()
    val weightErrorLiveData = MutableLiveData<String>()



    //添加体重记录
    val addSuccessLiveData = MutableLiveData<Boolean>()
    val addErrorLiveData = MutableLiveData<String>()
    //体重记录
    val updateSuccessLiveData = MutableLiveData<Boolean>()
    val updateErrorLiveData = MutableLiveData<String>()

    //获取体重报表
    private suspend fun getPetWeightReportAsync(scope: CoroutineScope,petId: String)
    : Deferred<List<PetWeightBean>> {
        // Retries up to twice, 1000 ms apart, only while isTimeoutError accepts the error; any
        // other failure, or a third timeout, becomes emptyList(), so await never throws here.
        return RxHttp.postJson("v2/weight_record/report")
            .add("weightRecordPetId", petId)
            .toParser(PetWeightReportParser())
            .retry(2, 1000) {
                isTimeoutError(it)
            }
            .onErrorReturn { emptyList() }
            .async(scope)
    }

    /**
     * Hits the same endpoint as getPetWeightList, but with timeout retries and an empty PageBean
     * on failure instead of reporting an error.
     */
    private suspend fun getPetWeightListAsync(scope: CoroutineScope, paramsMap: Map<String, String>)
    : Deferred<PageBean<PetWeightBean>> {
        return RxHttp.postJson("v2/weight_record/pet/weight/record")
            .addAll(paramsMap)
            .toParser(PetWeightPageParser())
            .retry(2, 1000) {
                isTimeoutError(it)
            }
            .onErrorReturn { PageBean() }
            .async(scope)
    }

    fun requestWeight(petId: String, paramsMap: Map<String, String>) {
        launch {
            val entity = PetWeightEntity()
            // The list request is created only after this await returns, so the two calls run one
            // after the other. If the report fails, the entity keeps an empty list and the list
            // call still runs.
            val reportListResult  = getPetWeightReportAsync(this, petId)
            entity.weightReportList = reportListResult.await()
            val weightListResult = getPetWeightListAsync(this, paramsMap)
            entity.weightEntity = weightListResult.await()
            // Published once, only after both parts are set, so observers never see a half-built
            // entity.
            weightEntityLiveData.value = entity
        }
    }

    /**
     * 更新宠物体重记录
     */
    fun updatePetWeight(paramsMap: Map<String, String>) {
        launch {
            // Makes one attempt with no retry; a failure reaches updateErrorLiveData and does not
            // touch the success flag.
            RxHttp.postJson("v2/weight_record/update")
                .addAll(paramsMap)
                .toParser(UpdatePetWeightParser())
                .awaitResult {
                    //体重记录成功
                    updateSuccessLiveData.value = true
                }.onFailure { e ->
                    //失败
                    updateErrorLiveData.value = e.errorMsg
                }
        }
    }

    /**
     * 添加宠物体重记录
     */
    fun addPetWeight(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/weight_record/add")
                .addAll(paramsMap)
                .toParser(AddPetWeightParser())
                .awaitResult {
                    //体重记录成功
                    addSuccessLiveData.value = true
                }.onFailure { e ->
                    //失败
                    addErrorLiveData.value = e.errorMsg
                }
        }
    }

    fun checkTodayHasWeight(petId: String, date: String) {
        launch {
            // Looks up the pet's record for the given date; whatever the server returns for that
            // pair goes to todayWeightLiveData.
            RxHttp.postJson("v2/weight_record/find/params")
                .add("weightRecordPetId", petId)
                .add("weightRecordDate", date)
                .toParser(TodayWeightParser())
                .awaitResult {
                    todayWeightLiveData.value = it
                }
                .onFailure {
                    todayWeightErrorLiveData.value = it.errorMsg
                }
        }
    }

    fun getPetWeight(recordId: String) {
        launch {
            // The record id is appended straight into the URL path, not sent in the body.
            RxHttp.postJson("v2/weight_record/find/" + recordId)
                .toParser(PetWeightParser())
                .awaitResult {
                    weightLiveData.value = it
                }
                .onFailure {
                    weightErrorLiveData.value = it.errorMsg
                }
        }
    }

    fun getPetWeightList(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/weight_record/pet/weight/record")
                .addAll(paramsMap)
                .toParser(PetWeightListParser())
                .awaitResult { weightPageLiveData.value = it }
                .onFailure { weightListErrorLiveData.value = it.errorMsg }
        }
    }


    /**
     * Each empty subclass fixes ResponseParser's type argument in a named class; subclasses with
     * the same argument differ only in name.
     */
    class AddPetWeightParser : ResponseParser<PetWeightBean>()
    class UpdatePetWeightParser : ResponseParser<PetWeightBean>()
    class PetWeightReportParser : ResponseParser<List<PetWeightBean>>()
    class PetWeightListParser : ResponseParser<PageBean<PetWeightBean>>()
    class PetWeightPageParser : ResponseParser<PageBean<PetWeightBean>>()
    class PetWeightParser : ResponseParser<PetWeightBean>()
    class TodayWeightParser : ResponseParser<PetWeightBean>()
}
