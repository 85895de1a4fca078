/*
 * Serves address and order screens through a set of public methods. Each one sends a single JSON
 * POST to a relative v1 path through RxHttp inside launch. It decodes the body with a matching
 * ResponseParser subclass. It then writes the outcome into a pair of LiveData fields, one for the
 * result and one for the error. Screens call the methods and observe those pairs, and requests
 * share no other state. Calls may come in any order or overlap, and when two calls of one method
 * overlap, whichever finishes last leaves its value in the field.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.AddressBean
import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.ErrorEntity
import com.zalreren.pethelper.net.errorCode
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class AddressOrderViewModel : CommonViewModel() {
    /**
     * Holds the AddressBean the server returns after addAddress, not an address loaded by id.
     */
    val addressData = MutableLiveData<AddressBean>()
    val addAddressError = MutableLiveData<String>()

    /**
     * Success flags are only ever set to true, and because LiveData keeps its last value, an
     * observer that subscribes again receives that true again.
     */
    val updateAddressSuccess = MutableLiveData<Boolean>()
    val updateAddressError = MutableLiveData<String>()

    val removeAddressSuccess = MutableLiveData<Boolean>()
    val removeAddressError = MutableLiveData<String>()

    val setDefaultAddressSuccess = MutableLiveData<Boolean>()
    val setDefaultAddressError = MutableLiveData<String>()

    val addressPage = MutableLiveData<PageBean<AddressBean>>()
    val addressListError = MutableLiveData<String>()

    /**
     * Filled by getDefaultAddress, whose endpoint returns a list rather than a single address.
     */
    val defaultAddressList = MutableLiveData<List<AddressBean>>()
    val defaultAddressError = MutableLiveData<String>()

    val orderPage = MutableLiveData<PageBean<OrderGoodsBean>>()
    val orderListError = MutableLiveData<String>()

    val orderDetail = MutableLiveData<OrderGoodsBean>()
    val orderDetailError = MutableLiveData<String>()

    /**
     * Receives the toString text of whatever payload the order-add endpoint returns.
     */
    val addGoodMessage = MutableLiveData<String>()
    /**
     * Unlike every other error field here, this one keeps the error code with the message, so
     * observers can branch on the code.
     */
    val addGoodError = MutableLiveData<ErrorEntity>()

    val cancelOrderSuccess = MutableLiveData<Boolean>()
    val cancelOrderError = MutableLiveData<String>()

    /**
     * 加载用户默认收货地址
     */
    fun getDefaultAddress() {
        // LiveData values are assigned directly in these callbacks, so the coroutine that launch
        // starts must run on the main thread or the assignment throws.
        launch {
            RxHttp.postJson("v1/address/get/default")
                .toAwait(DefaultAddressListParser())
                .awaitResult { defaultAddressList.value = it }
                .onFailure { defaultAddressError.value = it.errorMsg }
        }
    }

    /**
     * 加载订单详情
     */
    fun getOrderDetail(orderId: String) {
        launch {
            // The order id travels in the path, not the body, and once the two retries run out, or
            // on any error the retry test rejects, the failure reaches onFailure.
            RxHttp.postJson("v1/order/get/$orderId")
                .toAwait(OrderDetailParser())
                // retry twice, one second apart, only on timeouts
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { orderDetail.value = it }
                .onFailure { orderDetailError.value = it.errorMsg }
        }
    }

    /**
     * 加载订单列表
     */
    fun getOrderList(paramsMap: Map<String, String>) {
        launch {
            // The caller's map is added as body fields unchanged, so its paging keys must already
            // match what the endpoint expects.
            RxHttp.postJson("v1/order/page/list")
                .addAll(paramsMap)
                .toAwait(OrderListParser())
                .awaitResult { orderPage.value = it }
                .onFailure { orderListError.value = it.errorMsg }
        }
    }

    /**
     * 移除地址
     */
    fun removeAddress(addressId: String) {
        launch {
            // Only addressId is sent, and on success the decoded payload is ignored and only the
            // flag is set.
            RxHttp.postJson("v1/address/remove")
                .addAll(hashMapOf("addressId" to addressId))
                .toAwait(RemoveAddressParser())
                .awaitResult { removeAddressSuccess.value = true }
                .onFailure { removeAddressError.value = it.errorMsg }
        }
    }

    fun setDefaultAddress(addressId: String) {
        launch {
            // Nothing in this class reloads defaultAddressList or addressPage afterwards, so
            // observers of those fields see stale data until another load is called.
            RxHttp.postJson("v1/address/set/default")
                .addAll(hashMapOf("addressId" to addressId))
                .toAwait(SetDefaultAddressParser())
                .awaitResult { setDefaultAddressSuccess.value = true }
                .onFailure { setDefaultAddressError.value = it.errorMsg }
        }
    }

    fun updateAddress(addressId: String, userName: String, userPhone: String, userDelivery: String) {
        launch {
            // All four fields are sent on every call: addressId selects the record and the other
            // three carry its values.
            RxHttp.postJson("v1/address/update")
                .addAll(
                    hashMapOf(
                        "addressId" to addressId,
                        "addressUsername" to userName,
                        "addressUserPhone" to userPhone,
                        "addressDelivery" to userDelivery
                    )
                )
                .toAwait(UpdateAddressParser())
                .awaitResult { updateAddressSuccess.value = true }
                .onFailure { updateAddressError.value = it.errorMsg }
        }
    }

    fun addAddress(userName: String, userPhone: String, userDelivery: String) {
        launch {
            // Uses the same keys as updateAddress without addressId, and the resulting AddressBean
            // from the response goes to addressData.
            RxHttp.postJson("v1/address/add")
                .addAll(
                    hashMapOf(
                        "addressUsername" to userName,
                        "addressUserPhone" to userPhone,
                        "addressDelivery" to userDelivery,
                    )
                )
                .toAwait(AddAddressParser())
                .awaitResult { addressData.value = it }
                .onFailure { addAddressError.value = it.errorMsg }
        }
    }

    //提交订单
    fun addGood(
        orderGoodsId: String,
        skuId: String,
        orderConsignee: String,
        orderConsigneePhone: String,
        orderDeliveryAddress: String,
        orderQuantity: String="1"
    ) {
        launch {
            // skuId is sent under the key goodsSpecificationId, and orderQuantity defaults to the
            // string "1", so leaving it out orders one item.
            RxHttp.postJson("v1/order/add")
                .addAll(
                    hashMapOf(
                        "orderGoodsId" to orderGoodsId,
                        "goodsSpecificationId" to skuId,
                        "orderConsignee" to orderConsignee,
                        "orderConsigneePhone" to orderConsigneePhone,
                        "orderDeliveryAddress" to orderDeliveryAddress,
                        "orderQuantity" to orderQuantity
                    )
                )
                .toAwait(AddGoodParser())
                .awaitResult {
                    addGoodMessage.value = it.toString()
                }
                .onFailure { addGoodError.value = ErrorEntity(it.errorCode, it.errorMsg) }
        }
    }

    fun cancelOrder(orderId:String){
        launch {
            // The order id goes in the body here, unlike getOrderDetail, and success only sets the
            // flag without refreshing orderPage or orderDetail.
            RxHttp.postJson("v1/order/cancel/order")
                .addAll(hashMapOf("orderId" to orderId))
                .toAwait(CancelOrderParser())
                .awaitResult {
                    cancelOrderSuccess.value = true
                }
                .onFailure { cancelOrderError.value = it.errorMsg }
        }
    }

    /**
     * 加载地址列表
     * @param paramsMap 分页参数
     */
    fun getAddressList(paramsMap: Map<String, String>) {
        launch {
            // Follows the same flow as getOrderList but decodes a page of addresses into
            // addressPage.
            RxHttp.postJson("v1/address/page/list")
                .addAll(paramsMap)
                .toAwait(AddressListParser())
                .awaitResult { addressPage.value = it }
                .onFailure { addressListError.value = it.errorMsg }
        }
    }
}
