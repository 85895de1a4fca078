/*
 * Wraps a ChartTypeOp with a selection flag that callers toggle in place.
 */
package com.zalreren.information.mine.entity

import com.zalreren.pethelper.op.ChartTypeOp

data class ChartTypeEntity(val chartType: ChartTypeOp,
                           var isSelected: Boolean = false)
