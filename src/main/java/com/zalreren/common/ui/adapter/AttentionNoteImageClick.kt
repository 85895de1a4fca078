/*
 * Forwards a tap on a note image to its row by calling performClick on the holder's item view.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class AttentionNoteImageClick(
    private val holder: BaseViewHolder
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.itemView.performClick()
    }
}
