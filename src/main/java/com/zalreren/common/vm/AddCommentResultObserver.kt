package com.zalreren.common.vm

//评论帖子成功
internal class AddCommentResultObserver(private val viewModel: CommonViewModel) : ((String) -> Unit) {
    /**
     * Stores the returned string in sentCommentId, so anything observing it reacts to the new
     * comment.
     */
    override fun invoke(it: String) {
        viewModel.sentCommentId.value = it
    }
}
