package com.zalreren.pethelper.util.manager

/**
 * Whether the startup update check has settled; the home page's activity dialogs wait for it.
 */
class UpdateVersionDialogManager private constructor() {

    var complete = false

    companion object {
        val instance: UpdateVersionDialogManager = UpdateVersionDialogManager()
    }
}
