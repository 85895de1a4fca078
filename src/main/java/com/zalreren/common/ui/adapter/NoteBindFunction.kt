/*
 * Adapts the generated ItemAttNoteBinding.bind into a function object that maps an inflated view
 * to its binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttNoteBinding

private object NoteBindFunction : (View) -> ItemAttNoteBinding {
    override fun invoke(view: View): ItemAttNoteBinding = ItemAttNoteBinding.bind(view)
}
