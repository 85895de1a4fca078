/*
 * Success callback that publishes each parsed CertStatusBean to the view model's certStatus.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CertStatusBean

class CertStatusSuccessHandler(private val viewModel: CommonViewModel) :
    ((CertStatusBean) -> Unit) {
    override fun invoke(it: CertStatusBean) {
        viewModel.certStatus.value = it
    }
}
