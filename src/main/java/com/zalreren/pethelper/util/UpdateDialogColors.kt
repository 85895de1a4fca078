/*
 * Recolors a MaterialDialog's action buttons: the positive one gets posColor and the negative one
 * gets negColor, each resolved through getCol with the stored context.
 */
package com.zalreren.pethelper.util

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.zalreren.pethelper.util.ext.getCol
import com.afollestad.materialdialogs.actions.getActionButton

class UpdateDialogColors(private val context: Context, private val posColor: Int, private val negColor: Int) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        // Only the text color changes; labels and click handling are left untouched.
        it.getActionButton(WhichButton.POSITIVE).updateTextColor(context.getCol(posColor))
        it.getActionButton(WhichButton.NEGATIVE).updateTextColor(context.getCol(negColor))
    }
}
