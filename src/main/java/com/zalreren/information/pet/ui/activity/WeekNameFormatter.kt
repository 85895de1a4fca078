/*
 * Maps a string through WeekOp.nameOf; its shape fits joinToString's transform.
 */
package com.zalreren.information.pet.ui.activity

import com.zalreren.pethelper.op.WeekOp

internal object WeekNameFormatter : (String) -> CharSequence {
  override fun invoke(it: String): CharSequence = WeekOp.nameOf(it)
}
