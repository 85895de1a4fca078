/*
 * Publishes each SubscribeSkuBean it receives to the view model's addedSubscribeSku holder,
 * replacing any earlier value.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SubscribeSkuBean

internal class AddSubscribeResultHandler(
    private val model: UnionGoodsViewModel
): (SubscribeSkuBean) -> Unit {

    override fun invoke(it: SubscribeSkuBean) {
        model.addedSubscribeSku.value = it
    }

}
