package com.zalreren.pethelper.view.popWindow.entity

import java.io.Serializable

/**
 * Pairs a type code with a badge list and a level detail, both defaulting when omitted.
 */
data class BadgeEntity(
    val type: Int,
    val badgeDetails: List<BadgeDetailEntity> = emptyList(),
    val levelDetail: LevelDetailEntity = LevelDetailEntity(),
    ) : Serializable
