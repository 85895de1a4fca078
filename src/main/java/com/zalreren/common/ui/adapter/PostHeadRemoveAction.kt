/*
 * Removes the holder's row from the adapter data. When hasHead is set, it subtracts one for the
 * header, so position 4 removes item 3.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal fun CommonPostAdapter.postHeadRemoveAction(holder: BaseViewHolder) = fun() {
    removeAt(
        if (hasHead)
            holder.absoluteAdapterPosition - 1
        else
            holder.absoluteAdapterPosition
    )
}
