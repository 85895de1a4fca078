package com.zalreren.common.vm

/**
 * Success callback: sets skuLiked to true and ignores the parsed body.
 */
class SkuLikeSuccessHandler(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        model.skuLiked.value = true
    }
}
