package com.zalreren.common.vm

/**
 * Success callback: sets hasVipLoading to true and ignores the parsed body.
 */
class SetRewardSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.hasVipLoading.value = true
    }
}
