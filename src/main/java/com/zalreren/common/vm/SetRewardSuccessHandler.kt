package com.zalreren.common.vm

/**
 * Success callback: sets rewardSent to true and ignores the parsed body.
 */
class SetRewardSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.rewardSent.value = true
    }
}
