/*
 * Shows the activity's loading dialog when invoked; DismissLoadingAction hides it.
 */
package com.zalreren.discover.ui.activity

internal class ShowLoadingAction constructor(private val activity: ArtDetailActivity): () -> Unit {
    override fun invoke() {
        activity.showLoadingDialog()
    }
}
