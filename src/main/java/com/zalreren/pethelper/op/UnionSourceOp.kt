/*
 * Maps a source ID string to its display name and drawable icon; both companion lookups scan the
 * entries in declaration order and return on the first ID match.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * 商品来源
 * first - 商品来源ID
 * second - 来源名字
 * third - 来源图标
 */
enum class UnionSourceOp(val sourceId: String,
                         val sourceName: String,
                         @DrawableRes val sourceImg: Int
) {
    JD("1", "京东", R.mipmap.ic_jd),
    TAOBAO("2", "淘宝", R.mipmap.ic_tb),
    PDD("3", "拼多多", R.mipmap.ic_pdd),
    YZ("4", "甜宠", R.mipmap.ic_yz),
    ;

    companion object {
        fun nameOf(id: String): String {
            for (op in values()) {
                if (id == op.sourceId) {
                    return op.sourceName
                }
            }
            // An unmatched ID such as "9" yields an empty name.
            return ""
        }

        fun sourceImgOf(id: String): Int {
            for (op in values()) {
                if (id == op.sourceId) {
                    return op.sourceImg
                }
            }
            // Unmatched IDs fall back to JD's icon, so an icon is still returned.
            return JD.sourceImg
        }
    }
}
