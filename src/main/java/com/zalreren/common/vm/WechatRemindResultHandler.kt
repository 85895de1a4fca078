/*
 * Copies each parsed Int unchanged into the view model's resultCode holder.
 */
package com.zalreren.common.vm

internal class WechatRemindResultHandler(
    private val model: UnionGoodsViewModel
): (Int) -> Unit {

    override fun invoke(i: Int) {
        model.resultCode.value = i
    }

}
