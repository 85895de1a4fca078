package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.pethelper.util.ext.getCol
import o.a_2

/**
 * Applies separate colours to the positive and negative buttons; both values are colour resource
 * ids, resolved against context on each call.
 */
class MessageDialogColors(private val context: Context, private val posColor: Int, private val negColor: Int) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        a_2.a(it, WhichButton.POSITIVE).updateTextColor(context.getCol(posColor))
        a_2.a(it, WhichButton.NEGATIVE).updateTextColor(context.getCol(negColor))
    }
}
