/*
 * Maps a pet's kind and age in days to a life stage, each constant holding a unique numeric id,
 * its kind, display labels and an inclusive day range. typeOf turns an age into a stage, and
 * nameOf turns a stored stage id back into its label. Both depend on each kind's constants being
 * declared in rising day order with no gaps.
 */
package com.zalreren.pethelper.op

enum class PetCycleOp(val cycleType: Int, val cycleKindType: String, val cycleKindName: String, val cycleName: String, val minDay: Long, val maxDay: Long) {
    CAT_LACTATION(1, DefaultKindOp.CAT.kindType, "猫", "哺乳期", 0, 60),
    CAT_GROWTH(2, DefaultKindOp.CAT.kindType, "猫", "成长期", 61, 180),
    CAT_MATURE(3, DefaultKindOp.CAT.kindType, "猫", "成熟期", 181, 365),
    CAT_PRIME(4, DefaultKindOp.CAT.kindType, "猫", "壮年期", 366, 2555),
    /**
     * A Long.MAX_VALUE upper bound means typeOf finds a stage for any large age once the kind
     * matches.
     */
    CAT_OLD(5, DefaultKindOp.CAT.kindType, "猫", "老年期", 2556, Long.MAX_VALUE),

    DOG_LACTATION(6, DefaultKindOp.DOG.kindType, "狗", "哺乳期", 0, 30),
    DOG_ABLACTATION(7, DefaultKindOp.DOG.kindType, "狗", "离乳期", 31, 90),
    DOG_GROWTH(8, DefaultKindOp.DOG.kindType, "狗", "成长期", 91, 180),
    DOG_MATURE(9, DefaultKindOp.DOG.kindType, "狗", "成熟期", 181, 365),
    DOG_PRIME(10, DefaultKindOp.DOG.kindType, "狗", "壮年期", 366, 2555),
    DOG_OLD(11, DefaultKindOp.DOG.kindType, "狗", "老年期", 2556, Long.MAX_VALUE);


    companion object {
        fun nameOf(type: Int): String {
            // An unknown type falls back to the cat lactation label rather than failing. Because
            // ids are unique, at most one constant overwrites it.
            var cycleName = CAT_LACTATION.cycleName
            values().forEach {
                if (type == it.cycleType) {
                    cycleName = it.cycleName
                }
            }
            return cycleName
        }

        /**
         * Returns the first cycle of the given kind whose max day covers the given age in days.
         */
        fun typeOf(kindId: Int, day: Long): PetCycleOp? {
            values().filter { it.cycleKindType == kindId.toString() }.forEach {
                // minDay is never checked, so a negative age still maps to the kind's first stage.
                // For example, dog age 100 passes 30 and 90 and stops at DOG_GROWTH (180).
                if (day <= it.maxDay) {
                    return it
                }
            }
            // Reached only when kindId's string matches no constant's kind.
            return null
        }
    }
}
