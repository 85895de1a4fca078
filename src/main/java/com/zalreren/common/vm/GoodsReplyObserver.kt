/*
 * Publishes the GoodsReplyBean from a successful goods reply request into the view model's
 * goodsReply.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsReplyBean

internal class GoodsReplyObserver(private val viewModel: CommonViewModel) : ((GoodsReplyBean) -> Unit) {
    override fun invoke(it: GoodsReplyBean) {
        viewModel.goodsReply.value = it
    }
}
