/*
 * A stateless factory object, where each call returns a new NoteGoodsAdapter instance.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.ui.adapter.NoteGoodsAdapter

object NoteGoodsAdapterFactory : () -> NoteGoodsAdapter {
    override fun invoke(): NoteGoodsAdapter {
        return NoteGoodsAdapter()
    }
}
