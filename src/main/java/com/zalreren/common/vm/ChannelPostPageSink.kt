package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

internal class ChannelPostPageSink(
    private val model: CommonViewModel,
) : (PageBean<PostDetailBean>) -> Unit {

    /**
     * Replaces the previous postFeedPage value with the new page rather than appending to it.
     */
    override fun invoke(it: PageBean<PostDetailBean>) {
        model.postFeedPage.value = it
    }
}
