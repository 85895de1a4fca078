/*
 * Wires a KtxTextWatcher so that each text change reaches an EditTextChanged carrying this dialog,
 * the length bounds and the context.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.zalreren.pethelper.util.ext.KtxTextWatcher

private class EditWatcherSetup(private val dialog: MaterialDialog, private val minLength: Int, private val maxLength: Int, private val context: Context) : (KtxTextWatcher) -> Unit {

    override fun invoke(it: KtxTextWatcher) {
        it.onTextChanged(EditTextChanged(dialog, minLength, maxLength, context))
    }
}
