/*
 * Sends adoption-order requests through RxHttp and publishes each outcome into LiveData holders
 * for the screen to observe. Every request method builds a JSON POST and parses the reply with one
 * of this package's ResponseParser subclasses. It then writes either the success holder or the
 * matching error holder, never both for one call. The list and detail reads retry failures that
 * isTimeoutError accepts, while the cancel, status, certificate and deposit writes are sent once.
 * The two order-list requests share one result pair, so observers see whichever response arrives
 * last.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.AdoptDepositStatusOp
import com.zalreren.serve.entity.AdoptOrderBean
import com.zalreren.serve.entity.AdoptOrderBusinessBean
import com.zalreren.serve.entity.AdoptOrderUserBean
import com.zalreren.serve.entity.AdoptViolationBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Each request publishes its outcome through a LiveData pair: data or a success flag on success,
 * and the errorMsg message on failure. Exposed as MutableLiveData, so callers can also
 * write these values.
 */
class AdoptOrderViewModel : CommonViewModel() {

    /**
     * Only getAdoptBusinessOrderDetail fills this holder, and its error partner below receives the
     * errorMsg text when that request fails.
     */
    private val businessOrderDetail = MutableLiveData<AdoptOrderBusinessBean>() //抱养订单（商家出售订单)
    private val businessOrderDetailError = MutableLiveData<String>()
    /**
     * Only getAdoptUserOrderDetail fills this holder, with a body parsed by
     * AdoptUserOrderDetailParser.
     */
    private val userOrderDetail = MutableLiveData<AdoptOrderUserBean>() //抱养订单（用户登陆后，买家身份）
    private val userOrderDetailError = MutableLiveData<String>()
    /**
     * This class only ever sets the four Boolean holders below to true, so an observer gets a true
     * for each success and nothing here resets them to false.
     */
    private val cancelAdoptOrderSuccess = MutableLiveData<Boolean>() //取消订单成功
    private val cancelAdoptOrderError = MutableLiveData<String>()
    private val updateAdoptOrderStatusSuccess = MutableLiveData<Boolean>() //修改订单状态成功
    private val updateAdoptOrderStatusError = MutableLiveData<String>()
    private val updateAdoptOrderCertificateSuccess = MutableLiveData<Boolean>() //修改订单凭证成功
    private val updateAdoptOrderCertificateError = MutableLiveData<String>()
    /**
     * getAdoptBusinessOrder and getAdoptUserOrder both write this holder and adoptOrderPageError,
     * because both parsers yield PageBean<AdoptOrderBean>.
     */
    private val adoptOrderPage = MutableLiveData<PageBean<AdoptOrderBean>>() //领养订单 分页请求
    private val adoptOrderPageError = MutableLiveData<String>()
    /**
     * Only getAdoptViolation fills this pair.
     */
    private val adoptViolationPage = MutableLiveData<PageBean<AdoptViolationBean>>() //领养违约订单 分页请求
    private val adoptViolationError = MutableLiveData<String>()
    private val updateDepositApplicationSuccess = MutableLiveData<Boolean>() //用户申请退还/驳回定金
    private val updateDepositApplicationError = MutableLiveData<String>()


    /**
     * 领养违约订单分页数据
     */
    fun getAdoptViolationPage(): MutableLiveData<PageBean<AdoptViolationBean>> = adoptViolationPage

    /**
     * 领养违约订单请求失败
     */
    fun getAdoptViolationError(): MutableLiveData<String> = adoptViolationError

    /**
     * 取消订单请求失败
     */
    fun getCancelAdoptOrderError(): MutableLiveData<String> = cancelAdoptOrderError

    /**
     * 取消订单成功
     */
    fun getCancelAdoptOrderSuccess(): MutableLiveData<Boolean> = cancelAdoptOrderSuccess

    /**
     * 修改订单凭证请求失败
     */
    fun getUpdateAdoptOrderCertificateError(): MutableLiveData<String> = updateAdoptOrderCertificateError

    /**
     * 修改订单凭证成功
     */
    fun getUpdateAdoptOrderCertificateSuccess(): MutableLiveData<Boolean> = updateAdoptOrderCertificateSuccess

    /**
     * 申请退还/驳回定金请求失败
     */
    fun getUpdateDepositApplicationError(): MutableLiveData<String> = updateDepositApplicationError

    /**
     * 申请退还/驳回定金成功
     */
    fun getUpdateDepositApplicationSuccess(): MutableLiveData<Boolean> = updateDepositApplicationSuccess

