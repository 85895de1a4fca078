/*
 * Numbers the detail layout sections from 1 to 11 in declaration order, each with a title. BANNER
 * has no title text.
 */
package com.zalreren.pethelper.op

enum class SkuDetailOp(val layoutType: Int,
                       val layoutTitle: String) {
    BANNER(1, ""),
    COMPARE(2, "甜宠比价"),
    SCORE(3, "综合分析"),
    SAME(4, "同类品对比"),
    RAW(5, "原料"),
    INGREDIENT(6, "成分分析"),
    ADDITIVE(7, "添加剂"),
    MANUFACTURER(8, "生产厂家"),
    REVIEW(9, "官方测评"),
    EVALUATE(10, "小编评价"),
    COMMENT(11, "宠友点评");
}
