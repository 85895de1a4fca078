/*
 * Success callback that stores the page of pet kinds in petKindPage, replacing any earlier one.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetKindBean

internal class KindSuccess(private val model: CommonViewModel) : (PageBean<PetKindBean>) -> Unit {
    override fun invoke(pageBean: PageBean<PetKindBean>) {
        model.petKindPage.value = pageBean
    }
}
