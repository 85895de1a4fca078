/*
 * Sends the pair requests for list pages, detail, comment pages, creation and update. Each request
 * runs inside launch from CommonViewModel as a JSON POST through RxHttp. Every request picks its
 * own ResponseParser subclass, so the type of the awaited value matches the LiveData it feeds. The
 * three read requests retry on timeout only, while the two writes to v1/pair/add and
 * v1/pair/update make a single attempt. Creation and update share pairSettleError, so an observer
 * of that field cannot tell which write failed.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PairBean
import com.zalreren.common.entity.PairDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.serve.entity.ServeCommentBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * Each request reports success through its data LiveData and failure through the matching error
 * LiveData, which holds the errorMsg text.
 */
class PairViewModel : CommonViewModel() {

    /****************************************************** 宠物寄养列表 ************************************************/
    // 宠物寄养列表
    val pairList = MutableLiveData<PageBean<PairBean>>()
    val pairListError = MutableLiveData<String>()

    /****************************************************** 宠物寄养Settle ************************************************/
    val pairSettleResult = MutableLiveData<PairDetailBean>()
    /**
     * Set to true only when updatePairSettle succeeds; nothing here resets it to false, so
     * repeated successes post the same value.
     */
    val updateSettled = MutableLiveData<Boolean>()

    /**
     * Written by failures of both pairSettle and updatePairSettle.
     */
    val pairSettleError = MutableLiveData<String>()

    /****************************************************** 宠物寄养Detail ************************************************/
    val pairDetail = MutableLiveData<PairDetailBean>()

    val pairDetailError = MutableLiveData<String>()

    /****************************************************** 评论列表 ************************************************/
    private val pairCommentPage = MutableLiveData<PageBean<ServeCommentBean>>()
    /**
     * Returns the same instance as pairCommentPage, so callers holding it can also write to it.
     */
    val pairComments: MutableLiveData<PageBean<ServeCommentBean>>
        get() = pairCommentPage

    val commentError = MutableLiveData<String>()



    /**
     * Serializes entity with the shared Moshi adapter and posts it to v1/pair/add; a null JSON
     * result falls back to an empty string, and the server's PairDetailBean goes to
     * pairSettleResult.
     */
    fun pairSettle(entity: PairDetailBean) {
        launch {
            val result = RxHttp.postJson("v1/pair/add")
                .addAll(
                    MoshiUtil.moshiBuild
                        .adapter<PairDetailBean>(PairDetailBean::class.java)
                        .toJson(entity) ?: ""
                )
                .toAwait(PairSettleResponseParser())
                .awaitResult{
                    pairSettleResult.value = it
                }

            result.onFailure {
                pairSettleError.value = it.errorMsg
            }
        }
    }

    /**
     * Serializes with the toJson extension instead of an explicit adapter; the Any response is
     * discarded, and success only sets updateSettled.
     */
    fun updatePairSettle(entity: PairDetailBean) {
        launch {
            val result = RxHttp.postJson("v1/pair/update")
                .addAll(entity.toJson())
                .toAwait(UpdatePairSettleResponseParser())
                .awaitResult{
                    updateSettled.value = true
                }

            result.onFailure {
                pairSettleError.value = it.errorMsg
            }

        }

    }





    /**
     * 获取评论列表
     */
    fun getPairComment(paramsMap: Map<String, String>) {
        launch {
            // retry(2, 1000) allows up to two more attempts, 1000 ms apart, only when
            // isTimeoutError accepts the error; three timeouts in a row end in commentError.
            val result = RxHttp.postJson("v1/evaluation/page/list")
                .addAll(paramsMap)
                .toAwait(PairCommentResponseParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    pairCommentPage.value = it
                }

            result.onFailure {
                commentError.value = it.errorMsg
            }
        }
    }


    /**
     * 加载PairDetail
     */
    fun getPairDetail(pairId: String) {
        launch {
            // pairId goes straight into the path, and no body is sent.
            val result = RxHttp.postJson("v1/pair/get/$pairId")
                .toAwait(PairDetailResponseParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult{
                    pairDetail.value = it
                }
            result.onFailure {
                pairDetailError.value = it.errorMsg
            }

        }
    }


    /**
     * 加载PairList
     */
    fun getPairList(paramsMap: Map<String, String>, cacheMode: CacheMode = CommonConstants.REQUEST_NETWORK) {
        launch {
            // cacheMode defaults to CommonConstants.REQUEST_NETWORK; callers may pass another
            // CacheMode to change how RxHttp uses its cache for this request.
            val result = RxHttp.postJson("v1/pair/page/list")
                .setCacheMode(cacheMode)
                .addAll(paramsMap)
                .toAwait(PairListResponseParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult{
                    pairList.value = it
                }

            result.onFailure {
                pairListError.value = it.errorMsg
            }
        }
    }

}
