package com.zalreren.common.entity

/**
 * 进度详细属性
 *
 */
data class CompareSynthesisEntity(
    var name: String = "",
    var lScore: String = "",
    var rScore: String = "")
