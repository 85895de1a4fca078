/*
 * Pairs a mutable score, default 0L, with a default-built ConSignBean.
 */
package com.zalreren.common.entity

data class ConSignEntity(var score: Long = 0L, var signBean: ConSignBean = ConSignBean())
