/*
 * Runs the address and order requests for the app's screens as JSON POST calls through RxHttp,
 * each inside a coroutine from rxLifeScope, and publishes each outcome through a pair of LiveData
 * fields. Each operation sets either its result LiveData or, from the error callback, its matching
 * error LiveData with the text from errorMsg. Screens observe the LiveData returned by the getters
 * and then call a load or mutation method. Nothing is cached, so every call sends a fresh request.
 * A parser class for each reply decides which typed value the awaited call yields.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.AddressEntity
import com.zalreren.common.entity.OrderGoodsEntity
import com.zalreren.pethelper.net.errorMsg
import java.net.ConnectException
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AddrOrderViewModel : CommonViewModel() {

    /**
     * Every operation owns one result field and one error field; the error fields keep only the
     * errorMsg text, not the throwable itself.
     */
    private val addAddressResult = MutableLiveData<AddressEntity.Record>()
    private val addAddressError = MutableLiveData<String>()
    /**
     * The Done flags are only ever set to true, so observers react to each dispatch rather than to
     * a change of value.
     */
    private val updateAddressDone = MutableLiveData<Boolean>()
    private val updateAddressError = MutableLiveData<String>()
    private val removeAddressDone = MutableLiveData<Boolean>()
    private val removeAddressError = MutableLiveData<String>()
    private val setDefaultDone = MutableLiveData<Boolean>()
    private val setDefaultError = MutableLiveData<String>()
    private val addressPage = MutableLiveData<AddressEntity>()
    private val addressPageError = MutableLiveData<String>()
    private val defaultAddressList = MutableLiveData<List<AddressEntity.Record>>()
    private val defaultAddressError = MutableLiveData<String>()
    private val orderPage = MutableLiveData<OrderGoodsEntity>()
    private val orderPageError = MutableLiveData<String>()
    private val orderDetail = MutableLiveData<OrderGoodsEntity.Record>()
    private val orderDetailError = MutableLiveData<String>()
    private val addOrderResult = MutableLiveData<String>()
    private val addOrderError = MutableLiveData<String>()


    /**
     * Sends the three fields as one JSON object. The reply, parsed by AddressRecordParser into a
     * single Record, becomes addAddressResult, so observers see the address as the server returned
     * it.
     */
    fun saveAddress(
        userName: String,
        userPhone: String,
        userDelivery: String
    ) = rxLifeScope.launch(
        {
            // Assigning value rather than postValue requires this block to run on the main thread.
            addAddressResult.value =
                RxHttp.postJson("v1/address/add").addAll(
                    hashMapOf(
                        Pair("addressUsername", userName),
                        Pair("addressUserPhone", userPhone),
                        Pair("addressDelivery", userDelivery)
                    )
                )
                    .toParser(AddressRecordParser()).await()
        },
        {
            // A network or parsing failure lands here and leaves addAddressResult at whatever it
            // held before.
            addAddressError.value = it.errorMsg
        }
    )

    /**
     * Quantity travels as a string and defaults to "1" when the caller omits it. OrderAddParser
     * turns the reply into a plain String, which goes to addOrderResult.
     */
    fun addOrder(
        orderGoodsId: String,
        orderConsignee: String,
        orderConsigneePhone: String,
        orderDeliveryAddress: String,
        orderQuantity: String = "1"
    ) = rxLifeScope.launch(
        {
            addOrderResult.value =
                RxHttp.postJson("v1/order/add").addAll(
                    hashMapOf(
                        Pair("orderGoodsId", orderGoodsId),
                        Pair("orderConsignee", orderConsignee),
                        Pair("orderConsigneePhone", orderConsigneePhone),
                        Pair("orderDeliveryAddress", orderDeliveryAddress),
                        Pair("orderQuantity", orderQuantity)
                    )
                ).toParser(OrderAddParser()).await()
        },
        {
            addOrderError.value = it.errorMsg
        })

    fun getAddAddressError(): MutableLiveData<String> {
        return addAddressError
    }

    fun getUpdateAddressError(): MutableLiveData<String> {
        return updateAddressError
    }

    fun getUpdateAddressDone(): MutableLiveData<Boolean> {
        return updateAddressDone
    }

    fun getRemoveAddressError(): MutableLiveData<String> {
        return removeAddressError
    }

    fun getRemoveAddressDone(): MutableLiveData<Boolean> {
        return removeAddressDone
    }

    fun getSetDefaultError(): MutableLiveData<String> {
        return setDefaultError
    }

    fun getSetDefaultDone(): MutableLiveData<Boolean> {
        return setDefaultDone
    }

    fun getAddAddressResult(): MutableLiveData<AddressEntity.Record> {
        return addAddressResult
    }

    /**
     * Unlike saveAddress, this awaits the parsed reply and then discards it; finishing without an
     * exception is the only success signal.
     */
    fun updateAddress(
        addressId: String, userName: String, userPhone: String, userDelivery: String
    ) = rxLifeScope.launch({
        RxHttp.postJson("v1/address/update").addAll(
            hashMapOf(
                Pair("addressId", addressId),
                Pair("addressUsername", userName),
                Pair("addressUserPhone", userPhone),
                Pair("addressDelivery", userDelivery)
            )
        ).toParser(UpdateAddressParser()).await()
        // Reached only after await returns, so a failure skips this line and goes to the error
        // branch instead.
        updateAddressDone.value = true
    }, {
        updateAddressError.value = it.errorMsg
    })

    /**
     * Success is signalled the same way as updateAddress: the reply is discarded and only the true
     * flag is published.
     */
    fun removeAddress(addressId: String) = rxLifeScope.launch({
        RxHttp.postJson("v1/address/remove").addAll(
            hashMapOf(
                Pair("addressId", addressId)
            )
        ).toParser(RemoveAddressParser()).await()
        removeAddressDone.value = true
    }, {
        removeAddressError.value = it.errorMsg
    })

    /**
     * Follows the same pattern as removeAddress, with its own flag and error field, so both
     * screens can observe independently.
     */
    fun setDefaultAddress(addressId: String) = rxLifeScope.launch({
        RxHttp.postJson("v1/address/set/default").addAll(
            hashMapOf(
                Pair("addressId", addressId)
            )
        ).toParser(SetDefaultAddressParser()).await()
        setDefaultDone.value = true
    }, {
        setDefaultError.value = it.errorMsg
    })


    fun getAddressPage(): MutableLiveData<AddressEntity> {
        return addressPage
    }

    fun getAddressPageError(): MutableLiveData<String> {
        return addressPageError
    }

    /**
     * The caller supplies every body field in paramsMap, and the map is forwarded unchanged.
     */
    fun loadAddressPage(
        paramsMap: Map<String, String>
    ) = rxLifeScope.launch(
        {
            addressPage.value =
                RxHttp.postJson("v1/address/page/list").addAll(paramsMap).toParser(AddressPageParser()).await()
        },
        {
            addressPageError.value = it.errorMsg
        }
    )

    fun getDefaultAddressError(): MutableLiveData<String> {
        return defaultAddressError
    }

    fun getDefaultAddressList(): MutableLiveData<List<AddressEntity.Record>> {
        return defaultAddressList
    }

    /**
     * Sends no body fields. The reply is parsed as a list, which may hold any number of records,
     * including none.
     */
    fun loadDefaultAddress() = rxLifeScope.launch({
        defaultAddressList.value =
            RxHttp.postJson("v1/address/get/default").toParser(DefaultAddressListParser()).await()
    }, {
        defaultAddressError.value = it.errorMsg
    })

    fun getOrderPageError(): MutableLiveData<String> {
        return orderPageError
    }

    fun getOrderPage(): MutableLiveData<OrderGoodsEntity> {
        return orderPage
    }

    /**
     * Like loadAddressPage, the whole request body comes from paramsMap and the parsed page goes
     * to orderPage.
     */
    fun loadOrderPage(
        paramsMap: Map<String, String>
    ) = rxLifeScope.launch({
        orderPage.value =
            RxHttp.postJson("v1/order/page/list").addAll(paramsMap)
                .toParser(OrderPageParser()).await()
    }, {
        orderPageError.value = it.errorMsg
    })


    fun getOrderDetailError(): MutableLiveData<String> {
        return orderDetailError
    }

    fun getOrderDetail(): MutableLiveData<OrderGoodsEntity.Record> {
        return orderDetail
    }

    /**
     * The orderId goes into the URL path, not the body. This is the only request here that
     * retries. Other requests report their first failure straight away.
     */
    fun loadOrderDetail(
        orderId: String
    ) = rxLifeScope.launch({
        orderDetail.value =
            RxHttp.postJson("v1/order/get/${orderId}")
                .toParser(OrderDetailParser())
                // up to two more attempts, one second apart, only for timeouts and refused connections
                .retry(2, 1000) { isTimeoutError(it) || it is ConnectException }
                .await()
    }, {
        // Reached at once for errors the retry filter rejects, or after the final attempt fails.
        orderDetailError.value = it.errorMsg
    })

    fun getAddOrderError(): MutableLiveData<String> {
        return addOrderError
    }

    fun getAddOrderResult(): MutableLiveData<String> {
        return addOrderResult
    }
}
