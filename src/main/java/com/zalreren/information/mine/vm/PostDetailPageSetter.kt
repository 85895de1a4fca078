package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean

internal class PostDetailPageSetter(private val viewModel: MineViewModel) : (PageBean<PostDetailBean>) -> Unit {
    override fun invoke(it: PageBean<PostDetailBean>) {
        // Replaces collectPage with the whole page received rather than appending to it.
        viewModel.collectPage.value = it
    }

}
