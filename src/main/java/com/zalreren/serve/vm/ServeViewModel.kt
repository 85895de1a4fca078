/*
 * Loads the data behind the pet service screen and publishes it through MutableLiveData for
 * observers. Every public method starts a coroutine with launch, sends a JSON POST through RxHttp
 * and parses the reply with a ResponseParser subclass nested here. requestServe chains four
 * private helpers whose failures fall back to empty values, so it posts one combined
 * ServeAssembleEntity even when some requests fail. The order-progress, foster and pair methods
 * instead post either their data or an error message, each to its own pair of LiveData fields.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ProgressOrderBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.serve.entity.RecommendAdoptBean
import com.zalreren.serve.entity.RecommendFosterBean
import com.zalreren.serve.entity.RecommendPairBean
import com.zalreren.serve.entity.ServeAssembleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * 宠物服务
 */

class ServeViewModel : CommonViewModel() {

    /**
     * Receives one combined ServeAssembleEntity per requestServe call, set only after all four of
     * its requests have settled.
     */
    val serveLiveData = MutableLiveData<ServeAssembleEntity>()
    /**
     * 用户寄养订单进度
     */
    val progressLiveData = MutableLiveData<ProgressOrderBean>()
    /**
     * 错误提示语
     */
    val errorMsgLiveData = MutableLiveData<String>()
    /**
     * 附近推荐寄养点、配对
     */
    val recommendFosterLiveData = MutableLiveData<MutableList<RecommendFosterBean>>()
    /**
     * Gets the error message when recommendFoster fails; that call makes a single attempt with no
     * fallback, so every failure ends up here.
     */
    val recommendFosterErrorLiveData = MutableLiveData<String>()
    val recommendPairLiveData = MutableLiveData<MutableList<RecommendPairBean>>()
    val recommendPairErrorLiveData = MutableLiveData<String>()


    /**
     * 请求宠物服务界面的数据
     */
    fun requestServe(noAdoptParams: Map<String, String>,
                     goodsParams: Map<String, String>,
                     bannerCacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE,
                     adoptCacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE,
                     scoreCacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE,
                     goodsCacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE){
        launch {
            // Each Deferred is awaited before the next helper is called, so the four requests run
            // one after another and the total wait is their sum. Because each helper replaces a
            // request error with an empty value, a failed request does not stop the chain.
            val bannerList = getServeBannerAsync(this,bannerCacheMode).await()
            val notAdoptList = getNotAdoptListAsync(this,noAdoptParams,adoptCacheMode).await()
            val score = getScoreAsync(this,goodsParams,scoreCacheMode).await()
            val goodList = getGoodsListAsync(this,goodsCacheMode).await()
            // Only score.records is kept, so the paging data of the goods page is dropped. If the
            // page request failed, this is whatever a default PageBean holds.
            val result = ServeAssembleEntity(bannerList, notAdoptList,
                score.records, goodList)
            serveLiveData.value = result
        }
    }

    /**
     * 获取推荐商品列表
     */
    private suspend fun getGoodsListAsync(coroutineScope: CoroutineScope,cacheMode: CacheMode): Deferred<List<UnionGoodsBean>> {
        // Only a TimeoutCancellationException or SocketTimeoutException triggers a retry, up to 2 more attempts 1000 ms
        // apart; any other error goes straight to the fallback below.
        val await = RxHttp.postJson("v1/promotion_goods/tb/recommend/list")
            .setCacheMode(cacheMode)
            .toParser(RecommendGoodsParser())
            //重试次数
            .retry(2L,
                1000L,
                { retry -> isTimeoutError(retry) }
            )

        // onErrorReturn comes after retry, so the empty list replaces the result only once retries
        // run out or a non-timeout error occurs. async starts the request in the given scope and
        // returns at once.
        return await.onErrorReturn {
            emptyList()
        }.async(coroutineScope)
    }

    /**
     * Fixes the response type that toParser decodes for the recommended goods request.
     */
    class RecommendGoodsParser : ResponseParser<List<UnionGoodsBean>>()

