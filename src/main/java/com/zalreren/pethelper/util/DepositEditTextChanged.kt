/*
 * On each text change, registers a DepositEditTextColor show-listener on the dialog that carries
 * the latest text.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow

internal class DepositEditTextChanged(private val dialog: MaterialDialog, private val context: Context) : (CharSequence, Int, Int, Int) -> Unit {

    override fun invoke(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only the new text is passed on; start, before and count are ignored.
        dialog.onShow(DepositEditTextColor(charSequence, context) )
    }
}
