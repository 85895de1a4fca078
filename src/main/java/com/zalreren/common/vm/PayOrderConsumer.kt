package com.zalreren.common.vm

/**
 * Writes whatever string it receives into remindHistoryError and replaces the previous value.
 */
class RemindHistoryConsumer(private val viewModel: CommonViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.remindHistoryError.value = it
    }
}
