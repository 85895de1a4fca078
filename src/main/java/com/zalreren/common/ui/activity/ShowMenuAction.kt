/*
 * Wraps the activity's showMenu call as a zero-argument function value.
 */
package com.zalreren.common.ui.activity

internal class ShowMenuAction(private val activity: TagDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMenu()
    }
}
