/*
 * A mutable, serializable tag record; all four properties must be supplied at construction.
 */
package com.zalreren.common.entity

import java.io.Serializable

data class ArticleTagEntity(

    var isTopic: Boolean,

    var isPushCard: Boolean,

    var name:String,

    var topicAndTopicId:String

): Serializable
