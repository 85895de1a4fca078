/*
 * Wires a KtxTextWatcher so that every text change reaches a DepositEditTextChanged bound to this
 * dialog and context.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.zalreren.pethelper.util.ext.KtxTextWatcher

private class DepositEditWatcherSetup(private val dialog: MaterialDialog, private val context: Context) : (KtxTextWatcher) -> Unit {

    override fun invoke(it: KtxTextWatcher) {
        it.onTextChanged(DepositEditTextChanged(dialog, context))
    }
}
