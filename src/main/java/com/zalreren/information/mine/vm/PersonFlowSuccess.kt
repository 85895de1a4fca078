/*
 * Success callback for PersonFlowLoader: publishes the parsed page to MineViewModel.attentionPage,
 * replacing the previous one.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.AttentionBean
import com.zalreren.common.entity.PageBean

class PersonFlowSuccess(private val model: MineViewModel) : (PageBean<AttentionBean>) -> Unit {
    override fun invoke(page: PageBean<AttentionBean>) {
        model.attentionPage.value = page
    }

}
