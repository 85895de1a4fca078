/*
 * Runs a lottery screen's network calls and hands each result to observers through LiveData. Each
 * public method starts a coroutine with the inherited launch, posts a JSON request, and parses the
 * reply with a ResponseParser. The parsed value or the failure goes into that request's own
 * LiveData pair, so one call's result never reaches another call's observers. Only the
 * event-detail and prize-detail loads retry, and only on failures that isTimeoutError accepts.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.LuckyBean
import com.zalreren.common.entity.LuckyRecordBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PrizeDetailBean
import com.zalreren.pethelper.entity.ErrorEntity
import com.zalreren.pethelper.entity.PrizeBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorCode
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LuckyViewModel : CommonViewModel() {

    val luckyData = MutableLiveData<LuckyBean?>()
    val luckyErrorMsg = MutableLiveData<String?>()

    val prizeData = MutableLiveData<PrizeBean>()
    /**
     * Holds both the error code and the message, unlike the other error fields, which keep only
     * the message.
     */
    val drawError = MutableLiveData<ErrorEntity>()

    val recordsData = MutableLiveData<PageBean<LuckyRecordBean>?>()
    val recordsErrorMsg = MutableLiveData<String?>()

    val prizeDetailData = MutableLiveData<PrizeDetailBean?>()
    val prizeDetailErrorMsg = MutableLiveData<String?>()

    /**
     * 抽奖
     */
    fun startDraw(type: String, kindType: String = "") {
        launch {
            // 抽奖接口参数
            val request = RxHttp.postJson("v2/event/lottery/draw")
                .add("eventId", type) // 活动id
                .add("eventConfigurationType", kindType) // 活动配置类型

            // awaitResult runs the success block and returns a Result, so onFailure only fires
            // when the request or parsing failed.
            request.toParser(object : ResponseParser<PrizeBean>() {}).awaitResult {prizeData.value = it}
                .onFailure {
                    drawError.value = ErrorEntity(it.errorCode, it.errorMsg)
                }
        }
    }

    /**
     * 加载抽奖配置
     */
    fun getLucky(type: String, kindType: String = "") {
        launch {
            // 抽奖配置接口参数
            val request = RxHttp.postJson("v2/event/details")
                .add("eventId", type) // 活动id
                .add("eventConfigurationType", kindType) // 活动配置类型

            request.toParser(object : ResponseParser<LuckyBean>() {})
                .retry(2, 1000L) { isTimeoutError(it) }
                .awaitResult {luckyData.value = it}
                .onFailure {
                    luckyErrorMsg.value = it.errorMsg
                }
        }
    }

    /**
     * 加载奖品记录
     */
    fun getLuckyRecord(paramsMap: Map<String, String>) {
        launch {
            // 奖品记录接口参数
            val request = RxHttp.postJson("v2/event_record/list")
                .addAll(paramsMap)

            request.toParser(object : ResponseParser<PageBean<LuckyRecordBean>>() {})
                .awaitResult { recordsData.value = it }
                .onFailure {
                    recordsErrorMsg.value = it.errorMsg
                }
        }
    }

    /**
     * 加载奖品详情
     */
    fun getPrizeDetail(recordId: String) {
        launch {
            // 奖品详情接口
            val request = RxHttp.postJson("v2/event_record/details/${recordId}")

            request.toParser(object : ResponseParser<PrizeDetailBean>() {})
                .retry(2, 1000L) { isTimeoutError(it) }
                .awaitResult { prizeDetailData.value = it }
                .onFailure {
                    prizeDetailErrorMsg.value = it.errorMsg
                }
        }
    }
}
