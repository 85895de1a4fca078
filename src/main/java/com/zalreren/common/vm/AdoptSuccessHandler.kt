/*
 * Success callback for getUserAdoptListRequest; writes each parsed page into the view model's
 * adoptPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.entity.PageBean

class AdoptSuccessHandler(private val viewModel: CommonViewModel) :
    ((PageBean<AdoptBean>) -> Unit) {
    override fun invoke(it: PageBean<AdoptBean>) {
        viewModel.adoptPage.value = it
    }
}
