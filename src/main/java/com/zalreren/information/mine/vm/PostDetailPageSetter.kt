package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

internal class PostDetailPageSetter(private val viewModel: MineViewModel) : (PageBean<PostDetailBean>) -> Unit {
    override fun invoke(it: PageBean<PostDetailBean>) {
        // Replaces postDetailPage2 with the whole page received rather than appending to it.
        viewModel.postDetailPage2.value = it
    }

}
