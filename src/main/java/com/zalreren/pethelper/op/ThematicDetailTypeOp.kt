/*
 * Maps string detail-type ids to their names.
 */
package com.zalreren.pethelper.op

enum class ThematicDetailTypeOp(val typeId: String, val typeName: String) {
    OFFICIAL_SHARE("1", "官方分享"),

    OFFICIAL_INCLUDED("2", "官方收录"),

    IMAGE("3", "图文"),

    VIDEO("4", "视频");

    companion object {
        fun nameOf(id: String): String {
            // An unmatched id such as "5" returns OFFICIAL_SHARE's name, because that name seeds
            // the result before the scan.
            var res = OFFICIAL_SHARE.typeName
            values().forEach {
                if (id == it.typeId) res = it.typeName
            }
            return res
        }
    }
}
