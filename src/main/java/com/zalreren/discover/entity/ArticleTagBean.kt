package com.zalreren.discover.entity

/**
 * @property id String
 * @property name String
 * @property isPushCard Boolean
 * @property isTopic Boolean
 */
data class ArticleTagBean(
    var isTopic: Boolean,
    var isPushCard: Boolean,
    var name: String,
    var id: String
)
