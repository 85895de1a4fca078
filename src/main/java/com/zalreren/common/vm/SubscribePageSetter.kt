/*
 * Adapts UnionGoodsViewModel into a function value, so a paged subscription result passed to it is
 * written straight into subscribePage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.SubscribeSkuBean

/**
 * 说明：辅助 UnionGoodsViewModel 对订阅分页结果赋值。
 */
internal class SubscribePageSetter(
    private val viewModel: UnionGoodsViewModel
) : (PageBean<SubscribeSkuBean>) -> Unit {
    override fun invoke(subscribeResult: PageBean<SubscribeSkuBean>) {
        viewModel.subscribePage.value = subscribeResult
    }
}
