/*
 * Wraps the activity's hideMenu call as a zero-argument function value.
 */
package com.zalreren.common.ui.activity

internal class HideMenuAction(private val activity: TagDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.hideMenu()
    }
}
