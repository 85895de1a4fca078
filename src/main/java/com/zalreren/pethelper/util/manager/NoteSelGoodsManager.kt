package com.zalreren.pethelper.util.manager

import com.zalreren.pethelper.entity.NoteGoodsBean

/**
 * 笔记已选商品: the goods picked for the note being written, shared by the note editor and the
 * goods choosers (at most 5, checked by the choosers).
 */
class NoteSelGoodsManager private constructor() {

    var selGoodsList: MutableList<NoteGoodsBean> = mutableListOf()

    fun clear() {
        selGoodsList.clear()
    }

    companion object {
        @get:JvmName("instanceProp")
        val instance: NoteSelGoodsManager = NoteSelGoodsManager()

        @JvmStatic
        fun getInstance(): NoteSelGoodsManager = instance
    }
}
