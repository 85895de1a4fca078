package com.zalreren.common.entity

/**
 * @Description 测评实体类
 */
data class HealthEntity(
    /**
     * 分组id
     */
    var KindId: Int,
    /**
     * 量表Id
     */
    var sampleId: Int,
    /**
     * 量表选项
     */
    var items: List<HealthItemEntity> = emptyList()
)