    /**
     * 获取未被领养的宠物
     */
    private suspend fun getNotAdoptListAsync(coroutineScope: CoroutineScope,paramsMap: Map<String, String>,cacheMode: CacheMode): Deferred<List<RecommendAdoptBean>> {
        /**
         * The caller's params go into the JSON body alongside the cache mode picked by
         * requestServe.
         */
        val await = RxHttp.postJson("v1/foster/get/not/adopt")
            .setCacheMode(cacheMode)
            .addAll(paramsMap)
            .toParser(RecommendAdoptParser())
            //重试次数
            .retry(2L,
                1000L,
                { retry -> isTimeoutError(retry) }
            )

        return await.onErrorReturn {
            emptyList()
        }.async(coroutineScope)
    }

    class RecommendAdoptParser : ResponseParser<List<RecommendAdoptBean>>()

    /**
     * 获取商品分页列表
     */
    private suspend fun getScoreAsync(coroutineScope: CoroutineScope,paramsMap: Map<String, String>,cacheMode: CacheMode):Deferred<PageBean<GoodsBean>>{
        /**
         * On failure this falls back to a new PageBean, which requestServe reads only for its
         * records.
         */
        val await = RxHttp.postJson("v1/goods/page/list")
            .setCacheMode(cacheMode)
            .addAll(paramsMap)
            .toParser(PageGoodsParser())
            //重试次数
            .retry(2L,
                1000L,
                { retry -> isTimeoutError(retry) }
            )

        return await.onErrorReturn {
            PageBean()
        }.async(coroutineScope)

    }

    class PageGoodsParser : ResponseParser<PageBean<GoodsBean>>()

    /**
     * 服务界面的轮播图
     */
    private suspend fun getServeBannerAsync(coroutineScope: CoroutineScope,cacheMode: CacheMode):Deferred<List<CommonBannerBean>>{
        /**
         * The body has a single field, the banner position fixed to BannerOp.SERVE.type.
         */
        val await = RxHttp.postJson("v1/banner/position/list")
            .setCacheMode(cacheMode)
            .add("bannerPosition", BannerOp.SERVE.type)
            .toParser(BannerParser())
            //重试次数
            .retry(2L,
                1000L,
                { retry -> isTimeoutError(retry) }
            )

        return await.onErrorReturn {
            emptyList()
        }.async(coroutineScope)

    }

    class BannerParser : ResponseParser<List<CommonBannerBean>>()

    /**
     * 获取用户寄养订单进度
     */
    fun getUserOrderProgress() {
        launch {
            // No cache mode is set and there is no fallback value, so a failure that survives the
            // timeout retries reaches onFailure below.
            val await = RxHttp.postJson("v1/fosterage_order/user/progress/order")
                .toParser(ProgressOrderParser())
                //重试次数
                .retry(2L,
                    1000L,
                    { retry -> isTimeoutError(retry) }
                )
            // awaitResult gives a Result: success fills progressLiveData, and any failure posts
            // its errorMsg to errorMsgLiveData instead.
            await.awaitResult {data->
                progressLiveData.value = data
            }.onFailure {
                errorMsgLiveData.value = it.errorMsg
            }
        }

    }

    class ProgressOrderParser : ResponseParser<ProgressOrderBean>()

    /**
     * 附近推荐寄养点
     */
    fun recommendFoster(paramsMap: Map<String, Any>) {
        /**
         * There is no retry here, so one failed attempt goes straight to
         * recommendFosterErrorLiveData.
         */
        launch {
            RxHttp.postJson(ApiConstants.GET_RECOMMEND_FOSTER)
                .addAll(paramsMap)
                .toParser(RecommendFosterParser())
                .awaitResult { recommendFosterLiveData.value = it }
                .onFailure { recommendFosterErrorLiveData.value = it.errorMsg }
        }
    }

    class RecommendFosterParser : ResponseParser<MutableList<RecommendFosterBean>>()

    /**
     * 附近推荐配对
     */
    fun recommendPair(paramsMap: Map<String, String>) {
        /**
         * Same pattern as recommendFoster: a single attempt, with the list posted on success and
         * the error message on failure.
         */
        launch {
            RxHttp.postJson(ApiConstants.GET_RECOMMEND_PAIR)
                .addAll(paramsMap)
                .toParser(RecommendPairParser())
                .awaitResult { recommendPairLiveData.value = it }
                .onFailure { recommendPairErrorLiveData.value = it.errorMsg }
        }
    }

    class RecommendPairParser : ResponseParser<MutableList<RecommendPairBean>>()

}
