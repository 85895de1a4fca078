/*
 * Fetches one page of OfficialBean entries for a sender id by POSTing JSON. It then publishes
 * either the parsed page or the failure's message through two separate LiveData holders, which
 * callers reach through the getters.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getOfficialListMap
import rxhttp.retry
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class OfficialViewModel : CommonViewModel() {
    private val pageLiveData = MutableLiveData<PageBean<OfficialBean>>()
    private val errorLiveData = MutableLiveData<String>()

    /**
     * The page and officialId go into the request body through getOfficialListMap, with a fixed 10
     * as the second argument. Each call sets exactly one of the two LiveData values.
     */
    fun getOfficial(page: Int, officialId: String) {
        launch {
            RxHttp.postJson("v1/message_push/page/senderid/list")
                .addAll(getOfficialListMap(page, 10, officialId))
                .toParser(OfficialPageParser())
                // retry up to 2 times, 1000 ms apart, only on timeouts
                .retry(
                    2L, 1000L
                ) { isTimeoutError(it) }
                .awaitResult { pageLiveData.value = it }
                .onFailure { errorLiveData.value = it.errorMsg }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getPageLiveData(): MutableLiveData<PageBean<OfficialBean>> = pageLiveData

    fun getErrorLiveData(): MutableLiveData<String> = errorLiveData

}
