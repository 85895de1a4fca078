/*
 * Lists banner categories keyed by numeric string codes; typeOf resolves a code to its entry and
 * falls back to MAIN.
 */
package com.zalreren.pethelper.op

/**
 * 类别操作
 */
enum class BannerOp(val type: String) {
    MAIN("0"),
    SERVE("1"),
    ADVERTISING("2"),
    MINE("3"),
    AD("4"),
    ADOPT("5"),
    FOSTER("6"),
    FOSTER_STORY("7"),
    UNION_RECOMMEND("8"),
    UNION_CAT("9"),
    UNION_DOG("10"),
    WIKI("11"),
    TWEET("12"),
    CREATOR("13"),
    SCORE_GOODS("14"),
    CUL("15"),
    HOME_HOT("16");

    companion object {
        /**
         * 获取op
         */
        fun typeOf(typeId: String): BannerOp {
            // Matching is exact string equality, so "08" or " 8" finds nothing and yields MAIN.
            val result = values().filter { it.type == typeId }
            return if (result.isEmpty()) {
                MAIN
            } else {
                result[0]
            }
        }
    }
}
