package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PublishCountBean

/**
 * Each bean received replaces the value held by the model.s publishCount.
 */
internal class PublishCountSetter(private val model: CreatorCenterViewModel) :
    (PublishCountBean) -> Unit {
    override fun invoke(it: PublishCountBean) {
        model.publishCount.value = it
    }
}
