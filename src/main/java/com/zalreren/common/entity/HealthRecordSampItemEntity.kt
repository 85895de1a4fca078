/*
 * Mutable, Serializable record for one sample item; only the two ID fields may be omitted at
 * construction.
 */
package com.zalreren.common.entity

import java.io.Serializable

data class HealthRecordSampItemEntity(
        var sampleId: String = "",
        var itemId: String = "",
        var url: String,
        var uricNum: String,
        var dimension: String,
        var resultDes: String
) : Serializable
