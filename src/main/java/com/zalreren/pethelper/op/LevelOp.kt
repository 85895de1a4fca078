/*
 * Defines user levels LV1 to LV7 by score ranges, each linked to its next level and to three icon
 * drawables. The companion resolves a level either by its numeric flag or by a score.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class LevelOp(
    val max: Int,
    val min: Int,
    val des: String,
    val lv: String,
    val nextLevel: LevelOp?,
    @DrawableRes val res: Int,
    @DrawableRes val arrowRes: Int,
    @DrawableRes val showRes: Int,
    val flag: Int
) {

    /**
     * Entries are declared from highest to lowest, and typeOf relies on that order. LV7 has no
     * nextLevel because it is the top level.
     */
    LV7(Int.MAX_VALUE, 100001, "甜宠专家", "LV7", null, R.mipmap.ic_lv7, R.mipmap.ic_arrow_lv7, R.mipmap.ic_lv7_7, 7),
    LV6(100000, 40001, "甜宠大神", "LV6", LV7, R.mipmap.ic_lv6, R.mipmap.ic_arrow_lv6, R.mipmap.ic_lv6_6, 6),
    LV5(40000, 20001, "甜宠明星", "LV5", LV6, R.mipmap.ic_lv5, R.mipmap.ic_arrow_lv5, R.mipmap.ic_lv5_5, 5),
    LV4(20000, 5001, "甜宠高手", "LV4", LV5, R.mipmap.ic_lv4, R.mipmap.ic_arrow_lv4, R.mipmap.ic_lv4_4, 4),
    LV3(5000, 1001, "甜宠达人", "LV3", LV4, R.mipmap.ic_lv3, R.mipmap.ic_arrow_lv3, R.mipmap.ic_lv3_3, 3),
    LV2(1000, 201, "甜宠新人", "LV2", LV3, R.mipmap.ic_lv2, R.mipmap.ic_arrow_lv2, R.mipmap.ic_lv2_2, 2),
    LV1(200, 0, "甜宠小白", "LV1", LV2, R.mipmap.ic_lv1, R.mipmap.ic_arrow_lv1, R.mipmap.ic_lv1_1, 1);

    companion object {
        /**
         * Each flag is unique, so last() picks the single match; an unknown flag gives LV1.
         */
        fun flagOf(id: Int): LevelOp {
            val levels = LevelOp.values().filter { it.flag == id }
            if (levels.isEmpty()) {
                return LV1
            }

            return levels.last()
        }

        /**
         * Keeps every level whose max is at least the score, then takes the last one, which is the
         * lowest level that still qualifies. Example: a score of 3000 keeps LV7 through LV3, and
         * last() returns LV3, whose max is 5000. min is never consulted. A negative score keeps
         * all entries and returns LV1.
         */
        fun typeOf(id: Int): LevelOp {
            val levels = LevelOp.values().filter { it.max >= id }
            if (levels.isEmpty()) {
                return LV1
            }

            return levels.last()
        }
    }

}
