/*
 * Wraps a single type string as an immutable value.
 */
package com.zalreren.common.entity

data class ReportBean(val type: String)
