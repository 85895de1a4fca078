/*
 * Reminder cycle lengths in days, each with a display name; both lookups parse the day string with
 * changeInt, compare the result with days and fall back to the 30-day entry.
 */
package com.zalreren.pethelper.op

import com.zalreren.pethelper.util.ext.changeInt

enum class RemindCycleOp(val days: Int, val cycleName: String) {


    /**
     * 周期天数
     * <选项>30天</选项>
     * <选项>31天</选项>
     * <选项>32天</选项>
     * <选项>33天</选项>
     * <选项>34天</选项>
     * <选项>35天</选项>
     * <选项>36天</选项>
     * <选项>37天</选项>
     * <选项>38天</选项>
     * <选项>39天</选项>
     * <选项>40天</选项>
     * <选项>180天</选项>
     * <选项>365天</选项>
     */

    TZ(30, "30天"),
    TO(31, "31天"),
    TT2(32, "32天"),
    TT3(33, "33天"),
    TF4(34, "34天"),
    TF5(35, "35天"),
    TX(36, "36天"),
    TS(37, "37天"),
    TE(38, "38天"),
    TN(39, "39天"),
    FZ(40, "40天"),
    OEZ(180, "180天"),
    CGQ(365, "365天"),

    ;

    companion object {
        /**
         * Returns the index in declaration order, so "180" gives 11; an unmatched value gives 0,
         * which is TZ's index.
         */
        fun getPosition(days: String): Int {
            for (i in values().indices) {

                // Each values() call builds a new array, so this loop allocates one on every pass.
                if (values()[i].days == days.changeInt()) return i
            }
            return 0
        }

        /**
         * Returns TZ when the parsed value matches no days.
         */
        fun typeOf(days: String): RemindCycleOp {
            return values().filter { days.changeInt() == it.days }.run {
                if (isEmpty()) return TZ
                return this[0]
            }
        }
    }
}
