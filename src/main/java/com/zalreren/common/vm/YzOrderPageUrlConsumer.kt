package com.zalreren.common.vm

/**
 * Writes into yzOrderPageUrl; getYzOrderUrl routes its URL string through here.
 */
class YzOrderPageUrlConsumer(private val viewModel: CommonViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.yzOrderPageUrl.value = it
    }
}
