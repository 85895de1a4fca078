/*
 * Negative-button handler that invokes negBlock first, then dismisses the dialog.
 */
package com.zalreren.pethelper.util

import com.afollestad.materialdialogs.MaterialDialog

private class EditCancel(private val negBlock: () -> Unit): (MaterialDialog)->Unit {

    override fun invoke(dia: MaterialDialog) {
        negBlock()
        dia.dismiss()
    }
}
