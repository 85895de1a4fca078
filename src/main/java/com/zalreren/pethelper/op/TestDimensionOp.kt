/*
 * Maps string test-dimension ids to labels and a span value, which is 5 for every entry.
 */
package com.zalreren.pethelper.op

enum class TestDimensionOp(val id: String, val des: String, val span: Int) {

    URIC_1("1", "排尿外观", 5),

    URIC_2("2", "排尿颜色", 5),

    URIC_3("3", "排尿气味", 5),

    URIC_4("4", "尿团大小", 5),

    POOP_5("5", "排便外观", 5),

    POOP_6("6", "排便颜色", 5),

    POOP_7("7", "排便气味", 5),

    POOP_8("8", "排便分量", 5),

    POOP_9("9", "排便异物", 5),

    POOP_10("10", "呕吐物外观", 5),

    POOP_11("11", "外表味道", 5),

    POOP_12("12", "外表被毛", 5),

    POOP_13("13", "外表耳朵", 5),

    POOP_14("14", "外表食粮", 5),

    POOP_15("15", "外表眼睛", 5);

    companion object {
        fun typeOf(id: String): TestDimensionOp {
            val res = values().filter { it.id == id }
            // Matching is exact string equality, so an id such as "16" or a padded one such as
            // "01" falls back to URIC_1.
            return res.ifEmpty {
                return URIC_1
            }[0]
        }
    }
}
