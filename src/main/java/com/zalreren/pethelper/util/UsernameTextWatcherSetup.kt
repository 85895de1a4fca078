/*
 * Registers a UsernameTextChangedHandler on the given KtxTextWatcher, passing it this setup's
 * dialog, length bounds and context.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.zalreren.pethelper.util.ext.KtxTextWatcher

internal class UsernameTextWatcherSetup(
    private val dialog: MaterialDialog,
    private val minLength: Int,
    private val maxLength: Int,
    private val context: Context,
) : (KtxTextWatcher) -> Unit {
    override fun invoke(textWatcher: KtxTextWatcher) {
        textWatcher.onTextChanged(UsernameTextChangedHandler(dialog, minLength, maxLength, context))
    }
}
