package com.zalreren.information.mine.ui.activity

/**
 * When invoked, shows the activity's loading popup and does nothing else.
 */
private class UploadDoneAction(
    private val activity: MineInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showLoadingPopup()
    }
}
