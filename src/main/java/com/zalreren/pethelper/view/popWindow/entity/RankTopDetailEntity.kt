/*
 * Serializable entry for one row of a ranking, holding a user's avatar URL, nickname, id and a
 * numeric count.
 */
package com.zalreren.pethelper.view.popWindow.entity

import java.io.Serializable

/**
 * Only rankingLevel and isFollow are var, so they can change after creation; both start at 0, and
 * isFollow is an Int rather than a Boolean.
 */
data class RankTopDetailEntity(
    val avatarUrl: String,
    val nickname: String,
    val id: String,
    var rankingLevel: Int = 0,
    val num: Long,
    var isFollow: Int = 0,
    val isPet: Boolean = false,
    val isExperience: Boolean = false
) : Serializable
