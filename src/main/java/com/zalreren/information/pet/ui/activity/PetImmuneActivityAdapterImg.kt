/*
 * Supplies a new image adapter for the immune plan screen, capped at nine images.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.common.ui.adapter.PublishImageAdapter

object PetImmuneActivityAdapterImg : () -> PublishImageAdapter {
    override fun invoke(): PublishImageAdapter =
        PublishImageAdapter().setMaxCount(9)

}
