package com.zalreren.pethelper.op

/**
 * 猫咪年龄
 */
enum class CatAgeOp(val age: String, val minDay: Long, val maxDay: Long) {
    AGE_1("1岁", 0, 10), // 0 - 1 岁
    AGE_3("3岁", 10, 45), // 1 - 3 岁
    AGE_4("4岁", 45, 60), // 3 - 4 岁
    AGE_6("6岁", 60, 90), // 4 - 6 岁
    AGE_11("11岁", 90, 240), // 6 - 11 岁
    AGE_15("15岁", 240, 365), // 11 - 15 岁
    AGE_24("24岁", 365, 730), // 15 - 24 岁
    AGE_28("28岁", 730, 1095), // 24 - 28 岁
    AGE_32("32岁", 1095, 1460), // 28 - 32 岁
    AGE_36("36岁", 1460, 1825), // 32 - 36 岁
    AGE_40("40岁", 1825, 2190), // 36 - 40 岁
    AGE_44("44岁", 2190, 2555), // 40 - 44 岁
    AGE_48("48岁", 2555, 2920), // 44 - 48 岁
    AGE_52("52岁", 2920, 3285), // 48 - 52 岁
    AGE_56("56岁", 3285, 3650), // 52 - 56 岁
    AGE_60("60岁", 3650, 4015), // 56 - 60 岁
    AGE_64("64岁", 4015, 4380), // 60 - 64 岁
    AGE_68("68岁", 4380, 4745), // 64 - 68 岁
    AGE_72("72岁", 4745, 5110), // 68 - 72 岁
    AGE_76("76岁", 5110, 5475), // 72 - 76 岁
    AGE_80("80岁", 5475, 5840), // 76 - 80 岁
    AGE_84("84岁", 5840, 6205), // 80 - 84 岁
    AGE_88("88岁", 6205, 6570), // 84 - 88 岁
    AGE_92("92岁", 6570, 6935), // 88 - 92 岁
    AGE_96("96岁", 6935, 7300), // 92 - 96 岁
    AGE_100("100岁", 7300, 7665), // 96 - 100岁
    AGE_101("100+岁", 7665, Long.MAX_VALUE); // 大于 100岁

    companion object {
        /**
         * This needs entries in ascending maxDay order, since the first entry whose maxDay is at
         * least day wins. For example, day 50 gives "4岁" and day 10 gives "1岁". Negative days map
         * to the first entry, and minDay is never read here.
         */
        fun nameOf(day: Long): String {
            values().forEach {
                if (day <= it.maxDay) {
                    return it.age
                }
            }
            // This is never reached, because the last maxDay is Long.MAX_VALUE.
            return ""
        }
    }
}
