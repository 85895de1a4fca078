/*
 * Acts as a shared factory function that builds a new NoteDetailGoodsAdapter every time it is
 * invoked.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.discover.ui.adapter.NoteDetailGoodsAdapter

object AdapterNoteDetailGoodsProvider: () -> NoteDetailGoodsAdapter {

    override fun invoke(): NoteDetailGoodsAdapter = NoteDetailGoodsAdapter()
}
