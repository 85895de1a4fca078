/*
 * Data series of the creator data charts, each pairing its label with the color resource used for
 * its line points.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import com.zalreren.base.R

/**
 * 创作数据分析图表的数据类型：名称与折线颜色
 */
enum class ChartTypeOp(val content: String, @ColorRes val pointColor: Int) {
    /**
     * BROWSE and FANS share colorPrimary, so those two lines draw alike.
     */
    BROWSE("浏览", R.color.colorPrimary),
    VISITOR("访客", R.color.accent_blue),
    LIKE("点赞", R.color.accent_red),
    COMMENT("评论", R.color.accent_orange),
    CHOSEN("精选", R.color.accent_green),
    COLLECT("收藏", R.color.accent_pink),
    REPOST("转发", R.color.color_creator_up),
    FANS("粉丝", R.color.colorPrimary)
}
