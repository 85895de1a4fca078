/*
 * Fetches a feature list and a single feature's detail over HTTP, exposing each outcome through a
 * pair of LiveData: one for the parsed result, one for the error text. Each request runs in launch
 * and is parsed by its own ResponseParser subclass. It is retried on timeout, then posts either
 * the value or the message.
 */
package com.zalreren.home.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.home.entity.ThematicLDetailBean
import com.zalreren.home.entity.ThematicListBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ThematicViewModel : CommonViewModel() {

    /**
     * Written only by getFeatureList, and only on success, so it holds the last list that parsed.
     */
    val thematicList = MutableLiveData<ThematicListBean>()

    /**
     * 请求特集列表的错误信息
     */
    val featureListError: MutableLiveData<String> = MutableLiveData()

    /**
     * 特集详情
     *
     */
    val featureDetail = MutableLiveData<ThematicLDetailBean>()
    /**
     * Receives errorMsg of the final failure after retries; featureDetail then keeps its previous
     * value.
     */
    val featureDetailError: MutableLiveData<String> = MutableLiveData()


    fun getFeatureDetail(featureId: String) {
        launch {
            // The id goes into the URL path rather than a body field.
            RxHttp.postJson("v1/feature/get/$featureId")
                .toAwait<ThematicLDetailBean>(FeatureDetailParser())
                // 超时最多重试两次，间隔 1000 毫秒
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { result ->
                    featureDetail.value = result
                }
                .onFailure {
                    featureDetailError.value = it.errorMsg
                }
        }
    }


    fun getFeatureList(paramsMap: Map<String, String>) {
        launch {
            // Every map entry is added as a JSON body field.
            RxHttp.postJson("v1/feature_list/get")
                .addAll(paramsMap)
                //普通的接口请求
                .toAwait<ThematicListBean>(FeatureListParser())
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { result ->
                    thematicList.value = result
                }
                .onFailure {
                    // As with the detail request, a failure leaves thematicList unchanged and
                    // reports only through featureListError.
                    featureListError.value = it.errorMsg
                }
        }
    }


    /**
     * These subclasses only fix ResponseParser's type argument and add no behavior.
     */
    private class FeatureListParser : ResponseParser<ThematicListBean>()
    private class FeatureDetailParser : ResponseParser<ThematicLDetailBean>()

}
