/*
 * Reconciles the pet selection stored in SPHelper with a freshly loaded pet page, then publishes
 * that page to the view model's petPage.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.util.SPHelper

internal class RequestFirstHandler(private val viewModel: MineViewModel) : (PageBean<PetBean>) -> Unit {
    override fun invoke(pageBean: PageBean<PetBean>) {
        if (pageBean.records.isNotEmpty()) {
            // Select the first pet when the stored one is no longer in the list.
            if (!pageBean.records.map { it.petId }.contains(SPHelper.petsId)) {
                // The kind type is taken from the same first record, so both stored values stay
                // paired.
                SPHelper.petsId = pageBean.records[0].petId
                SPHelper.petsKindType = pageBean.records[0].kindType
            }
        } else {
            // An empty page clears both stored values.
            SPHelper.petsId = ""
            SPHelper.petsKindType = ""
        }
        viewModel.petPage.value = pageBean
    }
}
