package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * Posts a page of the video list to the model's postPage.
 */
internal class VideoListResultHandler(private val model: ArticleDetailModel) : (PageBean<PostDetailBean>) -> Unit {
    override fun invoke(page: PageBean<PostDetailBean>) {
        model.postPage.value = page
    }
}
