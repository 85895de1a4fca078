/*
 * Sends foster (adoption) record requests through RxHttp inside launch blocks and reports results
 * through LiveData fields, not return values, so a screen observes one field pair per operation.
 * Every request posts JSON to a "v1/..." path and decodes the reply with a ResponseParser of the
 * expected type. On success it sets a result field; on failure it sets an error field with the
 * exception's errorMsg. The three read requests retry only when isTimeoutError accepts the
 * failure. Remove, update and add never retry.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.entity.AdoptDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.toJson
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class AdoptViewModel : CommonViewModel() {

    /**
     * Set with the record that the server returns from adoptSettle. updateAdoptSettle reports only
     * success, through updateSuccess.
     */
    val settleResult = MutableLiveData<AdoptDetailBean>()
    /**
     * Like removeSuccess, this is only ever set to true, because failures go to the matching error
     * field. Observers react to a value arriving, not to its content.
     */
    val updateSuccess = MutableLiveData<Boolean>()
    /**
     * Both adoptSettle and updateAdoptSettle write here, so this field alone does not tell an
     * observer which of the two failed.
     */
    val settleError = MutableLiveData<String>()
    val adoptDetail = MutableLiveData<AdoptDetailBean>()
    val adoptDetailError = MutableLiveData<String>()
    val postPage = MutableLiveData<PageBean<PostDetailBean>>()
    val adoptClockError = MutableLiveData<String>()
    val removeSuccess = MutableLiveData<Boolean>()
    val removeError = MutableLiveData<String>()


    /**
     * 下架领养记录
     * */
    fun removeAdopt(fosterId: String) {
        launch {
            RxHttp.postJson("v1/foster/remove")
                .add("fosterId", fosterId)
                .toParser(object : ResponseParser<Any>() {})
                .awaitResult {
                    removeSuccess.value = true
                }.onFailure {
                    removeError.value = it.errorMsg
                }
        }
    }

    /**
     * 更新领养记录
     * */
    fun updateAdoptSettle(entity: AdoptDetailBean) {
        launch {
            RxHttp.postJson("v1/foster/update")
                .addAll(entity.toJson())
                .toParser(object : ResponseParser<Any>() {})
                .awaitResult {
                    updateSuccess.value = true
                }.onFailure {
                    settleError.value = it.errorMsg
                }
        }
    }

    /**
     * 领养材料上传
     * */
    fun adoptSettle(entity: AdoptDetailBean) {
        launch {
            RxHttp.postJson("v1/foster/add")
                .addAll(entity.toJson())
                .toParser(object : ResponseParser<AdoptDetailBean>() {})
                .awaitResult {
                    settleResult.value = it
                }.onFailure {
                    settleError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取领养日志
     * */
    fun getAdoptClock(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/post/get_foster_post_list")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<PageBean<PostDetailBean>>() {})
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    postPage.value = it
                }.onFailure {
                    adoptClockError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取领养详情
     *
     * @param fosterId [String]
     */
    fun getAdoptDetail(fosterId: String) {
        launch {
            // The id goes in the URL path, and this request adds no body fields.
            RxHttp.postJson("v1/foster/get/$fosterId")
                .toParser(object : ResponseParser<AdoptDetailBean>() {})
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    adoptDetail.value = it
                }.onFailure {
                    adoptDetailError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取领养列表(支持缓存配置)
     *
     * @param paramsMap [Map<String, String>]
     * @param cacheMode [CacheMode]
     */
    fun getAdoptList(paramsMap: Map<String, String>, cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) {
        launch {
            RxHttp.postJson("v1/foster/page/list")
                .setCacheMode(cacheMode)
                .addAll(paramsMap)
                .toParser(object : ResponseParser<PageBean<AdoptBean>>() {})
                .retry(2, 1000) {
                    isTimeoutError(it)
                }
                .awaitResult {
                    // The page and the error go to adoptPage and adoptListError, which are not declared
                    // in this class. Observers of those fields receive this list's outcome.
                    adoptPage.value = it
                }.onFailure {
                    // Only errorMsg is kept and the exception itself is dropped, as in the other
                    // failure handlers.
                    adoptListError.value = it.errorMsg
                }
        }
    }
}
