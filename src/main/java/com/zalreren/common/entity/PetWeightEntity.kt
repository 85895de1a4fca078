package com.zalreren.common.entity

/**
 * @Description:    体重
 */
data class PetWeightEntity(
    var weightEntity: PageBean<PetWeightBean> = PageBean(),
    var weightReportList: List<PetWeightBean> = emptyList(),
)
