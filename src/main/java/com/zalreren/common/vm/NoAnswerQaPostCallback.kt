package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

class NoAnswerQaPostCallback(private val viewModel: CommonViewModel) : (PageBean<PostDetailBean>) -> Unit {

    override fun invoke(it: PageBean<PostDetailBean>) {
        // Publishes each parsed page to postFeedPage, replacing the previous value.
        viewModel.postFeedPage.value = it
    }

}
