/*
 * Function object that publishes a received feature list into the view model's featureList.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.FeatureListBean

internal class FeatureListByPositionCallback(private val viewModel: CommonViewModel) : Function1<List<FeatureListBean>, Unit> {
    override fun invoke(it: List<FeatureListBean>) {
        viewModel.featureList.value = it
    }
}
