/*
 * Pairs a SpendTypeOp with a selection flag that can be changed in place.
 */
package com.zalreren.information.pet.entity

import com.zalreren.pethelper.op.SpendTypeOp

/**
 * Not a data class, so two instances are equal only if they are the same object.
 */
class AccountKindBean(
    val spendType: SpendTypeOp,
    var isSelected: Boolean
)
