/*
 * Ignores the parsed UnionGoodsBean and only sets the view model's actionSuccess to true.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.UnionGoodsBean

internal class BindGoodsOrderResultHandler(
    private val model: UnionGoodsViewModel
): (UnionGoodsBean) -> Unit{

    override fun invoke(it: UnionGoodsBean) {
        model.actionSuccess.value = true
    }

}
