/*
 * One selectable breed entry; isSelect defaults to false, so new items start unselected.
 */
package com.zalreren.serve.ui.serveMenu

/**
 *  desc   : 服务宠物品种item
 */
data class ServeBreedItem(
    var show: String ,//显示
    var selected: String ,
    var id: String ,
    var isSelect: Boolean = false //是否选中
) {
    /**
     * Labelled ServeBreed in output.
     */
    override fun toString(): String =
        "ServeBreed(show=$show, selected=$selected, id=$id, isSelect=$isSelect)"
}
