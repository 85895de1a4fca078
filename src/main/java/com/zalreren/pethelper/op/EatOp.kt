/*
 * Gives each eating verdict a numeric id, a label, an icon, and background and text colors; typeOf
 * maps an id back to its constant.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class EatOp(val eatId : Int, val content: String, @DrawableRes val res: Int,
                 @ColorRes val bgColor: Int, @ColorRes val textColor: Int) {

    EAT_YES(1, "能吃", R.mipmap.ic_eat_yes, R.color.accent_green_bg, R.color.accent_green),
    EAT_NO(2, "不能吃", R.mipmap.ic_eat_no, R.color.accent_red_bg, R.color.accent_red),
    EAT_THINK(3, "慎吃", R.mipmap.ic_eat_think, R.color.accent_orange_bg, R.color.accent_orange),
    /**
     * Fallback for unknown ids, with an empty label but the same icon and colors as EAT_THINK.
     */
    EAT_NONE(0, "", R.mipmap.ic_eat_think, R.color.accent_orange_bg, R.color.accent_orange);
    companion object {
        fun typeOf(eatId: Int): EatOp {
            values().filter { it.eatId == eatId }.forEach{return it}
            return EAT_NONE
        }
    }
}
