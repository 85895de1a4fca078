/*
 * Makes a tap on a reposted note's image act as a tap on the whole row, via performClick on the
 * holder's item view.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class AttentionRepostNoteImageClick(
    private val holder: BaseViewHolder
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.itemView.performClick()
    }
}
