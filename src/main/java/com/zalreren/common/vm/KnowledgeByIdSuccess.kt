/*
 * Success callback that sets cluGuide to the received guide, replacing any earlier one.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean

internal class KnowledgeByIdSuccess(private val model: CommonViewModel) : (CluGuideBean) -> Unit {
    override fun invoke(guide: CluGuideBean) {
        model.cluGuide.value = guide
    }
}
