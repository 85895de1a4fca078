/*
 * Sets both action buttons of a MaterialDialog to the fixed hint_text color, so neither button
 * looks highlighted. UsernameTextColorUpdater recolors the positive button by the same means.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getCol
import com.afollestad.materialdialogs.actions.getActionButton

class UsernameEditButtonColors(private val context: Context) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        it.getActionButton(WhichButton.NEGATIVE).updateTextColor(context.getCol(R.color.hint_text))
        it.getActionButton(WhichButton.POSITIVE).updateTextColor(context.getCol(R.color.hint_text))
    }
}
