/*
 * Sends three foster-place requests as JSON posts: a paged list query, a status update and a
 * removal, each parsed by its own ResponseParser subclass. Each method launches in rxLifeScope
 * with a success block and an error block. It reports only through its own pair of LiveData, a
 * result and an error message. The calls share no state and need no set order.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.errorMsg
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FosterShopViewModel : CommonViewModel() {

    val fosterPlace = MutableLiveData<PageBean<FosterPlaceBean>>()
    val listError = MutableLiveData<String>()

    val statusUpdated = MutableLiveData<Boolean>()
    val statusError = MutableLiveData<String>()

    val removeDone = MutableLiveData<Boolean>()
    val removeError = MutableLiveData<String>()

    fun loadPlaces(paramsMap: Map<String, String>) = rxLifeScope.launch(
        {
            // The fetched page replaces the previous value, so nothing is appended here.
            fosterPlace.value = RxHttp.postJson("v1/fosterage_place/page/list/map")
                .addAll(paramsMap)
                .toParser(PlaceResponseParser())
                // Up to 2 retries, 1 second apart, only for TimeoutCancellationException or SocketTimeoutException failures
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        {
            listError.value = it.errorMsg
        }
    )

    fun updateStatus(paramsMap: Map<String, String>) = rxLifeScope.launch(
        {
            RxHttp.postJson("v1/fosterage_place/update/status")
                .addAll(paramsMap)
                .toParser(StatusResponseParser())
                .await()
            // Reached only if await does not throw; the parsed body is dropped, so true only
            // signals success.
            statusUpdated.value = true
        },
        {
            statusError.value = it.errorMsg
        }
    )

    fun removePlace(placeId: String) = rxLifeScope.launch(
        {
            RxHttp.postJson("v1/fosterage_place/remove")
                .add("fosteragePlaceId", placeId)
                .toParser(RemoveResponseParser())
                .await()
            removeDone.value = true
        },
        {
            removeError.value = it.errorMsg
        }
    )
}
