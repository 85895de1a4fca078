/*
 * Maps goods source ids, held as strings, to a display name and a circular logo drawable. The
 * companion looks entries up by id, either for the name alone or for the whole entry.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

enum class GoodsSourceOp(val sourceId: String, val sourceName: String, @DrawableRes val sourceImg: Int) {

    YZ("4", "甜宠", R.mipmap.ic_logo_circle),
    TAOBAO("2", "淘宝", R.mipmap.ic_taobao_logo_circle),
    JD("1", "京东", R.mipmap.ic_jd_logo_circle),
    PDD("3", "拼多多", R.mipmap.ic_pdd_logo_circle);

    companion object {
        /**
         * Scans every entry without stopping, so the last entry with a matching sourceId wins;
         * with no match the name stays as initialised.
         */
        fun nameOf(id: String): String {
            var name = ""
            GoodsSourceOp.values().forEach {
                if (id == it.sourceId) {
                    name = it.sourceName
                }
            }

            return name
        }

        /**
         * An unknown id falls back to YZ, so callers get a usable entry instead of an error.
         */
        fun typeOf(id: String): GoodsSourceOp {
            val levels = GoodsSourceOp.values().filter { it.sourceId == id }
            if (levels.isEmpty()) {
                return YZ
            }

            return levels[0]
        }
    }

}
