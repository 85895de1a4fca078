/*
 * Builds a listener that forwards a click on any view to the holder's whole row.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

val convertHolderClick: (BaseViewHolder) -> (View) -> Unit = { holder: BaseViewHolder ->
    {
        holder.itemView.performClick()
    }
}
