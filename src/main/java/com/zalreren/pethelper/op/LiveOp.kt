/*
 * Maps living-situation ids to labels. nameOf scans all entries and falls back to THREE's label
 * for an unmatched id.
 */
package com.zalreren.pethelper.op

enum class LiveOp(val liveId: String, val liveName: String) {

    ZERO("0", "独居"),
    ONE("1", "合租"),
    TWO("2", "与家人同住"),
    THREE("3", "其他");

    companion object {
        fun nameOf(id: String): String {
            var name = THREE.liveName
            LiveOp.values().forEach {
                if (id == it.liveId) {
                    name = it.liveName
                }
            }

            return name
        }
    }

}
