package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean

/**
 * Stores the parsed post in editPostDetail, which is separate from postDetailResult.
 */
class EditDetailSetter(private val model: ArticleDetailModel) : (PostDetailBean) -> Unit {
    override fun invoke(it: PostDetailBean) {
        model.editPostDetail.value = it
    }
}
