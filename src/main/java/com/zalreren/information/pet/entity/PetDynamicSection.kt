/*
 * Wraps either a header title or one PostBean.Record as a single row for a sectioned list.
 */
package com.zalreren.information.pet.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.zalreren.common.entity.PostBean

/**
 * FileName: PetDynamicSection
 * Profile: 宠物动态分区实体
 */
class PetDynamicSection : SectionEntity<PostBean.Record> {
    /**
     * Header row, carrying only its title text.
     */
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    /**
     * Item row holding one post record.
     */
    constructor(entity: PostBean.Record) : super(entity)
}
