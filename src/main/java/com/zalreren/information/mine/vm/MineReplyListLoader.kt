/*
 * Loads one page of replies whose replyUserId is the stored user and reports to MineViewModel: the
 * page goes to replyPage via MineReplyListSuccess, and a failure's message goes to replyMsg.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class MineReplyListLoader(private val page: Int, private val model: MineViewModel)  {

    suspend  fun load() {
        RxHttp.postJson("v1/reply/page/list")
            .addAll(getListMap(page, pairs = *arrayOf("replyUserId" to SPHelper.userId)))
            .toAwait<PageBean<ReplyDetailBean>>(MineReplyListParser())
            // retry twice, one second apart, but only after a timeout
            .retry(2, 1000, MineReplyListTimeout())
            .awaitResult(MineReplyListSuccess(model))
            .exceptionOrNull()?.let {
                // Runs only after a non-timeout error or once the retries are spent; replyPage
                // keeps its previous value.
                model.replyMsg.value = it.errorMsg
            }

    }



}
