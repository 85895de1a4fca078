/*
 * Colours a MaterialDialog's action buttons, with negative in the hint colour and positive in the
 * primary colour, both resolved through the stored context.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.pethelper.util.ext.getCol
import com.afollestad.materialdialogs.actions.getActionButton

private class DepositEditButtonColors(private val context: Context): (MaterialDialog) -> Unit {

    override fun invoke(dia: MaterialDialog) {
        dia.getActionButton(WhichButton.NEGATIVE).updateTextColor(context.getCol(com.zalreren.base.R.color.hint_text))
        // Positive starts in primary because empty input is accepted; DepositEditTextColor later
        // greys it for out-of-range amounts.
        dia.getActionButton(WhichButton.POSITIVE).updateTextColor(context.getCol(com.zalreren.base.R.color.colorPrimary))
    }
}
