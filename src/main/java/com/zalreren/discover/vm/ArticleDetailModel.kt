package com.zalreren.discover.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope

import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.entity.ArticleUpvoteBean
import com.zalreren.discover.entity.CommentDetailBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.getErrorMsg
import com.zalreren.pethelper.util.getListMap

import m.b.v3

import u.Z
import u.u
import u.j.j.w

/**
 * Each request pairs a result LiveData with an error LiveData, and a failure posts only the
 * getErrorMsg text to the error one. The blocks assign .value, which LiveData allows only on the
 * main thread, so these launches must stay on it.
 */
class ArticleDetailModel : CommonViewModel() {

    val replyAddResult = MutableLiveData<String>()
    val replyAddError = MutableLiveData<String>()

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

    val replyDetailRecord = MutableLiveData<ReplyDetailBean.Record>()
    val replyFetchError = MutableLiveData<String>()

    val replyRecord = MutableLiveData<ReplyDetailBean.Record>()
    val replyRecordError = MutableLiveData<String>()

    val replyPage = MutableLiveData<ReplyDetailBean>()
    val replyPageError = MutableLiveData<String>()

    fun fetchReplyPage(
        page: Int,
        replyCommentId: String,
    ) = rxLifeScope.launch(
        {
            // default page size, only the page number and the comment id are given
            replyPage.value = w.X("v1/reply/page/list")
                .Q0(getListMap(page, pairs = *arrayOf("replyCommentId" to replyCommentId)))
                .Z(object : ResponseParser<ReplyDetailBean>() {})
                .u(2, 1000) { it is v3 }
                .c()
        },
        onError = {
            replyPageError.value = getErrorMsg(it)
        }
    )

    fun fetchReplyRecord(
        replyId: String
    ) = rxLifeScope.launch(
        {
            // Same endpoint as fetchReplyDetail, but it publishes to a separate LiveData, so two
            // observers can load a reply without receiving each other's result.
            replyRecord.value = w.X("v1/reply/get/$replyId")
                .Z(object : ResponseParser<ReplyDetailBean.Record>() {})
                .u(2, 1000) { it is v3 }
                .c()
        },
        onError = {
            replyRecordError.value = getErrorMsg(it)
        }
    )

    fun fetchReplyDetail(
        replyId: String
    ) = rxLifeScope.launch(
        {
            replyDetailRecord.value = w.X("v1/reply/get/$replyId")
                .Z(object : ResponseParser<ReplyDetailBean.Record>() {})
                .u(2, 1000) { it is v3 }
                .c()
        },
        onError = {
            replyFetchError.value = getErrorMsg(it)
        }
    )

    fun fetchUpvoteList(
        postId: String,
        postType: String,
        page: Int = 1,
    ) = rxLifeScope.launch(
        {
            // Page size is fixed at 10 and page defaults to 1, so a call without a page returns
            // the first ten upvotes.
            upvoteList.value = w.X("v1/upvote/list")
                .Q0(
                    getListMap(
                        page,
                        pageSize = 10,
                        "upvoteTargetId" to postId,
                        "upvoteTargetType" to postType,
                    )
                )
                .Z(object : ResponseParser<ArticleUpvoteBean>() {})
                .u(2, 1000) { it is v3 }
                .c()
        },
        onError = {
            upvoteListError.value = getErrorMsg(it)
        }
    )

    fun removeReply(
        paramsMap: Map<String, String>
    ) = rxLifeScope.launch(
        {
            // The caller's map is sent as it is, so the caller must supply every field the remove
            // request needs.
            w.X("v1/reply/remove")
                .Q0(paramsMap)
                .Z(object : ResponseParser<Any>() {})
                .c()
            // Reached only if the request did not throw, so observers only ever receive true here;
            // failures arrive through replyRemoveError instead.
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
            w.X("v1/favorite/add")
                .Q0(
                    hashMapOf(
                        "favoritePostId" to postId,
                        "favoritePostType" to postType,
                    )
                )
                .Z(object : ResponseParser<Any>() {})
                .c()
            // Same rule as removeReply: true is set only after success, and false is never posted.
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
            // The response body is parsed as a String, and that String is what observers receive.
            replyAddResult.value = w.X("v1/reply/add")
                .Q0(paramsMap)
                .Z(object : ResponseParser<String>() {})
                .c()
        },
        onError = {
            replyAddError.value = getErrorMsg(it)
        }
    )

    fun fetchComment(
        commentId: String
    ) = rxLifeScope.launch(
        {
            commentDetail.value = w.X("v1/comment/get/$commentId")
                .Z(object : ResponseParser<CommentDetailBean>() {})
                .u(2, 1000) { it is v3 }
                .c()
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
            // "backOrFront" is always "0" here; callers cannot change it.
            postDetail.value = w.X("v1/post/get")
                .Q0(
                    hashMapOf(
                        "postId" to postId,
                        "postType" to postType,
                        "backOrFront" to "0",
                    )
                )
                .Z(object : ResponseParser<DetailBean>() {})
                .u(2, 1000) { it is v3 }
                .c()
        },
        onError = {
            postDetailError.value = getErrorMsg(it)
        }
    )
}
