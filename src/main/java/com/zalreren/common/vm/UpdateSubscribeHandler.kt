/*
 * A function object that writes each SubscribeSkuBean it receives into the view model's
 * updatedSubscribeSku holder.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.SubscribeSkuBean

class UpdateSubscribeHandler(private val viewModel: UnionGoodsViewModel) : (SubscribeSkuBean) -> Unit {
    override fun invoke(data: SubscribeSkuBean) {
        viewModel.updatedSubscribeSku.setValue(data)
    }
}
