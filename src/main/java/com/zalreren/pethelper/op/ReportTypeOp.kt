/*
 * Maps report type ids to enum constants with display names, and turns a received id back into a
 * constant.
 */
package com.zalreren.pethelper.op

/**
 * describe: 举报
 */
enum class ReportTypeOp(val typeId: String, val typeName: String) {
    ARTICLE("0","文章"),
    NOTE("1","笔记"),
    DYNAMIC("2","说说"),
    QUESTION("3","问答"),
    NEWS("4","新闻"),
    COMMENT("5","评论"),
    REPLY("6","回复"),
    FOSTERPLACE("7","寄养场所"),
    FPSTERCOMMENT("8","寄养场所评价"),
    FPSTERREPLY("9","寄养场所回复"),
    ADOPT_DETAIL("10", "送养详情"),
    PAIR_DETAIL("11", "配对详情"),
    PAIR_COMMENT("12", "配对详情评价"),
    PAIR_REPLY("13", "配对详情回复"),
    ADOPT_ORDER("14", "送养订单"),
    FPSTER_ORDER("15", "寄养订单");

    companion object{
        /**
         * Takes the first constant, in declaration order, whose typeId equals id. An unknown id
         * such as "99" falls back to ARTICLE instead of failing.
         */
        fun typeOf(id: String): ReportTypeOp {
            return values().filter {
                it.typeId == id
            }.run {
                if (this.isEmpty()){
                    ARTICLE
                }else{
                    this[0]
                }
            }
        }
    }
}
