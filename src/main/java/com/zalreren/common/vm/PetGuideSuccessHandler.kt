/*
 * Success callback for the guide loader that writes the parsed page into the view model's
 * cluGuideLiveData.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.PageBean

internal class PetGuideSuccessHandler(private val model: CultivateViewModel) :
    (PageBean<CluGuideBean>) -> Unit {
    override fun invoke(page: PageBean<CluGuideBean>) {
        model.cluGuideLiveData.value = page
    }
}
