/*
 * Converts a count of days into an age label by walking day ranges in declaration order, so the
 * constants must stay sorted by maxDay.
 */
package com.zalreren.pethelper.op

import org.jetbrains.annotations.NotNull

/**
 * 功能介绍：按天数换算的年龄区间
 */
enum class DogAgeOp(@NotNull val age: String, @NotNull val minDay: Long,@NotNull val maxDay: Long) {
    AGE_1("1岁", 0, 30),
    AGE_3("3岁", 30, 60),
    AGE_5("5岁", 60, 90),
    AGE_9("9岁", 90, 180),
    AGE_13("13岁", 180, 270),
    AGE_18("18岁", 270, 365),
    AGE_23("23岁", 365, 730),
    AGE_28("28岁", 730, 1095),
    AGE_32("32岁", 1095, 1460),
    AGE_36("36岁", 1460, 1825),
    AGE_40("40岁", 1825, 2190),
    AGE_45("45岁", 2190, 2555),
    AGE_50("50岁", 2555, 2920),
    AGE_55("55岁", 2920, 3285),
    AGE_60("60岁", 3285, 3650),
    AGE_63("63岁", 3650, 4015),
    AGE_67("67岁", 4015, 4380),
    AGE_71("71岁", 4380, 4745),
    AGE_75("75岁", 4745, 5110),
    AGE_79("79岁", 5110, 5475),
    AGE_84("84岁", 5475, 5840),
    AGE_88("88岁", 5840, 6205),
    AGE_93("93岁", 6205, 6570),
    AGE_98("98岁", 6570, 6935),
    AGE_100("100岁", 6935, 7300),
    AGE_101("100+岁", 7300, Long.MAX_VALUE);
    companion object{
        fun nameOf(day : Long) : String{
            // Returns the first constant whose maxDay is at least day, so a boundary falls to the
            // lower band: 30 gives "1岁" and 31 gives "3岁". Negative days match AGE_1.
            values().forEach {
                if(day <= it.maxDay) return it.age
            }
            return ""
        }
    }
}
