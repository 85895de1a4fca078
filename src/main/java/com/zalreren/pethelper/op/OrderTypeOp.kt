/*
 * Maps order status ids to display text, colour, icon and tip text. Each status also names the
 * status it moves to next. The companion looks a status up by id and lists the statuses after, or
 * up to, a given one.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.changeInt

/**
 * @Description:订单类型，0待确认 1待送达 3待完成 4待评价 5已评价 6已关闭
 */

enum class OrderTypeOp(val typeId:String, val desc: String, val colorRes: Int, val orderDetailDes: String, val nextOrderType: OrderTypeOp, val sortId: String, val tips:String, @DrawableRes val orderRes: Int) {
    /**
     * ALL has an empty typeId, so typeOf("") returns it. No constant uses typeId "2".
     */
    ALL("","全部", R.color.transparent, "", ALL, "7", "", 0),
    CLOSE("6","已关闭", R.color.hint_text, "", CLOSE, "0", "预约已取消。取消理由：", R.mipmap.ic_serve_order_close),
    APPRAISED("5","已评价", R.color.hint_text, "回复评价", APPRAISED, "1", "已评价", R.mipmap.ic_serve_order_appraised),
    APPRAISING("4","待评价", R.color.accent_orange,"待评价", APPRAISED, "2", "寄养完成，待评价", R.mipmap.ic_serve_order_appraising),
    COMPLETING("3","待完成", R.color.accent_orange, "已完成", APPRAISING, "3", "接宠物回家", R.mipmap.ic_serve_order_completing),
    SERVEDING("1","待送达", R.color.accent_orange, "已送达", COMPLETING, "4", "审核已通过，线下寄养宠物", R.mipmap.ic_serve_order_serveding),
    CONFIRMING("0", "待确认", R.color.accent_orange, "确认订单", SERVEDING, "6", "已预约寄养，商家正在审核预约信息", R.mipmap.ic_serve_order_confirming);


    companion object {

        /**
         * Drops ALL and CLOSE and keeps the statuses whose changeInt id is greater, so
         * after(SERVEDING) gives COMPLETING, APPRAISING, APPRAISED. Sorting by the id string
         * matches numeric order only while every id is a single digit.
         */
        fun after(orderTypeOp: OrderTypeOp): List<OrderTypeOp> {
            return values().filter { it != ALL && it != CLOSE }
                    .filter { it.typeId.changeInt() > orderTypeOp.typeId.changeInt() }
                    .sortedBy { it.typeId }
        }


        /**
         * Uses the same filter with <=, so the given status is included: before(SERVEDING) gives
         * CONFIRMING, SERVEDING.
         */
        fun before(orderTypeOp: OrderTypeOp): List<OrderTypeOp> {
            return values().filter { it != ALL && it != CLOSE }
                    .filter { it.typeId.changeInt() <= orderTypeOp.typeId.changeInt() }
                    .sortedBy { it.typeId }
        }


        /**
         * Ids with no match, such as "2", fall back to CONFIRMING.
         */
        fun typeOf(id:String) : OrderTypeOp {
            val find = values().filter {it.typeId == id }
            return if (find.isNotEmpty()) {
                find[0]
            }else {
                CONFIRMING
            }
        }
    }
}
