/*
 * Writes each received BalanceDetailBean into the view model's balanceDetail holder and can be
 * passed wherever a BalanceDetailBean callback is expected.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.BalanceDetailBean

internal class BalanceDetailResultHandler(
    private val model: UnionGoodsViewModel
): (BalanceDetailBean) -> Unit {

    override fun invoke(it: BalanceDetailBean) {
        model.balanceDetail.value = it
    }

}
