/*
 * Runs the caller's negBlock and then dismisses the dialog it was given, so the block runs while
 * the dialog is still showing.
 */
package com.zalreren.pethelper.util

import com.afollestad.materialdialogs.MaterialDialog

class MessageDialogNegativeAction(private val negBlock: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        negBlock.invoke()
        dialog.dismiss()
    }
}
