/*
 * Pet food ranking categories, each with an id, a tab name and the label shown before its score.
 */
package com.zalreren.pethelper.op

enum class RankStapleKindOp(val typeId: String, val typeName: String, val showDes: String) {

    /**
     * 宠粮排行榜分类
     */

    //全期
    FULL_DURATION("1", "全期", "综合评分："),

    //幼年期
    INFANCY("2", "幼年期", "综合评分："),

    // 性价比
    PRICE("3", "性价比", "性价比评分："),

    PROTEIN("4","高蛋白","高蛋白含量："),

    GRAIN_FREE_FORMULA("5","无谷配方","综合评分："),

    FREEZE_DRIED("6","冻干主粮","综合评分："),

    /**
     * 增加额外的条目
     */
    SWEET_COMMENTS("","","宠友点评："),

    /**
     * 默认条目
     */

    DEFAULT("","","综合评分："),
    ;


    companion object {
        /**
         * Looks up by typeName, not typeId: an empty name matches SWEET_COMMENTS and DEFAULT and
         * returns SWEET_COMMENTS, the first match; unknown names give FULL_DURATION.
         */
        fun typeOf(typeName: String): RankStapleKindOp {
            values().filter { it.typeName == typeName }.run {
                if (isEmpty()) return FULL_DURATION
                return this[0]
            }
        }
    }
}
