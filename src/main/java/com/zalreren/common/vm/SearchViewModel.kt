package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.getErrorMsg
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.F
import rxhttp.k
import rxhttp.n
import rxhttp.wrapper.param.k_2

/**
 * 搜索vm
 */
class SearchViewModel : CommonViewModel() {
    val hotWords = MutableLiveData<List<String>>()
    val errorMsg = MutableLiveData<String>()
    val pages = MutableLiveData<PageBean<PostDetailBean>>()
    /**
     * Search failures go here, apart from errorMsg, so a failed hot-word load and a failed search
     * can be shown separately.
     */
    val searchErrorMsg = MutableLiveData<String>()
    fun getHotSearch() {
        launch {
            k_2.a0("v1/post/get_hot_words")
                .G0("searchHotWordsType", 1)
                .n(HotSearchWordsParser())
                // 超时时重试2次，间隔1秒
                .F(2, 1000) { it is TimeoutCancellationException }
                .k {
                    hotWords.value = it
                }.onFailure { errorMsg.value = it.getErrorMsg() }
        }
    }

    /**
     * Unlike getSameCity, this request sets no cache mode.
     */
    fun search(paramsMap: Map<String, String>) {
        launch {
            k_2.a0("v1/post/get_post_by_keyword")
                .K0(paramsMap)
                .n(SearchPageParser())
                // 超时时重试2次，间隔1秒
                .F(2, 1000) { it is TimeoutCancellationException }
                .k {
                    // Setting value requires the main thread. Each result replaces the previous
                    // page.
                    pages.value = it
                }.onFailure { searchErrorMsg.value = it.getErrorMsg() }
        }
    }
}
