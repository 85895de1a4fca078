package com.zalreren.common.vm

/**
 * The response is ignored; any success sets commentLiked to true.
 */
internal class CommentLikeSetter(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        model.commentLiked.value = true
    }
}
