/*
 * Function object around ItemAttRepostNoteBinding.bind that returns the typed binding for an
 * inflated view.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttRepostNoteBinding

private object RepostNoteBindFunction : (View) -> ItemAttRepostNoteBinding {
    override fun invoke(view: View): ItemAttRepostNoteBinding = ItemAttRepostNoteBinding.bind(view)
}
