/*
 * Wraps any object as either a header or an ordinary entry for a sectioned list.
 */
package com.zalreren.common.entity

import com.chad.library.adapter.base.entity.SectionEntity

class PetChooseSection(private val header: Boolean, val breedEntity: Any) : SectionEntity {

    override val isHeader: Boolean
        get() = header
}
