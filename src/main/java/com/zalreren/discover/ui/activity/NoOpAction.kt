/*
 * A shared callback that does nothing, for places that need one.
 */
package com.zalreren.discover.ui.activity

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
