/*
 * Publishes each parsed page of OfficialBean entries on officials, replacing the previous page.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.entity.PageBean

class OfficialUserCallback(private val viewModel: CommonViewModel) :
    (PageBean<OfficialBean>) -> Unit {

    override fun invoke(it: PageBean<OfficialBean>) {
        viewModel.officials.value = it
    }

}
