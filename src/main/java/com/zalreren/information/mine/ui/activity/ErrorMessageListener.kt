package com.zalreren.information.mine.ui.activity

/**
 * Drops the received message and dismisses the activity's loading indicator.
 */
private class ErrorMessageListener(
    private val activity: MineInfoActivity,
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.dismissLoading()
    }
}
