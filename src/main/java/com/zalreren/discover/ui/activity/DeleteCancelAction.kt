package com.zalreren.discover.ui.activity

/**
 * A no-argument callback that does nothing when invoked.
 */
object DeleteCancelAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
