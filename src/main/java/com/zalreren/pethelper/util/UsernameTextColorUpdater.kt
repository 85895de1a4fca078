/*
 * Colors a dialog's positive button from one username sequence. It uses colorPrimary when
 * isUsernameCompile accepts the name and its length falls within minLength..maxLength, and
 * hint_text otherwise.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.isUsernameCompile
import com.afollestad.materialdialogs.actions.getActionButton

class UsernameTextColorUpdater(private val sequence: CharSequence, private val minLength: Int, private val maxLength: Int, private val context: Context): (MaterialDialog) -> Unit {

    // Highlights the positive button only while the entered username is valid
    override fun invoke(it: MaterialDialog) {
        // Blank or whitespace-only text goes straight to hint_text, with no length check or
        // isUsernameCompile call.
        it.getActionButton(WhichButton.POSITIVE).updateTextColor(if (!sequence.toString().isBlank()) {
                // Both bounds are inclusive. With minLength 2 and maxLength 10, "ab" and a
                // 10-character name pass the length check, but "a" does not.
                if (sequence.toString().length in minLength..maxLength && isUsernameCompile(sequence.toString())) {
                    context.getCol(R.color.colorPrimary)
                } else {
                    context.getCol(R.color.hint_text)
                }
            } else {
                context.getCol(R.color.hint_text)
            }
        )
    }
}
