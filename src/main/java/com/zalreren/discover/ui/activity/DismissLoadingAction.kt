/*
 * Hides the activity's loading indicator when invoked, pairing with ShowLoadingAction.
 */
package com.zalreren.discover.ui.activity

internal class DismissLoadingAction constructor(private val activity: ArtDetailActivity): () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
    }
}
