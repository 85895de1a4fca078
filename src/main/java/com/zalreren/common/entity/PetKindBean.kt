package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * @Description 宠物种类实体
 */
@JsonClass(generateAdapter = true)
data class PetKindBean(
    val createTime: String = "",
    val kindAvatar: String = "",
    val kindId: String = "",
    val kindName: String = "",
    val updateTime: String = "",
    var petBreedBean: PageBean<PetBreedBean>? = null,
    @Transient var isSelected: Boolean = false,
)
