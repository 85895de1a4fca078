/*
 * Sorts a score into one of four grades, each with a label, a score range, a color and a progress
 * drawable.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zalreren.base.R
import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：星级评分程度
 */
enum class DimensionScoreOp (@NotNull val scoreName: String,
                             @NotNull val minScore: Double,
                             @NotNull val maxScore: Double,
                             @ColorRes val color: Int,
                             @DrawableRes val progressBg: Int
) {
    POOR("差", 0.0, 60.0, R.color.accent_red, R.drawable.bg_goods_score_progress_poor),
    MEDIUM("中", 60.0, 80.0, R.color.accent_orange, R.drawable.bg_goods_score_progress_medium),
    GOOD("良", 80.0, 90.0, R.color.accent_blue, R.drawable.bg_goods_score_progress_good),
    EXCELLENT("优", 90.0, 100.0, R.color.accent_green, R.drawable.bg_goods_score_progress_excellent);

    companion object{
        fun typeOf(score: Double): DimensionScoreOp {
            // Scores of 100 or more map to EXCELLENT, since 100 is not below its maxScore.
            if (score >= 100) return EXCELLENT
            // Picks the first constant in declaration order whose maxScore exceeds the score. For
            // example, 85 is not below 60 or 80 but is below 90, giving GOOD.
            values().filter {
                score < it.maxScore
            }.forEach {
                return it
            }
            return POOR
        }
    }
}
