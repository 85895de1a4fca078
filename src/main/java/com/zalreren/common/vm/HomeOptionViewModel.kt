/*
 * Requests hot posts as a JSON POST, parses the reply into a page of post details, and publishes
 * the outcome through two LiveData fields: posts on success, errorMsg on failure.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

class HomeOptionViewModel : CommonViewModel() {

	val errorMsg = MutableLiveData<String>()
	val posts = MutableLiveData<PageBean<PostDetailBean>>()

	/**
	 * Each paramsMap entry is added to the JSON body, and cacheMode defaults to the shared network
	 * constant.
	 */
	fun getHotPostListForHome(paramsMap: Map<String, String>, cacheMode : CacheMode = CommonConstants.REQUEST_NETWORK) {
		launch {
			RxHttp.postJson("v1/post/get_post_by_hot")
				.setCacheMode(cacheMode)
				.addAll(paramsMap)
				.toParser(PostPageParser())
				// retry up to twice, one second apart, only on timeouts
				.retry(2, 1000L){ isTimeoutError(it) }
				.awaitResult { posts.value = it }
				.onFailure { errorMsg.value = it.errorMsg }
		}
	}

}
