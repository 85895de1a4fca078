package com.zalreren.common.entity

import java.io.Serializable

/**
 * @Description 用户测评记录
 */
data class HealthRecordEntity (
    var time: String = "",
    var year: String = "",
    var month: String = "",
    var day: String = "",
    var id: String = "",
    var sampleId: String = "",
    var sampleItemEntity : List<List<HealthRecordSampItemEntity>> = emptyList()
) : Serializable
