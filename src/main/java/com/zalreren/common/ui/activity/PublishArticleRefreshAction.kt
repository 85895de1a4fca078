/*
 * Shows the menu again, then calls the presenter's refresh, in that order.
 */
package com.zalreren.common.ui.activity

internal class PublishArticleRefreshAction(private val activity: TagDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMenu()
        activity.presenter.refresh()
    }
}
