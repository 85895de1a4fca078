package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 标签
 */
@JsonClass(generateAdapter = true)
data class TagBean(
    val followCount: Long = 0,
    @Json(name = "ifollowed")
    var isFollow: Int = 0,
    val partNumber: Long = 0,
    val tagAvatar: String = "",
    val tagClassificationId: String = "",
    val tagDescription: String = "",
    val webUrl: String = "",
    val tagCategoryId: String = "",
    val tagId: String = "",
    val tagKindId: String = "",
    val tagName: String = "",
    val tagRecommendation: Int = 0,
    @Transient
    var isSelected: Boolean = false

) : Serializable{
    /**
     * Two tags are equal when their tagId matches. Follow state, counts and isSelected are
     * ignored, so contains and indexOf still find a tag after those change.
     */
    override fun equals(other: Any?): Boolean {
        //如果类型不相同，返回false
        if (other !is TagBean)
            return false

        //此处赋值
        val viewData = other

        //比较内容
        return viewData.tagId == tagId
    }

    override fun hashCode(): Int {
        // Only tagId, as in equals, so equal tags share a hash code whatever their follow or
        // selection state.
        return tagId.hashCode()
    }
}
