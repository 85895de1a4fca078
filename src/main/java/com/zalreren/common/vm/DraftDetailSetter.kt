/*
 * Success callback passed to awaitResult by DraftDetailRequest; it stores the loaded draft in
 * postDetail.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean

/**
 * 草稿详情读取回调
 */
internal class DraftDetailSetter(private val viewModel: CommonViewModel): (PostDetailBean) -> Unit {
    override fun invoke(it: PostDetailBean) {
        viewModel.postDetail.value = it
    }
}
