/*
 * Pairs a UricOp with a mutable selection flag that starts false.
 */
package com.zalreren.common.entity

import com.zalreren.pethelper.op.UricOp

data class UricEntity(
    var uricOp: UricOp,
    var isSel: Boolean = false,
)
