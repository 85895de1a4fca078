/*
 * Runs the caller's posBlock and then dismisses the given dialog, so the block runs while the
 * dialog is still showing.
 */
package com.zalreren.pethelper.util

import com.afollestad.materialdialogs.MaterialDialog

class UpdateDialogPositiveAction(private val posBlock: () -> Unit): (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        posBlock.invoke()
        dialog.dismiss()
    }
}
