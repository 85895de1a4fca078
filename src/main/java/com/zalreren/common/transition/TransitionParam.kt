package com.zalreren.common.transition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the source view of a transition sits on screen: its visible rectangle and its full size.
 */
@Parcelize
data class TransitionParam(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable
