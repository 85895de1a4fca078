/*
 * Order statuses 1 to 4, each with a description.
 */
package com.zalreren.pethelper.op

/**
 * 1
 * 待付款
 * 2
 * 已付款
 * 3
 * 订单已完成
 * 4
 * 订单已失效
 */
enum class RebaseRecordOp(val rebaseId:Int, val des:String) {

    PAYING(1, "待付款"),
    PAYED(2, "已付款"),
    SUC(3, "已完成"),
    FAIL(4, "已失效"),
    ;
    companion object{
        /**
         * Returns the matching description, or an empty string for ids outside 1 to 4, such as 5.
         */
        fun nameOf(id:Int): String {
            values().forEach {
                if(id == it.rebaseId) return it.des
            }
            return ""
        }
    }
}
