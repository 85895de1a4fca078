/*
 * Transition callback whose end notification does nothing, for callers needing no follow-up.
 */
package com.zalreren.common

import com.zalreren.common.transition.TransitionCallback

object EmptyTransitionCallback: TransitionCallback {
    override fun onTransitionEnd() {
    }
}
