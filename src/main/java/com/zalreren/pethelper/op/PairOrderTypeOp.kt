/*
 * Lists the statuses of a pairing order, each with an id, label, colour, detail text, next status
 * and sort id. typeOf finds a status by its id.
 */
package com.zalreren.pethelper.op

import com.zalreren.base.R

/**
 * @Description:订单类型，0待确认 1待完成 3待评价 4已评价 5已关闭
 */

enum class PairOrderTypeOp(val typeId: String, val desc: String, val colorRes: Int, val orderDetailDes: String, val nextOrderType: PairOrderTypeOp, val sortId: String) {
    ALL("", "全部", R.color.transparent, "", ALL, "6"),
    CLOSE("5", "已关闭", R.color.hint_text, "", CLOSE, "0"),
    APPRAISED("4", "已评价", R.color.hint_text, "回复评价", APPRAISED, "1"),
    APPRAISING("3", "待评价", R.color.accent_orange, "去评价", APPRAISED, "2"),
    COMPLETING("1", "待完成", R.color.accent_orange, "已完成", APPRAISING, "3"),
    /**
     * The next-status chain runs CONFIRMING to COMPLETING to APPRAISING to APPRAISED. No constant
     * uses id "2".
     */
    CONFIRMING("0", "待确认", R.color.accent_orange, "确认订单", COMPLETING, "5");


    companion object {


        /**
         * An unmatched id returns CONFIRMING, and the empty id matches ALL.
         */
        fun typeOf(id:String) : PairOrderTypeOp {
            val find = PairOrderTypeOp.values().filter {it.typeId == id }
            return if (find.isNotEmpty()) {
                find[0]
            }else {
                CONFIRMING
            }
        }
    }
}
