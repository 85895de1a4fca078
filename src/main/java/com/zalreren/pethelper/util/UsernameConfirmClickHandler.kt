/*
 * Accepts the EditText's text only when it is non-blank, within the inclusive length bounds, and
 * passes isUsernameCompile. Only then does it call posBlock and dismiss.
 */
package com.zalreren.pethelper.util

import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.zalreren.pethelper.util.ext.isUsernameCompile
import com.zalreren.pethelper.util.ext.obtainText

internal class UsernameConfirmClickHandler(
    private val edit: EditText,
    private val minLength: Int,
    private val maxLength: Int,
    private val posBlock: (String) -> Unit,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        if (!edit.obtainText().isBlank()) {
            // Both bounds are inclusive: with 2..10, a 10-character name passes and 11 fails,
            // leaving the dialog open.
            if (edit.obtainText().length in (minLength..maxLength)) {
                if (isUsernameCompile(edit.obtainText())) {
                    posBlock.invoke(edit.obtainText())
                    dialog.dismiss()
                }
            }
        }
    }
}
