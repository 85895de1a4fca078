package com.zalreren.information.pet.entity

import com.zalreren.common.entity.PostBean

/**
 * FileName: PetDynamicBean
 * Profile: 宠物动态
 */
data class PetDynamicBean (
    var year: String = "",
    var dataList: ArrayList<PostBean.Record> = arrayListOf()
)
