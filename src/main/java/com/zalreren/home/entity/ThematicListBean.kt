/*
 * Holds a themed feature list's cover image, description, id, name and integer type, plus a page
 * of ThematicBean items, all with empty, zero or default values.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonClass
import com.zalreren.common.entity.PageBean

@JsonClass(generateAdapter = true)
data class ThematicListBean(
    val featureListCoverImage: String = "",
    val featureListDescription: String = "",
    val featureListId: String = "",
    val featureListName: String = "",
    val featureListType: Int = 0,
    val featurePage: PageBean<ThematicBean> = PageBean()
)
