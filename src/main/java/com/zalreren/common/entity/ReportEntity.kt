package com.zalreren.common.entity

/**
 * 举报原因: one row of ReportActivity; the type text becomes the title of the report page.
 */
data class ReportEntity(val type: String)
