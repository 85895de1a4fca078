/*
 * Dialog callback that runs negBlock first, then dismisses the dialog it receives.
 */
package com.zalreren.pethelper.util

import com.afollestad.materialdialogs.MaterialDialog

internal class UsernameCancelClickHandler(private val negBlock: () -> Unit) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        negBlock.invoke()
        dialog.dismiss()
    }
}
