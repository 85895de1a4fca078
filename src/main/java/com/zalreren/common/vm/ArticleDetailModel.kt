/*
 * Holds LiveData fields for post, comment, reply, upvote, repost, favorite and video-auth results,
 * and starts the requests that fill them. Each public method returns Unit and starts its work
 * through launch from CommonViewModel, so callers get the outcome only through the fields. Two
 * requests, adding a reply and fetching a comment, are built here with RxHttp. Each of these
 * writes a data field on success and a message field on failure. The rest go to loader classes or
 * load functions, several of which are handed this model.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.ArticlePraiseBean
import com.zalreren.common.entity.ArticleUpvoteBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean
import com.zalreren.common.entity.RepostRecordBean
import com.zalreren.common.entity.VideoAuthBean
import com.zalreren.pethelper.entity.CommentDetailBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.ext.dotCommentVisitor
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ArticleDetailModel : CommonViewModel() {
    val addReplyResult: MutableLiveData<String> = MutableLiveData()
    val addReplyError = MutableLiveData<String>()
    val favoriteSuccess = MutableLiveData<Boolean>()
    val favoriteError = MutableLiveData<String>()
    val replyRemoved = MutableLiveData<Boolean>()
    val upvoteError = MutableLiveData<String>()
    val upvotePage = MutableLiveData<PageBean<ArticleUpvoteBean>>()
    val upvoteListError = MutableLiveData<String>()
    val postDetailResult = MutableLiveData<PostDetailBean>()
    val postDetailError = MutableLiveData<String>()
    val postPage = MutableLiveData<PageBean<PostDetailBean>>()
    val postPageError = MutableLiveData<String>()
    val videoAuthData = MutableLiveData<VideoAuthBean>()
    val videoAuthError = MutableLiveData<String>()

    val commentDetailData = MutableLiveData<CommentDetailBean>()
    val commentDetailError = MutableLiveData<String>()
    val replyCommentDetailData = MutableLiveData<ReplyDetailBean>()
    val replyCommentDetailError = MutableLiveData<String>()
    val replyDetailData = MutableLiveData<ReplyDetailBean>()
    val replyPage = MutableLiveData<PageBean<ReplyDetailBean>>()
    val replyPageError = MutableLiveData<String>()

    val editPostDetail = MutableLiveData<PostDetailBean>()
    val editPostDetailError = MutableLiveData<String>()

    val praiseList = MutableLiveData<List<ArticlePraiseBean>>()
    val repostPage = MutableLiveData<PageBean<RepostRecordBean>>()
    val repostPageError = MutableLiveData<String>()

    fun addReplyComment(paramsMap: Map<String, String>) {
        // Params go in as a JSON body; a successful parse sets addReplyResult, a failure's message
        // goes to addReplyError.
        launch {
            RxHttp.postJson("v1/reply/add")
                .addAll(paramsMap)
                .toParser(AddReplyResponseParser())
                .awaitResult { data ->
                    addReplyResult.value = data
                }
                .onFailure {
                    addReplyError.value = it.errorMsg
                }
        }
    }

    fun getReplyByCommentDetail(replyId: String) {
        // The qualified this@ArticleDetailModel makes sure the loader gets this model and not any
        // receiver of the launch block.
        launch { ReplyDetailLoader(replyId, this@ArticleDetailModel).run() }
    }

    fun getReplyByReplyDetail(replyId: String) {
        launch { loadReplyByReplyDetail(this@ArticleDetailModel, replyId) }
    }

    fun getReplyDetail(page: Int, replyCommentId: String) {
        launch { loadReplyDetail(this@ArticleDetailModel, page, replyCommentId) }
    }

    fun getUpvoteCount(postId: String, postType: String) {
        // Unlike the block forms, loadUpvoteCount is called as soon as getUpvoteCount runs, and
        // launch receives what it returns. Plain this works here because no block surrounds it.
        launch(loadUpvoteCount(postId,
            postType,
            this))
    }

    fun getVideoAuth(videoId: String) {
        launch(loadVideoAuth(videoId, this))
    }

    fun getVideoList(postId: String, page: Int = 1) {
        launch { loadVideoList(page, postId) }
    }

    fun getCommentDetail(commentId: String) {
        launch {
            // Called before the request is built, so it has already run even when the fetch later
            // fails.
            dotCommentVisitor(commentId)
            // The comment id goes in the URL path and no body params are added. With retry(2,
            // 1000L), a timing-out request is tried at most three times in all, 1000 ms apart. Any
            // other error goes straight to onFailure.
            RxHttp.postJson("v1/comment/get/${commentId}")
                .toParser(CommentDetailResponseParser())
                .retry(2, 1000L) {
                    // 仅在超时异常时重试
                    isTimeoutError(it)
                }
                .awaitResult { data ->
                    commentDetailData.value = data
                }
                .onFailure {
                    commentDetailError.value = it.errorMsg
                }
        }
    }

    fun getUpvoteList(postId: String, postType: String, upvoteAttitude: String = "", page: Int = 1) {
        // As in getUpvoteCount, loadUpvoteList runs at once and launch gets its return value; page
        // defaults to 1.
        launch(loadUpvoteList(page,
            postId,
            postType,
            upvoteAttitude,
            this))
    }

    fun updateFavorite(postId: String, postType: String) {
        launch { loadUpdateFavorite(postId, postType) }
    }

    fun getDetailByPostId(postId: String, postType: String) {
        launch { PostDetailLoader(postId, postType, this@ArticleDetailModel).run() }
    }

    fun getRepostRecordList(postId: String, page: Int = 1) {
        launch { loadRepostRecordList(this@ArticleDetailModel, page, postId) }
    }

    fun removeReplyComment(paramsMap: Map<String, String>) {
        // Takes the same kind of string map as addReplyComment, but the request and its outcome
        // are left to removeReply.
        launch { removeReply(paramsMap) }
    }

    fun getEditDetail(postId: String, postType: String) {
        // Takes the same postId and postType as getDetailByPostId but runs EditDetailLoader
        // instead of PostDetailLoader.
        launch { EditDetailLoader(postId, postType, this@ArticleDetailModel).run() }
    }
}
