/*
 * Loads and changes breeding ("pair") orders, their evaluations and evaluation replies over HTTP,
 * and publishes each outcome into LiveData. Each public method starts one request inside launch
 * and parses the response with a ResponseParser typed to the expected body. It then writes the
 * parsed body or a success flag into a result LiveData, or the error message into its paired error
 * LiveData. Read requests retry on timeouts; status updates, comments, replies and cancellations
 * are sent once. User and business variants of the list and detail loaders share the same
 * LiveData.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.serve.entity.FosterReplyBean
import com.zalreren.serve.entity.PairOrderBean
import com.zalreren.serve.entity.PairOrderDetailBean
import com.zalreren.serve.entity.ServeCommentBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class PairOrderViewModel : CommonViewModel() {

    /**
     * 配种订单列表
     */
    val pairOrderPage = MutableLiveData<PageBean<PairOrderBean>>()
    /**
     * Both getPairUserOrder and getPairBusinessOrder post here, so an observer cannot tell which
     * request failed.
     */
    val listError = MutableLiveData<String>()
    /**
     * The paramsMap entries go into the JSON body as given, so paging and filter keys are whatever
     * the caller supplies.
     */
    fun getPairUserOrder(paramsMap : Map<String, String>){
        launch {
            // Only a TimeoutCancellationException or SocketTimeoutException is retried, at most twice more and 1000 ms
            // apart; any other failure goes straight to listError.
            RxHttp.postJson("v1/pair_order/page/list")
                .addAll(paramsMap)
                .toParser(object :
                    ResponseParser<PageBean<PairOrderBean>>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Replaces the whole page each time; nothing here appends to earlier pages, so
                    // any accumulation across pages is left to the observer.
                    pairOrderPage.value = it
                }
                .onFailure { e ->
                    listError.value = e.errorMsg
                }
        }
    }


    /**
     * 配种订单详情
     */
    val pairOrderDetail = MutableLiveData<PairOrderDetailBean>()
    val pairOrderDetailError = MutableLiveData<String>()
    /**
     * The id is placed straight into the URL path by string template; an empty id yields a path
     * ending in "get/".
     */
    fun getPairUserOrderDetail(pairOrderId : String){
        launch {
            RxHttp.postJson("v1/pair_order/apply/get/${pairOrderId}")
                .toParser(object : ResponseParser<PairOrderDetailBean>(){})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    pairOrderDetail.value = it
                }
                .onFailure { e->
                    pairOrderDetailError.value = e.errorMsg
                }
        }
    }
    /**
     * 配种订单状态变更
     */
    val updateStatusSuccess = MutableLiveData<Boolean>()
    val updateStatusError = MutableLiveData<String>()
    /**
     * Unlike the loaders this has no retry, so a timeout reaches updateStatusError on the first
     * failure.
     */
    fun updatePairOrderStatus(paramsMap : Map<String, String>){
        launch {
            RxHttp.postJson("v1/pair_order/update/status")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>(){})
                .awaitResult {
                    // The body is parsed as Any and ignored; only true is ever posted, so
                    // observers see a repeated true on each success and never a false.
                    updateStatusSuccess.value = true
                }
                .onFailure { e->
                    updateStatusError.value = e.errorMsg
                }
        }
    }
    /**
     * 添加配种订单评论
     */
    val addCommentSuccess = MutableLiveData<Boolean>()
    val addCommentError = MutableLiveData<String>()
    fun addPairComment(paramsMap: Map<String, String>){
        launch {
            // This class adds no order id or type here; the caller's map alone defines the
            // evaluation sent.
            RxHttp.postJson("v1/evaluation/add")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>(){})
                .awaitResult {
                    addCommentSuccess.value = true
                }
                .onFailure { e ->
                    addCommentError.value = e.errorMsg
                }
        }
    }
    /**
     * 配种订单回复
     */
    val fosterReply = MutableLiveData<FosterReplyBean>()
    val fosterReplyError = MutableLiveData<String>()
    /**
     * Fetches a single reply by id and parses it as FosterReplyBean.
     */
    fun getPairReplyById(replyId : String){
        launch {
            RxHttp.postJson("v1/evaluation_reply/get/${replyId}")
                .toParser(object : ResponseParser<FosterReplyBean>(){})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    fosterReply.value = it
                }
                .onFailure { e ->
                    fosterReplyError.value = e.errorMsg
                }
        }
    }
    /**
     * 添加配种订单回复
     */
    val addReplySuccess = MutableLiveData<Boolean>()
    val addReplyError = MutableLiveData<String>()
    /**
     * Works like addPairComment but against the reply endpoint, and addReplySuccess likewise only
     * ever receives true.
     */
    fun addPairReply(paramsMap: Map<String, String>){
        launch {
            RxHttp.postJson("v1/evaluation_reply/add")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>(){})
                .awaitResult {
                    addReplySuccess.value = true
                }
                .onFailure { e ->
                    addReplyError.value = e.errorMsg
                }
        }
    }
    /**
     * 用户取消配种订单
     */
    val cancelSuccess = MutableLiveData<Boolean>()
    val cancelError = MutableLiveData<String>()
    /**
     * Cancellation is not retried, so a single failure goes to cancelError.
     */
    fun cancelPairOrder(paramsMap: Map<String, String>){
        launch {
            RxHttp.postJson("v1/pair_order/cancel")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>(){})
                .awaitResult {
                    cancelSuccess.value = true
                }
                .onFailure { e ->
                    cancelError.value = e.errorMsg
                }
        }
    }


    /**
     * Uses a different endpoint but writes the same pairOrderPage and listError as
     * getPairUserOrder, so if both run, the later response overwrites the earlier.
     */
    fun getPairBusinessOrder(paramsMap : Map<String, String>){
        launch {
            RxHttp.postJson("v1/pair_order/list/status")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<PageBean<PairOrderBean>>(){})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    pairOrderPage.value = it
                }
                .onFailure { e ->
                    listError.value = e.errorMsg
                }
        }
    }


    /**
     * Shares pairOrderDetail and pairOrderDetailError with getPairUserOrderDetail, so whichever
     * response arrives last is what observers keep.
     */
    fun getPairBusinessOrderDetail(pairOrderId : String){
        launch {
            RxHttp.postJson("v1/pair_order/publish/get/${pairOrderId}")
                .toParser(object : ResponseParser<PairOrderDetailBean>(){})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    pairOrderDetail.value = it
                }
                .onFailure { e->
                    pairOrderDetailError.value = e.errorMsg
                }
        }
    }
    /**
     * 配种订单评论
     */
    val comment = MutableLiveData<ServeCommentBean>()
    val commentError = MutableLiveData<String>()
    /**
     * The body holds exactly two keys, e.g. order id "42" sends evaluationOrderId "42" alongside
     * the op's type under evaluationType.
     */
    fun getPairCommentByOrderId(evaluationOrderId : String, evaluationType : EvaluationOp){
        launch {
            RxHttp.postJson("v1/evaluation/get/orderId")
                .addAll(
                    hashMapOf(
                        "evaluationOrderId" to evaluationOrderId,
                        "evaluationType" to evaluationType.type
                    )
                )
                .toParser(object : ResponseParser<ServeCommentBean>(){})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // On failure comment keeps its previous value and only commentError is posted.
                    comment.value = it
                }
                .onFailure { e ->
                    commentError.value = e.errorMsg
                }
        }
    }
}
