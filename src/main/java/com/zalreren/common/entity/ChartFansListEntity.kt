/*
 * Holds the fans and visitor chart series, each with a name and colour defaulting from
 * ChartTypeOp, plus point lists.
 */
package com.zalreren.common.entity

import androidx.annotation.ColorRes
import com.zalreren.pethelper.op.ChartTypeOp

data class ChartFansListEntity(
    val fansName:String = ChartTypeOp.FANS.name,
    @ColorRes val fansColor:Int = ChartTypeOp.FANS.pointColor,
    var fansList: List<ChartDataBean> = emptyList(),

    val visitorName:String = ChartTypeOp.VISITOR.name,
    @ColorRes val visitorColor:Int = ChartTypeOp.VISITOR.pointColor,
    var visitorList: List<ChartDataBean> = emptyList()
)
