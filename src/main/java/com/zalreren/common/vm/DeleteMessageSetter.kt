package com.zalreren.common.vm

/**
 * The response is ignored; a successful delete sets homeFeatureLoading to true.
 */
internal class DeleteMessageSetter(private val model: CommonViewModel) : (Any) -> Unit {
    override fun invoke(message: Any) {
        model.homeFeatureLoading.value = true
    }
}
