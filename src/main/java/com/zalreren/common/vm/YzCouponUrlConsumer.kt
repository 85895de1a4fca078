package com.zalreren.common.vm

/**
 * Stores the received coupon link and overwrites any previous value.
 */
class YzCouponUrlConsumer(private val viewModel: CommonViewModel):(String) -> Unit {
    override fun invoke(couponUrl: String) {
        viewModel.yzCouponUrl.value = couponUrl
    }
}
