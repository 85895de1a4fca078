package com.zalreren.common.transition

/**
 * Told when a ViewTransitionAnimator enter or exit animation has ended.
 */
fun interface TransitionCallback {
    fun onTransitionEnd()
}
