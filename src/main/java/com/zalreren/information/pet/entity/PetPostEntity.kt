/*
 * Groups mutable post details under a year string, empty by default.
 */
package com.zalreren.information.pet.entity

import com.zalreren.pethelper.entity.PostDetailBean

data class PetPostEntity(
    var year: String = "",
    var dataList: MutableList<PostDetailBean> = mutableListOf()
)
