/*
 * Wraps the order-related network calls in LiveData pairs. Each public method posts JSON to one
 * endpoint and parses the reply with a matching ResponseParser subclass. On success it writes
 * either the parsed value or a true flag into its success field, and on failure it writes the
 * failure's errorMsg into its error field. Each request runs inside launch and returns nothing, so
 * callers observe the fields instead of the methods. Only the detail load and the two list loads
 * retry. The user and business list loads both write orderPage and orderListError, so whichever
 * reply arrives last sets what observers see.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.serve.entity.FosterReplyBean
import com.zalreren.serve.entity.ServeCommentBean
import com.zalreren.serve.entity.ServeOrderBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Every field below is written with setValue, which LiveData only accepts on the main thread, so
 * the awaitResult and onFailure callbacks have to run there.
 */
class OrderViewModel : CommonViewModel() {

    // 分页订单列表
    val orderPage = MutableLiveData<PageBean<ServeOrderBean>>()
    /**
     * Shared by both list loads, and nothing clears it, so an old error from one load stays after
     * the other load succeeds.
     */
    val orderListError = MutableLiveData<String>()

    /**
     * Filled by getOrderReplyById, which makes a single attempt with no retry.
     */
    val orderReply = MutableLiveData<FosterReplyBean>()
    val orderReplyError = MutableLiveData<String>()

    /**
     * Neither this nor orderDetailError is reset, so a failed reload leaves the previously loaded
     * detail in place.
     */
    val orderDetail = MutableLiveData<ServeOrderBean>()
    val orderDetailError = MutableLiveData<String>()

    // 取消订单
    val cancelOrderSuccess = MutableLiveData<Boolean>()
    val cancelOrderError = MutableLiveData<String>()

    // 更改订单状态
    val updateOrderStatusSuccess = MutableLiveData<Boolean>()
    val updateOrderStatusError = MutableLiveData<String>()

    // 添加评论
    val addOrderCommentSuccess = MutableLiveData<Boolean>()
    val addOrderCommentError = MutableLiveData<String>()

    // 添加回复
    val addOrderReplySuccess = MutableLiveData<Boolean>()
    val addOrderReplyError = MutableLiveData<String>()

    // 根据订单id查询评价
    val orderComment = MutableLiveData<ServeCommentBean>()
    val orderCommentError = MutableLiveData<String>()

    // 根据订单Id获取详细信息
    fun getOrderDetail(fosterOrderId: String) {
        launch {
            // Retried at most twice, one second apart, and only on coroutine or socket timeout. Any other
            // failure goes straight to orderDetailError.
            RxHttp.postJson("v1/fosterage_order/get/${fosterOrderId}")
                .toParser(OrderDetailParser())
                .retry(2, 1000, {isTimeoutError(it)})
                .awaitResult {
                    orderDetail.value = it
                }
                .onFailure {
                    orderDetailError.value = it.errorMsg
                }
        }
    }

    // 根据回复id获取回复信息
    fun getOrderReplyById(replyId: String) {
        launch {
            // Unlike getOrderDetail, a single timeout here goes straight to orderReplyError.
            RxHttp.postJson("v1/evaluation_reply/get/${replyId}")
                .toParser(OrderReplyParser())
                .awaitResult {
                    orderReply.value = it
                }
                .onFailure {
                    orderReplyError.value = it.errorMsg
                }
        }
    }

    // 用户订单列表 分页
    fun getUserOrderList(paramsMap: Map<String, String>){
        launch {
            // The entries of paramsMap become JSON body fields as given, so the paging keys are
            // whatever the caller supplies.
            RxHttp.postJson("v1/fosterage_order/page/orders")
                .addAll(paramsMap)
                .toParser(UserOrderListParser())
                .retry(2, 1000, {isTimeoutError(it)})
                .awaitResult {
                    orderPage.value = it
                }
                .onFailure {
                    orderListError.value = it.errorMsg
                }
        }
    }

    // 修改订单状态
    fun updateOrderStatus(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/fosterage_order/update/status")
                .addAll(paramsMap)
                .toParser(UpdateOrderStatusParser())
                .awaitResult {
                    updateOrderStatusSuccess.value = true
                }
                .onFailure {
                    updateOrderStatusError.value = it.errorMsg
                }
        }
    }

    // 添加评论
    fun addOrderComment(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/evaluation/add")
                .addAll(paramsMap)
                .toParser(AddOrderCommentParser())
                .awaitResult {
                    addOrderCommentSuccess.value = true
                }
                .onFailure {
                    addOrderCommentError.value = it.errorMsg
                }
        }
    }

    fun addOrderReply(paramsMap: Map<String, String>) {
        launch {
            // Success only sets addOrderReplySuccess and does not return the new reply, so
            // getOrderReplyById is the way to load its content.
            RxHttp.postJson("v1/evaluation_reply/add")
                .addAll(paramsMap)
                .toParser(AddOrderReplyParser())
                .awaitResult {
                    addOrderReplySuccess.value = true
                }
                .onFailure {
                    addOrderReplyError.value = it.errorMsg
                }
        }
    }

    // 取消订单
    fun cancelOrder(paramsMap: Map<String, String>) {
        launch {
            RxHttp.postJson("v1/fosterage_order/cancel")
                .addAll(paramsMap)
                .toParser(CancelOrderParser())
                .awaitResult {
                    cancelOrderSuccess.value = true
                }
                .onFailure {
                    cancelOrderError.value = it.errorMsg
                }
        }
    }

    // 商家订单列表 分页
    fun getBusinessOrderList(paramsMap: Map<String, String>){
        launch {
            // This uses the same retry rule and the same orderPage and orderListError as
            // getUserOrderList, so if both run, the one that completes last wins.
            RxHttp.postJson("v1/fosterage_order/list/status")
                .addAll(paramsMap)
                .toParser(BusinessOrderListParser())
                .retry(2, 1000, {isTimeoutError(it)})
                .awaitResult {
                    orderPage.value = it
                }
                .onFailure {
                    orderListError.value = it.errorMsg
                }
        }
    }

    /**
     * Sends fosterEvaluationOrderId under the key evaluationOrderId, together with
     * evaluationType.type, then puts the parsed ServeCommentBean in orderComment. Failures make
     * one attempt only and go to orderCommentError.
     */
    fun getOrderCommentByOrderId(fosterEvaluationOrderId: String, evaluationType: EvaluationOp) {
        launch {
            RxHttp.postJson("v1/evaluation/get/orderId")
                .addAll(
                    hashMapOf(
                        "evaluationOrderId" to fosterEvaluationOrderId,
                        "evaluationType" to evaluationType.type
                    )
                )
                .toParser(OrderCommentParser())
                .awaitResult {
                    orderComment.value = it
                }
                .onFailure {
                    orderCommentError.value = it.errorMsg
                }
        }
    }

}
