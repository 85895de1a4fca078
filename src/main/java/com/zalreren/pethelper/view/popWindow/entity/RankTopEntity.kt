/*
 * Serializable ranking that pairs a title with a mutable list of RankTopDetailEntity rows, so rows
 * can be added or removed after creation.
 */
package com.zalreren.pethelper.view.popWindow.entity

import java.io.Serializable

data class RankTopEntity(
    val title: String,
    val rankList: MutableList<RankTopDetailEntity>
) : Serializable
