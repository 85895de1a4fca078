/*
 * Loads one page of the feed flow for a given tweetUserId and reports to MineViewModel: the page
 * goes to attentionPage via PersonFlowSuccess, and a failure's message goes to attentionMsg.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class PersonFlowLoader(private val page: Int, private val userId: String, private val model: MineViewModel)   {

    suspend fun load() {
        RxHttp.postJson("v1/feed_flow/get/feed_flow/user_id")
            .addAll(getListMap(page,10,"tweetUserId" to userId))
            .toAwait<PageBean<AttentionBean>>(PersonFlowParser())
            // retry twice, one second apart, but only after a timeout
            .retry(2, 1000, PersonFlowTimeout())
            .awaitResult(PersonFlowSuccess(model))
            .exceptionOrNull()?.let {
                // Runs only after a non-timeout error or once the retries are spent; attentionPage
                // keeps its previous value.
                model.attentionMsg.value = it.errorMsg
            }
    }






}
