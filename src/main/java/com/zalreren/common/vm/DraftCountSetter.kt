package com.zalreren.common.vm

import com.zalreren.common.entity.DraftCountBean

internal class DraftCountSetter(private val viewModel: CommonViewModel): (DraftCountBean) -> Unit {
    override fun invoke(it: DraftCountBean) {
        // Success callback that publishes the parsed count to draftCounts.
        viewModel.draftCounts.value = it
    }
}
