/*
 * Posts a favorite-add request for one post and reports the outcome through the model's
 * favoriteSuccess or favoriteError state.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.errorMsg

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal suspend fun ArticleDetailModel.loadUpdateFavorite(postId: String, postType: String) {
    val params = hashMapOf(
        "favoritePostId" to postId,
        "favoritePostType" to postType
    )
    RxHttp.postJson("v1/favorite/add")
        .addAll(params)
        .toParser(FavoriteUpdateParser())
        .awaitResult<Any> {
            // Set only when the request and the parsing both succeed; the parsed value itself is
            // ignored.
            favoriteSuccess.value = true
        }
        .onFailure {
            // errorMsg converts the failure into text for favoriteError.
            favoriteError.value = it.errorMsg
        }
}