    /**
     * 修改订单状态请求失败
     */
    fun getUpdateAdoptOrderStatusError(): MutableLiveData<String> = updateAdoptOrderStatusError

    /**
     * 修改订单状态成功
     */
    fun getUpdateAdoptOrderStatusSuccess(): MutableLiveData<Boolean> = updateAdoptOrderStatusSuccess

    /**
     * 订单状态 修改凭证
     * @param adoptOrderCertificate 凭证
     * @param adoptOrderId 订单id
     */
    fun updateAdoptOrderCertificate(adoptOrderCertificate: String, adoptOrderId: String) {
        // The request runs inside CommonViewModel's launch block because awaitResult suspends;
        // results come back only through the holders, since the method returns nothing.
        launch {
            // addAll copies every entry into the JSON body, so these key strings must match the
            // field names the endpoint reads.
            val paramsMap: HashMap<String, String> = hashMapOf()
            paramsMap["adoptOrderCertificate"] = adoptOrderCertificate
            paramsMap["adoptOrderId"] = adoptOrderId
            // No retry is attached, unlike the read requests further down, so a timeout goes
            // straight to the error holder.
            RxHttp.postJson("v1/adopt_order/update/certificate")
                .addAll(paramsMap)
                .toParser(UpdateAdoptOrderCertificateParser())
                .awaitResult {
                    //修改成功
                    updateAdoptOrderCertificateSuccess.value = true
                }
                .onFailure {
                    // errorMsg turns the Throwable into the text observers receive, and the
                    // success holder is left unchanged.
                    updateAdoptOrderCertificateError.value = it.errorMsg
                }
        }
    }

    /**
     * 修改订单状态
     * @param adoptOrderId 订单id
     * @param orderType 订单状态
     */
    fun updateAdoptOrderStatus(adoptOrderId: String, orderType: String) {
        launch {
            val paramsMap: HashMap<String, String> = hashMapOf()
            paramsMap["adoptOrderId"] = adoptOrderId
            // orderType is passed through as adoptOrderStatus without any check that it is a
            // status the server accepts.
            paramsMap["adoptOrderStatus"] = orderType
            // The reply parses to Any, so only success or failure matters and no response data is
            // kept.
            RxHttp.postJson("v1/adopt_order/update/status")
                .addAll(paramsMap)
                .toParser(UpdateAdoptOrderStatusParser())
                .awaitResult {
                    //修改成功
                    updateAdoptOrderStatusSuccess.value = true
                }
                .onFailure {
                    updateAdoptOrderStatusError.value = it.errorMsg
                }
        }
    }

    /**
     * 用户申请退还/驳回定金
     * @param adoptOrderId 抱养订单id
     * @param applicationStatus 订单状态
     * @param refuseReason 订单拒绝理由 非必要参数
     */
    fun updateDepositApplication(adoptOrderId: String, applicationStatus: AdoptDepositStatusOp, refuseReason: String = "") {
        launch {
            val paramsMap: HashMap<String, String> = hashMapOf()
            paramsMap["depositApplicationOrderId"] = adoptOrderId
            // The op contributes its type string to the body.
            paramsMap["depositApplicationStatus"] = applicationStatus.type
            // refuseReason defaults to an empty string and is always sent, so a refund application
            // without a reason still carries this key with an empty value.
            paramsMap["depositApplicationRefuseReason"] = refuseReason
            RxHttp.postJson("v1/deposit_application/update")
                .addAll(paramsMap)
                .toParser(UpdateDepositApplicationParser())
                .awaitResult {
                    //修改成功
                    updateDepositApplicationSuccess.value = true
                }
                .onFailure {
                    updateDepositApplicationError.value = it.errorMsg
                }
        }
    }

