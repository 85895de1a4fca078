package com.zalreren.common.vm

/**
 * Writes the received string into model.removeCommentError.
 */
class AliAuthHandler(private val model: CommonViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        model.removeCommentError.value = it
    }

}
