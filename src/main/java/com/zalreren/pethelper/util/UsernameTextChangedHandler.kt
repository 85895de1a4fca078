package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow

internal class UsernameTextChangedHandler(
    private val dialog: MaterialDialog,
    private val minLength: Int,
    private val maxLength: Int,
    private val context: Context,
) : (CharSequence, Int, Int, Int) -> Unit {
    /**
     * Runs on every text change with a new UsernameTextColorUpdater built from the current text; start,
     * before and count are ignored.
     */
    override fun invoke(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        dialog.onShow(UsernameTextColorUpdater(charSequence, minLength, maxLength, context))
    }
}
