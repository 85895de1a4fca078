package com.zalreren.common.entity

/**
 * @Description:    体重页数据
 */
data class PetWeightListEntity(
    var year: String = "",
    var dataList: MutableList<PetWeightBean> = arrayListOf()
)
