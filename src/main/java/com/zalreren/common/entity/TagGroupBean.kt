/*
 * Holds one tag group record as an immutable data class, with value-based equality, copy and
 * destructuring over its eleven properties.
 */
package com.zalreren.common.entity

/**
 * Every property has a default of an empty string or zero, so an instance can be built with no
 * arguments or only some named ones.
 */
data class TagGroupBean(
        val createTime: String = "",
        val isDeleted: Int = 0,
        val tagGroupAvatar: String = "",
        val tagGroupDescription: String = "",
        val tagGroupId: String = "",
        val tagGroupImage: String = "",
        val tagGroupName: String = "",
        val tagGroupShow: String = "",
        val tagGroupSort: String = "",
        val tagName: String = "",
        val updateTime: String = ""
)
