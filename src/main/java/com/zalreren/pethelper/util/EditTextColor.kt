/*
 * Recolours the edit dialog's positive button, using the primary colour when the text length fits
 * the bounds and the hint colour otherwise.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.pethelper.util.ext.getCol
import com.afollestad.materialdialogs.actions.getActionButton

internal class EditTextColor(private val charSequence: CharSequence, private val minLength: Int, private val maxLength: Int, private val context: Context) : (MaterialDialog) -> Unit {

    override fun invoke(dia: MaterialDialog) {
        dia.getActionButton(WhichButton.POSITIVE).updateTextColor(
            if((charSequence.toString().isNotEmpty() && charSequence.toString().length in minLength..maxLength)){
                context.getCol(com.zalreren.base.R.color.colorPrimary)
            }else{
                context.getCol(com.zalreren.base.R.color.hint_text)
            })
    }
}
