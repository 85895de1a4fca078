/*
 * Supplies a new NoteDetailGoodsAdapter instance on every call.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.NoteDetailGoodsAdapter

private val goodsAdapterProvider: () -> NoteDetailGoodsAdapter = {
    NoteDetailGoodsAdapter()
}
