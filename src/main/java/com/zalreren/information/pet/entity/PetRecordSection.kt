package com.zalreren.information.pet.entity

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Wraps any object as a list row, flagged as either a header or an item.
 */
class PetRecordSection(override val isHeader: Boolean, val entity: Any) : SectionEntity {

}
