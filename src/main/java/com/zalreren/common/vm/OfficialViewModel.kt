package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getOfficialListMap
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.RxHttp

class OfficialViewModel : CommonViewModel() {
    private val pageLiveData = MutableLiveData<PageBean<OfficialBean>>()
    private val errorLiveData = MutableLiveData<String>()

    /**
     * Results arrive through two channels: the page goes to pageLiveData and any failure goes to
     * errorLiveData as text, so callers should observe both.
     */
    fun getOfficial(page: Int, officialId: String) {
        launch {
            // Page size is fixed at 10 here, independent of the caller.
            RxHttp.a0("v1/message_push/page/senderid/list")
                .K0(getOfficialListMap(page, 10, officialId))
                .n(OfficialPageParser())
                // retry up to 2 times, 1000 ms apart, only on timeouts
                .F(
                    2L, 1000L
                ) { it is TimeoutCancellationException }
                .k { pageLiveData.value = it }
                .onFailure { errorLiveData.value = it.getErrorMsg() }
        }
    }

    fun getPageLiveData(): MutableLiveData<PageBean<OfficialBean>> = pageLiveData

    fun getErrorLiveData(): MutableLiveData<String> = errorLiveData

}
