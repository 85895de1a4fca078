/*
 * Fetches service evaluations for observers: a paged list, one comment by id, and one reply by id.
 * Each method posts a JSON request inside launch, parses the body with a ResponseParser, and
 * retries only on timeouts. It then writes either the result or the error message into that
 * method's own pair of LiveData fields. The three requests share no state, so they can be called
 * in any order.
 */
package com.zalreren.serve.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.serve.entity.FosterReplyBean
import com.zalreren.serve.entity.ServeCommentBean
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp.postJson

class ServeCommentViewModel : CommonViewModel() {
    /**
     * Set only on success, while failures go to commentPageError, so a screen must observe both
     * fields.
     */
    val serveCommentPage = MutableLiveData<PageBean<ServeCommentBean>>()
    val commentPageError = MutableLiveData<String>()

    val reply = MutableLiveData<FosterReplyBean>()
    val serveReplyError = MutableLiveData<String>()

    val comment = MutableLiveData<ServeCommentBean>()
    val commentError = MutableLiveData<String>()

    /**
     * Each entry of paramsMap becomes a JSON body field as given, with no checks here.
     */
    fun getServeComment(paramsMap: Map<String,String>) {
        launch {
            postJson("v1/evaluation/page/list")
                .addAll(paramsMap)
                .toAwait<PageBean<ServeCommentBean>>(object : ResponseParser<PageBean<ServeCommentBean>>() {}) //解析并转成 T
                .retry(2, 1000) {   //设置重试2次重试间隔1s,可指定出现异常时才重试
                    // Other errors fail at once, and a run of timeouts allows at most three
                    // attempts in all.
                    isTimeoutError(it)
                }.awaitResult {
                    serveCommentPage.value = it
                }.onFailure {
                    commentPageError.value = it.errorMsg
                }
        }
    }

    fun getServeCommentById(commentId: String) {
        launch {
            // commentId is put into the path unescaped.
            postJson("v1/evaluation/get/${commentId}")
                .toAwait<ServeCommentBean>(object : ResponseParser<ServeCommentBean>() {}) //解析并转成 T
                .retry(2, 1000) {   //设置重试2次重试间隔1s,可指定出现异常时才重试
                    isTimeoutError(it)
                }.awaitResult {
                    comment.value = it
                }.onFailure {
                    commentError.value = it.errorMsg
                }
        }
    }

    fun getServeReplyById(replyId: String) {
        launch {
            postJson("v1/evaluation_reply/get/${replyId}")
                .toAwait<FosterReplyBean>(object : ResponseParser<FosterReplyBean>() {}) //解析并转成 T
                .retry(2, 1000) {   //设置重试2次重试间隔1s,可指定出现异常时才重试
                    isTimeoutError(it)
                }.awaitResult {
                    // The comment and the reply land in separate fields, so loading one never
                    // overwrites the other.
                    reply.value = it
                }.onFailure {
                    serveReplyError.value = it.errorMsg
                }
        }
    }
}
