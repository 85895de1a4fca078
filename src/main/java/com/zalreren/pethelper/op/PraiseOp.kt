/*
 * Lists the praise reactions, each with a type id, a large and a small drawable and a label.
 * DEFAULT stands for no praise and uses the un-praised icon at both sizes.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class PraiseOp(val typeId: Int, @DrawableRes val res: Int, @DrawableRes val smallRes: Int, val content: String) {
    HEART(1, R.mipmap.ic_praise_heart, R.mipmap.ic_praise_heart_small, "赞"),

    RICH(2, R.mipmap.ic_praise_rich, R.mipmap.ic_praise_rich_small, "有料"),

    GOOD(3, R.mipmap.ic_praise_good, R.mipmap.ic_praise_good_small, "好家伙"),

    LOVE(4, R.mipmap.ic_praise_love, R.mipmap.ic_praise_love_small, "萌炸了"),

    RUA(5, R.mipmap.ic_praise_rua, R.mipmap.ic_praise_rua_small, "喜欢"),

    DEFAULT(0, R.mipmap.ic_un_praise, R.mipmap.ic_un_praise, ""),
    ;

    companion object {
        /**
         * Type 0 and any unmatched id, such as 9, both resolve to DEFAULT.
         */
        fun typeOf(typeId: Int): PraiseOp {
            val ops = values().filter {
                it.typeId == typeId
            }

            return if (ops.isNullOrEmpty()) {
                DEFAULT
            } else {
                ops[0]
            }
        }
    }
}
