/*
 * Exposes the health-test API calls as pairs of LiveData fields. Each public method starts a
 * coroutine through the inherited launch and posts JSON to one endpoint. It parses the body with
 * its own ResponseParser subclass, then writes either the parsed value or the failure's errorMsg
 * to that request's pair. The methods share no state besides these fields, so they can be called
 * in any order, and a later response overwrites an earlier one in the same field. Only the two
 * list queries retry, and only when isTimeoutError accepts the failure.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.HealthBean
import com.zalreren.common.entity.HealthTestRecord
import com.zalreren.common.entity.HealthTestResult
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.HealthSampleOp
import com.zalreren.pethelper.util.getListMap
import rxhttp.wrapper.param.RxHttp
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser

/**
 * Each request type owns one result field and one error field, and a finished call writes exactly
 * one of the two.
 */
class HealthViewModel : CommonViewModel() {
    // 健康测试题列表
    val healthList = MutableLiveData<List<HealthBean>>()
    val healthListError = MutableLiveData<String>()

    // 添加健康测试记录
    val addResult = MutableLiveData<String>()
    val addError = MutableLiveData<String>()

    // 更改健康测试记录
    val updateResult = MutableLiveData<String>()
    val updateError = MutableLiveData<String>()

    // 删除健康测试记录
    val deleteResult = MutableLiveData<Boolean>()
    val deleteError = MutableLiveData<String>()

    // 获取单个健康测试结果
    val healthTestResult = MutableLiveData<HealthTestResult>()
    val healthTestError = MutableLiveData<String>()

    // 获取健康测试记录列表
    val healthRecordsPage = MutableLiveData<PageBean<HealthTestRecord>>()
    val healthRecordsError = MutableLiveData<String>()

    /** 获取单个健康测试结果 **/
    fun getHealthTestRecord(recordId: String) {
        launch {
            // The recordId goes into the URL path here, whereas deleteHealthTestRecord sends it in
            // the body as healthTestRecordId.
            RxHttp.postJson("v2/health_test_record/get/$recordId")
                .toParser(HealthTestRecordParser())
                .awaitResult {
                    // This block runs only on success; a failure skips it and reaches onFailure
                    // below.
                    healthTestResult.value = it
                }.onFailure {
                    healthTestError.value = it.errorMsg
                }
        }
    }

    /** 更改测试记录 **/
    fun updateHealthTestRecord(paramsMap: Map<String, String>) {
        launch {
            // Every entry of paramsMap becomes a top-level JSON field, sent exactly as the caller
            // built it.
            RxHttp.postJson("v2/health_test_record/update")
                .addAll(paramsMap)
                .toParser(UpdateHealthTestRecordParser())
                .awaitResult {
                    updateResult.value = it
                }.onFailure {
                    updateError.value = it.errorMsg
                }
        }
    }

    /** 添加健康测试问题答卷记录 **/
    fun addHealthTestRecord(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v2/health_test_record/add")
                .addAll(paramsMap)
                .toParser(AddHealthTestRecordParser())
                .awaitResult {
                    addResult.value = it
                }.onFailure {
                    addError.value = it.errorMsg
                }
        }
    }

    /** 删除健康测试记录 **/
    fun deleteHealthTestRecord(recordId: String) {
        launch {
            RxHttp.postJson("v2/health_test_record/remove")
                .add("healthTestRecordId", recordId)
                .toParser(DeleteHealthTestRecordParser())
                .awaitResult {
                    // The parsed body is discarded and only true is ever posted, so observers
                    // learn that the removal succeeded but not what the server returned.
                    deleteResult.value = true
                }.onFailure {
                    deleteError.value = it.errorMsg
                }
        }
    }

    /** 获取健康测试题列表 **/
    fun getHealthList(Kind: String, sample: HealthSampleOp) {
        launch {
            // Kind and sample.id are sent as healthTestKind and healthTestSample. A failure that
            // isTimeoutError accepts is retried up to two more times, 1000 ms apart, before
            // onFailure runs.
            RxHttp.postJson("v2/health_test/list")
                .addAll(
                    hashMapOf(
                        "healthTestKind" to Kind,
                        "healthTestSample" to sample.id
                    )
                )
                .toParser(HealthListParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    healthList.value = it
                }.onFailure {
                    // This is reached only after the retries are used up or when the failure is
                    // not a timeout.
                    healthListError.value = it.errorMsg
                }
        }
    }

    /** 根据宠物获取健康测试记录列表 **/
    fun getHealthRecords(petId: String, page: Int) {
        launch {
            // getListMap builds the paging map from page, 15 and the pet-id pair, and timeouts are
            // retried as in getHealthList.
            RxHttp.postJson("v2/health_test_record/front/page/list")
                .addAll(
                    getListMap(page, 15, "healthTestRecordPetId" to petId)
                )
                .toParser(HealthRecordsParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Each call replaces healthRecordsPage with a single page; nothing here
                    // appends pages to earlier ones.
                    healthRecordsPage.value = it
                }.onFailure {
                    healthRecordsError.value = it.errorMsg
                }
        }
    }

}
