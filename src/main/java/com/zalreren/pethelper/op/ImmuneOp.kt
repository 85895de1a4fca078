/*
 * Maps immunization status ids to labels. Both lookups start from UN_KNOW's label, so any
 * unmatched id yields that label.
 */
package com.zalreren.pethelper.op

enum class ImmuneOp(val immuneId: String, val immuneName: String) {

    IMMUNE_ED("1", "已免疫"),
    UN_IMMUNE("0", "未免疫"),
    UN_KNOW("2", "不清楚");

    companion object {
        fun nameOf(id: String): String {
            var name = ImmuneOp.UN_KNOW.immuneName

            ImmuneOp.values().forEach {
                if (id == it.immuneId) {
                    name = it.immuneName
                }
            }

            return name
        }

        /**
         * Behaves like nameOf, except that the UN_KNOW id yields a separate tag text instead of
         * its plain name.
         */
        fun tagOf(id: String): String {
            var name = ImmuneOp.UN_KNOW.immuneName

            ImmuneOp.values().forEach {
                if (id == it.immuneId) {
                    // Checks id against UN_KNOW's immuneId, "2", so only that entry gets the
                    // alternate tag.
                    name = if (id == ImmuneOp.UN_KNOW.immuneId) {
                        "免疫未知"
                    } else {
                        it.immuneName
                    }
                }
            }
            return name
        }
    }
}
