/*
 * Loads blacklist data from the server and exposes it through paired LiveData fields, one for the
 * result and one for the error text. Each loader posts a JSON request to its own endpoint and
 * parses the typed response. It then sets either the data field or the matching error field.
 * Requests share no state, so calls can overlap, and whichever response lands last for a field
 * sets its value.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.serve.entity.BlackBean
import com.zalreren.serve.entity.BlackReportBean
import com.zalreren.serve.entity.BlackReportDetailBean
import com.zalreren.serve.entity.BlackReportDetailListBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class AdoptBlackViewModel : CommonViewModel() {

    //所有黑名单数据 livedata
    val blackListPage = MutableLiveData<PageBean<BlackBean>>()
    /**
     * Error LiveData receive only the errorMsg text, after any retries have run out.
     */
    val blackListError = MutableLiveData<String>()

    //某一条黑名单的所有举报数据 livedata
    val blackReportPage = MutableLiveData<PageBean<BlackReportBean>>()
    /**
     * Each error field pairs with the data field above it; a failure leaves that data field
     * holding its last successful value.
     */
    val blackReportError = MutableLiveData<String>()

    //某一条举报的所有详情
    val blackReportDetail = MutableLiveData<BlackReportDetailBean>()
    val blackReportDetailError = MutableLiveData<String>()

    //某一条举报的所有详情列表
    val proofListPage = MutableLiveData<PageBean<BlackReportDetailListBean>>()
    val proofListError = MutableLiveData<String>()

    //分享链接
    val shareUrl = MutableLiveData<String>()
    val shareUrlError = MutableLiveData<String>()

    //加载黑名单列表
    fun getBlackList(paramsMap: Map<String, String>) {
        launch {
            RxHttp
                .postJson("v1/blacklist/page/list")
                .addAll(paramsMap)
                .toAwait(object : ResponseParser<PageBean<BlackBean>>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // LiveData requires value to be assigned on the main thread, unlike postValue.
                    blackListPage.value = it
                }.onFailure {
                    blackListError.value = it.errorMsg
                }
        }
    }

    //获取黑名单的分享链接
    fun getBlackListShareUrl() {
        launch {
            RxHttp
                .postJson("v1/blacklist/list/link")
                .toAwait(object : ResponseParser<String>() {})
                .awaitResult {
                    shareUrl.value = it
                }.onFailure {
                    shareUrlError.value = it.errorMsg
                }
        }
    }

    //加载某一条举报黑的所有详情
    fun getBlackReportDetail(paramsMap: Map<String, String>) {
        launch {
            RxHttp
                .postJson("v1/blacklist/violation/get")
                .addAll(paramsMap)
                .toAwait(object : ResponseParser<BlackReportDetailBean>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    blackReportDetail.value = it
                }.onFailure {
                    blackReportDetailError.value = it.errorMsg
                }
        }
    }

    //加载某一条黑名单的所有举报列表
    fun getBlackReportList(paramsMap: Map<String, String>) {
        launch {
            RxHttp
                .postJson("v1/blacklist/report/list/byId")
                .addAll(paramsMap)
                .toAwait(object : ResponseParser<PageBean<BlackReportBean>>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    blackReportPage.value = it
                }.onFailure {
                    blackReportError.value = it.errorMsg
                }
        }
    }

    //加载凭证列表
    fun getProofList(paramsMap: Map<String, String>) {
        launch {
            RxHttp
                .postJson("v1/proof/list/by_reportId")
                .addAll(paramsMap)
                .toAwait(object : ResponseParser<PageBean<BlackReportDetailListBean>>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Each response replaces the previous page instead of appending to it, so
                    // merging pages is left to observers.
                    proofListPage.value = it
                }.onFailure {
                    proofListError.value = it.errorMsg
                }
        }
    }


}
