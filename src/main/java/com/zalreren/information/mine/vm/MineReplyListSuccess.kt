/*
 * Success callback for MineReplyListLoader: publishes the parsed page to MineViewModel.replyPage,
 * replacing the previous one.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ReplyDetailBean

class MineReplyListSuccess(private val model: MineViewModel) : (PageBean<ReplyDetailBean>) -> Unit {
    override fun invoke(page: PageBean<ReplyDetailBean>) {
        model.replyPage.value = page
    }

}
