/*
 * Discards the parsed value and only sets deleteSubscribeSuccess to true.
 */
package com.zalreren.common.vm

internal class DeleteSubscribeResultHandler(
    private val model: UnionGoodsViewModel
): (Any) -> Unit{

    override fun invoke(it: Any) {
        model.deleteSubscribeSuccess.value = true
    }

}
