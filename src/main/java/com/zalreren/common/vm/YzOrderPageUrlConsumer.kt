package com.zalreren.common.vm

/**
 * Writes into topTopicList. getYzOrderUrl also routes its URL string through here.
 */
class TopTopicListConsumer(private val viewModel: CommonViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.topTopicList.value = it
    }
}
