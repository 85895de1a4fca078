/*
 * Receives a parsed draft page and hands it to the view model.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

internal class DraftListSetter(private val viewModel: CommonViewModel): (PageBean<PostDetailBean>) -> Unit {
    override fun invoke(it: PageBean<PostDetailBean>) {
        // The new page replaces the previous value outright; nothing is appended here.
        viewModel.postDetailPage.value = it
    }
}
