/*
 * Colours both of a MaterialDialog's action buttons with the hint colour, so the confirm button
 * starts out looking inactive.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.pethelper.util.ext.getCol
import com.afollestad.materialdialogs.actions.getActionButton

private class EditButtonColors(private val context: Context): (MaterialDialog) -> Unit {

    override fun invoke(dia: MaterialDialog) {
        dia.getActionButton(WhichButton.NEGATIVE).updateTextColor(context.getCol(com.zalreren.base.R.color.hint_text))
        // Unlike the deposit version, positive starts greyed because empty text fails
        // EditTextColor's check.
        dia.getActionButton(WhichButton.POSITIVE).updateTextColor(context.getCol(com.zalreren.base.R.color.hint_text))
    }
}
