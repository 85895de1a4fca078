/*
 * Pairs a ChartDayOp with a mutable selection flag that starts unselected.
 */
package com.zalreren.information.mine.entity

import com.zalreren.pethelper.op.ChartDayOp

data class ChartDayEntity(val chartDay: ChartDayOp,
                          var isSelected: Boolean = false)
