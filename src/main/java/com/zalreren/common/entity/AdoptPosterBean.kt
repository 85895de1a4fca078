/*
 * Holds one pet adoption poster as seven string properties, each defaulting to empty, read through
 * a Moshi-generated adapter and serializable with Java serialization.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AdoptPosterBean (
    /**
     * 宠物的基本信息
     */
    var petInfo: String = "",

    /**
     * 宠物的健康信息
     */
    var petHeath: String = "",

    var petCondition: String = "",

    /**
     * 网页地址
     */
    var webUrl: String = "",

    /**
     * 图片地址
     */
    var imageUrl: String = "",

    var imageUrls: String = "",

    /**
     * Logo地址
     */
    var logoString: String = ""
): Serializable
