/*
 * Wraps the network calls behind an article detail screen. Each public method launches one
 * lifecycle-bound coroutine that posts JSON to one endpoint, awaits the parsed response and stores
 * it in a success LiveData, or stores the failure message in a paired error LiveData. The methods
 * share no state beyond these LiveData fields, so they can be called in any order or overlap, and
 * each field keeps whichever result arrives last. The six read calls retry on timeouts; the three
 * write calls (removeReply, addFavorite, addReply) do not.
 */
package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.isTimeoutError
import com.zalreren.discover.entity.ArticleUpvoteBean
import com.zalreren.discover.entity.CommentDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getListMap

import rxhttp.toParser
import rxhttp.retry
import rxhttp.wrapper.param.RxHttp

class ArticleDetailModel : CommonViewModel() {

    /**
     * Fields come in pairs: a success LiveData and an error LiveData that holds the text from
     * getErrorMsg, so observers watch both to tell a result from a failure.
     */
    val replyAddResult = MutableLiveData<String>()
    val replyAddError = MutableLiveData<String>()

    /**
     * Only ever set to true; a failed request leaves it untouched and writes to favoriteError
     * instead.
     */
    val favoriteAdded = MutableLiveData<Boolean>()
    val favoriteError = MutableLiveData<String>()

    val replyRemoved = MutableLiveData<Boolean>()
    val replyRemoveError = MutableLiveData<String>()

    val upvoteList = MutableLiveData<ArticleUpvoteBean>()
    val upvoteListError = MutableLiveData<String>()

    val postDetail = MutableLiveData<DetailBean>()
    val postDetailError = MutableLiveData<String>()

    val commentDetail = MutableLiveData<CommentDetailBean>()
    val commentDetailError = MutableLiveData<String>()

    /**
     * Filled from the same endpoint as replyRecord, but kept separate so two observers can each
     * request a reply without reacting to the other's result or error.
     */
    val replyDetailRecord = MutableLiveData<ReplyDetailBean.Record>()
    val replyFetchError = MutableLiveData<String>()

    val replyRecord = MutableLiveData<ReplyDetailBean.Record>()
    val replyRecordError = MutableLiveData<String>()

    val replyPage = MutableLiveData<ReplyDetailBean>()
    val replyPageError = MutableLiveData<String>()

    /**
     * The page number goes to getListMap, and replyCommentId is spread into its vararg pairs.
     */
    fun fetchReplyPage(
        page: Int,
        replyCommentId: String,
    ) = rxLifeScope.launch(
        {
            // default page size, only the page number and the comment id are given
            replyPage.value = RxHttp.postJson("v1/reply/page/list")
                .addAll(getListMap(page, pairs = *arrayOf("replyCommentId" to replyCommentId)))
                .toParser(object : ResponseParser<ReplyDetailBean>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        onError = {
            replyPageError.value = getErrorMsg(it)
        }
    )

    fun fetchReplyRecord(
        replyId: String
    ) = rxLifeScope.launch(
        {
            // The reply id goes in the URL path rather than the body. retry re-sends up to two
            // more times, 1000 ms apart, only while isTimeoutError accepts the failure, so any
            // other error reaches onError at once.
            replyRecord.value = RxHttp.postJson("v1/reply/get/$replyId")
                .toParser(object : ResponseParser<ReplyDetailBean.Record>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        onError = {
            replyRecordError.value = getErrorMsg(it)
        }
    )

    fun fetchReplyDetail(
        replyId: String
    ) = rxLifeScope.launch(
        {
            replyDetailRecord.value = RxHttp.postJson("v1/reply/get/$replyId")
                .toParser(object : ResponseParser<ReplyDetailBean.Record>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        onError = {
            replyFetchError.value = getErrorMsg(it)
        }
    )

    /**
     * page defaults to 1 so a first load can omit it; unlike fetchReplyPage, the page size is
     * fixed at 10 here.
     */
    fun fetchUpvoteList(
        postId: String,
        postType: String,
        page: Int = 1,
    ) = rxLifeScope.launch(
        {
            // The post id and type are sent as the upvote target, so the result lists upvotes on
            // that post.
            upvoteList.value = RxHttp.postJson("v1/upvote/list")
                .addAll(
                    getListMap(
                        page,
                        pageSize = 10,
                        "upvoteTargetId" to postId,
                        "upvoteTargetType" to postType,
                    )
                )
                .toParser(object : ResponseParser<ArticleUpvoteBean>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        onError = {
            upvoteListError.value = getErrorMsg(it)
        }
    )

    fun removeReply(
        paramsMap: Map<String, String>
    ) = rxLifeScope.launch(
        {
            // The response body is parsed as Any and thrown away; only success or failure matters
            // here.
            RxHttp.postJson("v1/reply/remove")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<Any>() {})
                .await()
            // Reached only when await returns without throwing, so true means the server accepted
            // the removal.
            replyRemoved.value = true
        },
        onError = {
            replyRemoveError.value = getErrorMsg(it)
        }
    )

    fun addFavorite(
        postId: String,
        postType: String,
    ) = rxLifeScope.launch(
        {
            // There is no retry, so a single timeout is reported through favoriteError.
            RxHttp.postJson("v1/favorite/add")
                .addAll(
                    hashMapOf(
                        "favoritePostId" to postId,
                        "favoritePostType" to postType,
                    )
                )
                .toParser(object : ResponseParser<Any>() {})
                .await()
            favoriteAdded.value = true
        },
        onError = {
            favoriteError.value = getErrorMsg(it)
        }
    )

    fun addReply(
        paramsMap: Map<String, String>
    ) = rxLifeScope.launch(
        {
            // The server's String result becomes the value. With no retry, a timeout is reported
            // once through replyAddError and the reply is not re-sent.
            replyAddResult.value = RxHttp.postJson("v1/reply/add")
                .addAll(paramsMap)
                .toParser(object : ResponseParser<String>() {})
                .await()
        },
        onError = {
            replyAddError.value = getErrorMsg(it)
        }
    )

    fun fetchComment(
        commentId: String
    ) = rxLifeScope.launch(
        {
            // The comment id goes in the path, and the same timeout-only retry as the reply
            // fetches applies.
            commentDetail.value = RxHttp.postJson("v1/comment/get/$commentId")
                .toParser(object : ResponseParser<CommentDetailBean>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        onError = {
            commentDetailError.value = getErrorMsg(it)
        }
    )

    fun fetchPost(
        postId: String,
        postType: String,
    ) = rxLifeScope.launch(
        {
            // Sends the post id and type, with backOrFront always set to "0" by this method.
            postDetail.value = RxHttp.postJson("v1/post/get")
                .addAll(
                    hashMapOf(
                        "postId" to postId,
                        "postType" to postType,
                        "backOrFront" to "0",
                    )
                )
                .toParser(object : ResponseParser<DetailBean>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .await()
        },
        onError = {
            postDetailError.value = getErrorMsg(it)
        }
    )
}
