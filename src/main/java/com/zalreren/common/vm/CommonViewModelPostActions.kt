package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.SPHelper
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * What the post detail screens do to a post: like (postLiked / postLikeError), favorite
 * (favoriteSuccess / favoriteError), comment (sentCommentId = new comment id / commentSendError),
 * delete (postDeleted / deletePostError), and read the bean balance before a tip (minePoints /
 * minePointsError).
 */

fun CommonViewModel.praisePost(postId: String, postType: String, upvoteAttitude: Int) {
    viewModelScope.launch { postLike(postId, postType, upvoteAttitude) }
}

fun ArticleDetailModel.favoritePost(postId: String, postType: String) {
    viewModelScope.launch { loadUpdateFavorite(postId, postType) }
}

fun CommonViewModel.publishComment(postId: String, postType: String, commentContent: String) {
    viewModelScope.launch { addCommentRequest(postId, postType, commentContent, this@publishComment) }
}

fun CommonViewModel.deletePost(postId: String, postType: String) {
    viewModelScope.launch { deletePostRequest(postId, postType) }
}

fun CommonViewModel.getMinePoints() {
    viewModelScope.launch {
        RxHttp.postJson(ApiConstants.GET_MINE_POINTS)
            .toParser(MinePointsResponseParser())
            .retry(2, 1000, MinePointsTimeoutPredicate())
            .awaitResult(MinePointsCallback(this@getMinePoints))
            .onFailure { minePointsError.value = it.errorMsg }
    }
}

/**
 * Tips a post with the chosen number of beans (setReward; the post type doubles as the message type).
 */
fun CommonViewModel.rewardPost(postId: String, postType: String, amount: Int) {
    viewModelScope.launch { setReward(postId, MessageTypeOp.typeOf(postType), amount.toString()) }
}

/**
 * The signed-in user's pets for the composers' pet chooser (loadPetList), into petPage.
 */
fun CommonViewModel.loadMyPets() {
    viewModelScope.launch { loadPetList(1, 100, SPHelper.getUserId(), null) }
}

/**
 * Upload credentials for a composer's video (v1/upload/get_app_token), into ossToken; a failure in
 * ossTokenError.
 */
fun CommonViewModel.loadOssToken() {
    viewModelScope.launch {
        RxHttp.postJson(ApiConstants.GET_APP_TOKEN)
            .toParser(OssTokenResponseParser())
            .awaitResult(OssTokenCallback(this@loadOssToken))
            .onFailure { ossTokenError.value = it.errorMsg }
    }
}
