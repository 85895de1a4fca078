/*
 * Holds a mutable name and a read-only picture address.
 */
package com.zalreren.discover.entity

/**
 * resPic falls back to one fixed image when omitted.
 */
data class StagBean(
    var name: String,
    val resPic: String = "https://tva1.sinaimg.cn/large/0060lm7Tgy1fwez25k7elj30j60togpk.jpg"
)
