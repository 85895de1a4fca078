/*
 * Holds a list of tag records in which every field is kept as a String, even counts and flags such
 * as followCount and isDeleted.
 */
package com.zalreren.common.entity

/**
 * Extends ArrayList, so the bean is itself the list of items, with no wrapper field.
 */
class TagPostBean :
    ArrayList<TagPostBean.TagPostBeanItem>() {

    data class TagPostBeanItem(
        val createTime: String,
        val followCount: String,
        val ifollowed: String,
        val isDeleted: String,
        val partNumber: String,
        val tagAvatar: String,
        val tagCategoryId: String,
        val tagDescription: String,
        val tagId: String,
        val tagKindId: String,
        val tagName: String,
        val tagRecommendation: String,
        val tagSort: String,
        val updateTime: String
    )
}
