package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

/**
 * The receiver lambda runs with a CommonViewModel as this, so it writes that model's
 * postFeedPage.
 */
internal val userPostListCallback: CommonViewModel.(PageBean<PostDetailBean>) -> Unit = {
    postFeedPage.value = it
}
