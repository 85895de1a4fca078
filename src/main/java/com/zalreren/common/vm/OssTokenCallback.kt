/*
 * Success handler that stores each parsed OssTokenBean in the view model's ossToken.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OssTokenBean

internal class OssTokenCallback(private val viewModel: CommonViewModel) : (OssTokenBean) -> Unit {
    override fun invoke(it: OssTokenBean) {
        viewModel.ossToken.value = it
    }
}