    /**
     * 取消订单
     * @param cancelReason 取消原因
     */
    fun cancelAdoptOrder(cancelReason: String, adoptOrderId: String) {
        launch {
            val paramsMap: HashMap<String, String> = hashMapOf()
            paramsMap["adoptOrderCancelReason"] = cancelReason
            paramsMap["adoptOrderId"] = adoptOrderId
            // An empty cancelReason is sent as it is, since nothing here checks either argument.
            RxHttp.postJson("v1/adopt_order/cancel")
                .addAll(paramsMap)
                .toParser(CancelAdoptOrderParser())
                .awaitResult {
                    //取消订单成功
                    cancelAdoptOrderSuccess.value = true
                }
                .onFailure {
                    cancelAdoptOrderError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取订单数据（商家出售订单）
     */
    fun getBusinessOrderDetail(): MutableLiveData<AdoptOrderBusinessBean> = businessOrderDetail

    /**
     * 获取订单数据请求失败
     */
    fun getBusinessOrderDetailError(): MutableLiveData<String> = businessOrderDetailError

    /**
     * 获取抱养订单列表（商家出售订单）
     */
    fun getAdoptBusinessOrder(paramsMap: Map<String, String>) {
        launch {
            // The caller's paramsMap is forwarded unchanged, so any paging or filter keys must
            // already be in it.
            RxHttp.postJson("v1/adopt_order/list/status")
                .addAll(paramsMap)
                .toParser(AdoptBusinessOrderParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Each response replaces the whole previous PageBean and pages are not merged
                    // here, so any list appending is left to the observer.
                    adoptOrderPage.value = it
                }
                .onFailure {
                    // When the retries allowed by retry(2, 1000) are used up, or the error is not
                    // one isTimeoutError accepts, the failure text lands here. That allows at most
                    // three attempts, spaced 1000 ms apart.
                    adoptOrderPageError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取抱养订单详情（商家出售订单）
     */
    fun getAdoptBusinessOrderDetail(adoptOrderId: String) {
        launch {
            // The order id travels in the URL path and no body parameters are added.
            RxHttp.postJson("v1/adopt_order/sell/get/${adoptOrderId}")
                .toParser(AdoptBusinessOrderDetailParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // The body is parsed by AdoptBusinessOrderDetailParser into
                    // AdoptOrderBusinessBean.
                    businessOrderDetail.value = it
                }
                .onFailure {
                    businessOrderDetailError.value = it.errorMsg
                }
        }
    }

    /**
     * 领养订单分页数据
     */
    fun getAdoptOrderPage(): MutableLiveData<PageBean<AdoptOrderBean>> = adoptOrderPage

    /**
     * 领养订单分页请求失败
     */
    fun getAdoptOrderPageError(): MutableLiveData<String> = adoptOrderPageError

    /**
     * 获取订单数据（用户登陆后，买家身份）
     */
    fun getUserOrderDetail(): MutableLiveData<AdoptOrderUserBean> = userOrderDetail

    /**
     * 获取订单数据请求失败
     */
    fun getUserOrderDetailError(): MutableLiveData<String> = userOrderDetailError

    /**
     * 获取抱养订单列表（用户登陆后，买家身份）
     */
    fun getAdoptUserOrder(paramsMap: Map<String, String>) {
        launch {
            // This uses a different endpoint and parser from getAdoptBusinessOrder but fills the
            // same holders, so if both run together the later response overwrites the earlier one.
            RxHttp.postJson("v1/adopt_order/page/list")
                .addAll(paramsMap)
                .toParser(AdoptUserOrderParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // A buyer-side page replaces any business-side page already held here.
                    adoptOrderPage.value = it
                }
                .onFailure {
                    adoptOrderPageError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取抱养订单详情（用户登陆后，买家身份）
     */
    fun getAdoptUserOrderDetail(adoptOrderId: String) {
        launch {
            // The buy/get path serves the buyer's view of the order, while
            // getAdoptBusinessOrderDetail uses sell/get; the id is again placed in the path.
            RxHttp.postJson("v1/adopt_order/buy/get/${adoptOrderId}")
                .toParser(AdoptUserOrderDetailParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Setting .value requires the main thread, so this callback relies on launch
                    // running on it.
                    userOrderDetail.value = it
                }
                .onFailure {
                    userOrderDetailError.value = it.errorMsg
                }
        }
    }

    /**
     * 获取领养违约订单分页列表
     */
    fun getAdoptViolation(paramsMap: Map<String, String>) {
        launch {
            // This uses the same retry rule as the other reads, sending up to two more attempts
            // 1000 ms apart for errors that isTimeoutError accepts.
            RxHttp.postJson("v1/adopt_violation/list")
                .addAll(paramsMap)
                .toParser(AdoptViolationParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult {
                    // Violation pages arrive through AdoptViolationParser, and each response
                    // replaces the previous page.
                    adoptViolationPage.value = it
                }
                .onFailure {
                    adoptViolationError.value = it.errorMsg
                }
        }
    }
}
