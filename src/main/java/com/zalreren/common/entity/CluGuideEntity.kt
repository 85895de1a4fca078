/*
 * Holds one guide's id, type, name, tip and appearance; the background drawable and colour default
 * to the EAT dimension's resources.
 */
package com.zalreren.common.entity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zalreren.pethelper.op.ScienceDimensionOp

data class CluGuideEntity(
    val guideId: String, val guideType: Int = 1, val guideName: String = "",
    val guideTip: String = "",
    @DrawableRes  val guideBg: Int = ScienceDimensionOp.EAT.guideBg,
    @ColorRes val guideColor: Int = ScienceDimensionOp.EAT.guideColor
)
