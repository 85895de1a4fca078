/*
 * Defines service menu entries, each made of a string key, a drawable from the base module's R and
 * a display name. No lookup is provided, so callers match on menuKey.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class MineMenuServeOp constructor(val menuKey: String, @DrawableRes val menuRes: Int, val menuName: String) {
    ADOPT_BOOK("adopt_book", R.mipmap.ic_mine_menu_adopt_book,"领养手册"),
    ADOPT_SPACE("adopt_space", R.mipmap.ic_mine_menu_adopt_space,"领养空间"),
    ADOPT_RECORD("adopt_record", R.mipmap.ic_mine_menu_adopt_record,"领养记录"),
    ADOPT_CLOCK("adopt_clock", R.mipmap.ic_mine_menu_adopt_clock,"领养打卡"),
    ADOPT_PUBLISH("adopt_publish", R.mipmap.ic_mine_menu_adopt_publish,"发布送养"),
    FOSTER_BOOK("foster_book", R.mipmap.ic_mine_menu_foster_book,"寄养须知"),
    FOSTER_SPACE("foster_space", R.mipmap.ic_mine_menu_foster_space,"寄养空间"),
    FOSTER_RECORD("foster_record", R.mipmap.ic_mine_menu_foster_record,"寄养记录"),
    FOSTER_STORY("foster_story", R.mipmap.ic_mine_menu_foster_story,"寄养故事"),
    /**
     * The trailing comma after the last entry compiles because no members follow, so no semicolon
     * is needed.
     */
    FOSTER_MANAGE("foster_manage", R.mipmap.ic_mine_menu_foster_manage,"寄养管理"),

}
