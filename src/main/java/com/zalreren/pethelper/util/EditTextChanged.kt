/*
 * On every text change, registers an EditTextColor show-listener on the dialog, carrying the new
 * text and the length bounds.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow

internal class EditTextChanged(private val dialog: MaterialDialog, private val minLength: Int, private val maxLength: Int, private val context: Context) : (CharSequence, Int, Int, Int) -> Unit {

    override fun invoke(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only charSequence is used; start, before and count are ignored.
        dialog.onShow(EditTextColor(charSequence, minLength, maxLength, context))
    }
}
