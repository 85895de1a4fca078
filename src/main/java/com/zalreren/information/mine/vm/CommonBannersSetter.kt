/*
 * Callback that sets MineViewModel.commonBanners to each list it receives, replacing rather than
 * merging.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.entity.CommonBannerBean

internal class CommonBannersSetter(private val viewModel: MineViewModel) : (List<CommonBannerBean>) -> Unit {
    override fun invoke(it: List<CommonBannerBean>) {
        viewModel.commonBanners.value = it
    }
}
