/*
 * Holds six chart series (browse, like, comment, chosen, collect and repost), each as a display
 * name, a color resource and a list of date/count points. Names and colors default to the matching
 * ChartTypeOp entry, and the lists start empty.
 */
package com.zalreren.common.entity

import androidx.annotation.ColorRes
import com.zalreren.pethelper.op.ChartTypeOp

/**
 * Only the point lists are var, so they can be reassigned after construction; a name or color
 * passed to the constructor replaces its ChartTypeOp default.
 */
data class ChartContentListEntity(
    // 浏览
    val browseName: String = ChartTypeOp.BROWSE.content,
    @ColorRes val browseColor: Int = ChartTypeOp.BROWSE.pointColor,
    var browseList: List<ChartDataBean> = emptyList(),

    // 点赞
    val likeName: String = ChartTypeOp.LIKE.content,
    @ColorRes val likeColor: Int = ChartTypeOp.LIKE.pointColor,
    var likeList: List<ChartDataBean> = emptyList(),

    // 评论
    val commentName: String = ChartTypeOp.COMMENT.content,
    @ColorRes val commentColor: Int = ChartTypeOp.COMMENT.pointColor,
    var commentList: List<ChartDataBean> = emptyList(),

    // 精选
    val chosenName: String = ChartTypeOp.CHOSEN.content,
    @ColorRes val chosenColor: Int = ChartTypeOp.CHOSEN.pointColor,
    var chosenList: List<ChartDataBean> = emptyList(),

    // 收藏
    val collectName: String = ChartTypeOp.COLLECT.content,
    @ColorRes val collectColor: Int = ChartTypeOp.COLLECT.pointColor,
    var collectList: List<ChartDataBean> = emptyList(),

    // 转发
    val repostName: String = ChartTypeOp.REPOST.content,
    @ColorRes val repostColor: Int = ChartTypeOp.REPOST.pointColor,
    var repostList: List<ChartDataBean> = emptyList()
)
