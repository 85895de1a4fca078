/*
 * Loads wiki categories and wiki entries into LiveData for observers. Each loader launches a
 * coroutine that posts a single JSON field and parses the response with its matching list parser.
 * A success replaces the whole list, and a failure writes only an error message string.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.WikiBean
import com.zalreren.common.entity.WikiTypeBean
import com.zalreren.pethelper.net.errorMsg
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class WikiViewModel: CommonViewModel() {

    /*维基百科类型*/
    val wikiTypeList = MutableLiveData<List<WikiTypeBean>>()
    /**
     * Holds the error message from a failed getWikiTypeList call; wikiTypeList is left unchanged
     * in that case.
     */
    val wikiTypeError = MutableLiveData<String>()
    /**
     * 获取百科类型
     */
    fun getWikiTypeList(wikiKind: String){
        launch {
            RxHttp.postJson("v1/feature_list/list/by_wiki")
                .add("featureListWiki", wikiKind)
                .toParser(WikiTypeBeanListParser())
                .awaitResult {
                    // Assigning through value is how LiveData is set on the main thread, so this
                    // callback must resume on the main thread.
                    wikiTypeList.value = it
                }
                .onFailure {
                    wikiTypeError.value = it.errorMsg
                }
        }
    }

    /*百科列表*/
    val wikiList = MutableLiveData<List<WikiBean>>()
    /**
     * On failure only wikiError changes, so wikiList keeps its previous list.
     */
    // 获取百科
    fun getWiki(wikiTypeId: String) {
        launch {
            RxHttp.postJson("v1/feature_list/list/by_id")
                .add("featureListId", wikiTypeId)
                .toParser(WikiBeanListParser())
                .awaitResult {
                    wikiList.value = it
                }
                .onFailure {
                    wikiError.value = it.errorMsg
                }
        }
    }

}
