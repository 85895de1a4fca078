/*
 * Publishes each parsed points value on the view model's minePoints.
 */
package com.zalreren.common.vm

class MinePointsCallback(private val viewModel: CommonViewModel) : (Long) -> Unit {

    override fun invoke(points: Long) {
        viewModel.minePoints.value = points
    }
}
