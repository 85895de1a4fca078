/*
 * Recolours the deposit dialog's positive button to show whether the typed amount would pass
 * DepositEditConfirm's check.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.getCol
import com.afollestad.materialdialogs.actions.getActionButton

internal class DepositEditTextColor(private val charSequence: CharSequence, private val context: Context) : (MaterialDialog) -> Unit {

    override fun invoke(dia: MaterialDialog) {
        dia.getActionButton(WhichButton.POSITIVE).updateTextColor(
            if(charSequence.toString().isNotEmpty() && charSequence.toString().changeInt() !in 100..1000){
                context.getCol(com.zalreren.base.R.color.hint_text)
            }else{
                context.getCol(com.zalreren.base.R.color.colorPrimary)
            })
    }
}
