/*
 * Loads one page of chosen posts and publishes either the page or an error message through two
 * LiveData that callers read via the getters.
 */
package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData

import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg

import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ArticleViewModel : CommonViewModel() {

    private val pageLiveData = MutableLiveData<PageBean<PostDetailBean>>()
    fun getPageLiveData(): MutableLiveData<PageBean<PostDetailBean>> = pageLiveData

    private val errorLiveData = MutableLiveData<String>()
    fun getErrorLiveData(): MutableLiveData<String> = errorLiveData


    /**
     * Every entry of paramsMap is added to the JSON request body.
     */
    fun getGoodPostList(paramsMap: Map<String, String>){

        launch {
            RxHttp.postJson("v1/post/chosen/page/list")
                    .addAll(paramsMap)
                    .toAwait(PageBeanParser())
                    .retry(2,1000){
                        isTimeoutError(it)
                    }.awaitResult {
                        pageLiveData.value = it
                    }.onFailure {
                        errorLiveData.value = it.errorMsg
                    }

        }


    }
}
