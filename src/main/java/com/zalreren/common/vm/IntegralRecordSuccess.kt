/*
 * Acts as the success callback for the integral record request, writing each page it receives into
 * integralPage.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.IntegralDetailBean
import com.zalreren.common.entity.PageBean

internal class IntegralRecordSuccess(private val model: CommonViewModel) : (PageBean<IntegralDetailBean>) -> Unit {
    override fun invoke(pageBean: PageBean<IntegralDetailBean>) {
        model.integralPage.value = pageBean
    }
}
