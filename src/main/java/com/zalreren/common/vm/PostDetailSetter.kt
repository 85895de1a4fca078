package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean

/**
 * Stores each parsed post in postDetail2, replacing whatever value it held before.
 */
class PostDetailSetter(private val model: ArticleDetailModel) : (PostDetailBean) -> Unit {
    override fun invoke(it: PostDetailBean) {
        model.postDetail2.value = it
    }
}
