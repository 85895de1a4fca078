package com.zalreren.common.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A post's comment list: one page into commentPage, a like into its sink, pinning through
 * setCommentTopStatus.
 */

fun CommonViewModel.getCommentList(postId: String, postType: String, isByHot: Boolean, page: Int, limit: Int) {
    viewModelScope.launch { loadCommentList(this@getCommentList, page, limit, postId, postType, isByHot) }
}

fun CommonViewModel.likeComment(commentId: String) {
    viewModelScope.launch { requestCommentLike(commentId) }
}

fun CommonViewModel.setCommentTop(commentId: String, isTop: Boolean) {
    viewModelScope.launch { setCommentTopStatus(commentId, isTop) }
}
