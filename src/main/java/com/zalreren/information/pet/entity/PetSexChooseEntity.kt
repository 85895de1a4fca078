package com.zalreren.information.pet.entity

import com.zalreren.pethelper.op.PetSexChooseOp

/**
 * Pairs a sex option with a mutable selection flag, which is unselected by default.
 */
data class PetSexChooseEntity(val sexChooseOp: PetSexChooseOp, var isSel: Boolean = false)
