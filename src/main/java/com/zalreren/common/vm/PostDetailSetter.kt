package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean

/**
 * Stores each parsed post in postDetailResult, replacing whatever value it held before.
 */
class PostDetailSetter(private val model: ArticleDetailModel) : (PostDetailBean) -> Unit {
    override fun invoke(it: PostDetailBean) {
        model.postDetailResult.value = it
    }
}
