/*
 * Confirms the edit dialog only when the field length lies in minLength..maxLength inclusive.
 */
package com.zalreren.pethelper.util

import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.zalreren.pethelper.util.ext.obtainText

private class EditConfirm(private val edit: EditText, private val minLength: Int, private val maxLength: Int, private val posBlock: (String) -> Unit) : (MaterialDialog) -> Unit {

    override fun invoke(dia: MaterialDialog) {
        // E.g. with bounds 2..10, "a" keeps the dialog open and "abc" confirms.
        if(edit.length() in minLength..maxLength){
            posBlock(edit.obtainText())
            dia.dismiss()
        }
    }
}
