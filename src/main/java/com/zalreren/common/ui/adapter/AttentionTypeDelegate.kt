package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.zalreren.common.entity.AttentionBean
import com.zalreren.pethelper.op.FeedOp

/**
 * Picks the item layout type from the feed type of each entry.
 */
class AttentionTypeDelegate : BaseMultiTypeDelegate<AttentionBean>() {

    override fun getItemType(data: List<AttentionBean>, position: Int): Int {
        // The layout type comes only from the entry's feed type, so entries sharing a feed type
        // share a layout.
        return FeedOp.layoutTypeOf(data[position].type)
    }

}
