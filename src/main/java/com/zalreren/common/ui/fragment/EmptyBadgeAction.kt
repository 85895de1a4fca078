package com.zalreren.common.ui.fragment

// Action that does nothing.
object EmptyBadgeAction : () -> Unit {
    /**
     * Left empty on purpose, for callers that need a block but no follow-up.
     */
    override fun invoke() {}
}
