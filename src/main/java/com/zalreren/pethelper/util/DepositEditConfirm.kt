/*
 * Confirms the deposit dialog by handing the text to posBlock and dismissing it.
 */
package com.zalreren.pethelper.util

import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.obtainText

private class DepositEditConfirm(private val edit: EditText, private val posBlock: (String) -> Unit) : (MaterialDialog) -> Unit {

    override fun invoke(dia: MaterialDialog) {
        // Accepts only empty input or an amount in 100..1000 inclusive; e.g. "1500" leaves the
        // dialog open.
        if((edit.obtainText().isEmpty()) || (edit.obtainText().changeInt() in 100..1000)){
            posBlock(edit.obtainText())
            dia.dismiss()
        }
    }
}
