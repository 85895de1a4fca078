package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

class VideoPostResultHandler(private val model: CommonViewModel) : (PageBean<PostDetailBean>) -> Unit {
    override fun invoke(it: PageBean<PostDetailBean>) {
        // This overwrites the same postFeedPage that the group and topic post requests fill.
        model.postFeedPage.value = it
    }
}
