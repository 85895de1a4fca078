/*
 * Models the adoption order lifecycle as enum entries. Each entry carries a server status id, a
 * label, a colour, a display sort key, a tip text and an icon. typeOf resolves a status id to an
 * entry. before and after split the main path CONFIRMING → PAYING → ADOPTERING → ADOPTERED around
 * that entry, nextCurrent gives the following step, and customOrderDes gives the action label.
 * Callers should pass the same exitsPay value to each method so that PAYING is either in or out of
 * the path consistently.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.changeInt

enum class AdoptOrderTypeOp(
    var typeId: String,
    var desc: String,
    var colorRes: Int,
    var sortId: String,
    var tips: String,
    @DrawableRes
    var orderRes: Int
) {
    /**
     * ALL has an empty typeId, so typeOf("") returns ALL rather than the fallback. Its sortId "7"
     * places it last, while CLOSE ("0") sorts first.
     */
    ALL("", "全部", R.color.transparent, "7", "", 0),
    DEDUCT_DEPOSIT("6", "扣除押金", R.color.hint_text, "1", "领养打卡未完成，送养人扣除押金", R.mipmap.ic_serve_order_deduct),
    REFUND_DEPOSIT("5", "已退押金", R.color.hint_text, "2", "领养打卡完成，退还押金", R.mipmap.ic_serve_order_refund),
    CLOSE("4", "已关闭", R.color.hint_text, "0", "申请已取消。取消理由：", R.mipmap.ic_serve_order_close),
    ADOPTERED("3", "已领养", R.color.hint_text, "3", "领养成功", R.mipmap.ic_serve_order_adopted),
    ADOPTERING("2", "待领养", R.color.accent_orange, "4", "送养人送养宠物", R.mipmap.ic_serve_order_adopting),
    PAYING("1", "待支付", R.color.accent_orange, "5", "领养人线下确认后，支付押金", R.mipmap.ic_serve_order_pay),
    CONFIRMING("0", "待确认", R.color.accent_orange, "6", "已申请领养，送养人正在审核", R.mipmap.ic_serve_order_confirming);


    companion object {
        /**
         * Returns the first entry whose typeId equals id, and any unmatched id such as "9" falls
         * back to CONFIRMING. The filtered list is never null, so only the empty branch can apply.
         */
        fun typeOf(id: String): AdoptOrderTypeOp {
            return AdoptOrderTypeOp.values().filter {
                it.typeId == id
            }.let {
                if (it.isNullOrEmpty()) {
                    CONFIRMING
                } else {
                    it[0]
                }
            }
        }

        /**
         * Keeps main-path entries whose numeric id is at or below the given one. They are sorted
         * by typeId as strings, which matches numeric order while ids stay single digits. Example:
         * ADOPTERING ("2") with exitsPay gives CONFIRMING, PAYING, ADOPTERING, and without it
         * PAYING is dropped.
         */
        fun before(adoptOrderTypeOp: AdoptOrderTypeOp, exitsPay: Boolean): List<AdoptOrderTypeOp> {
            return if (exitsPay) {
                AdoptOrderTypeOp.values()
                    .filter {
                        it != ALL && it != CLOSE && it != REFUND_DEPOSIT && it != DEDUCT_DEPOSIT
                    }
                    .filter {
                        changeInt(it.typeId) <= changeInt(adoptOrderTypeOp.typeId)
                    }.sortedBy { it.typeId }
            } else {
                AdoptOrderTypeOp.values()
                    .filter {
                        it != ALL && it != CLOSE && it != REFUND_DEPOSIT && it != DEDUCT_DEPOSIT && it != PAYING
                    }
                    .filter {
                        changeInt(it.typeId) <= changeInt(adoptOrderTypeOp.typeId)
                    }.sortedBy { it.typeId }
            }
        }

        /**
         * This is the complement of before over the same filtered set: only entries strictly past
         * the given one, so ADOPTERING yields only ADOPTERED.
         */
        fun after(adoptOrderTypeOp: AdoptOrderTypeOp, exitsPay: Boolean): List<AdoptOrderTypeOp> {
            return if (exitsPay) {
                AdoptOrderTypeOp.values()
                    .filter {
                        it != ALL && it != CLOSE && it != REFUND_DEPOSIT && it != DEDUCT_DEPOSIT
                    }
                    .filter {
                        changeInt(it.typeId) > changeInt(adoptOrderTypeOp.typeId)
                    }.sortedBy { it.typeId }
            } else {
                AdoptOrderTypeOp.values()
                    .filter {
                        it != ALL && it != CLOSE && it != REFUND_DEPOSIT && it != DEDUCT_DEPOSIT && it != PAYING
                    }
                    .filter {
                        changeInt(it.typeId) > changeInt(adoptOrderTypeOp.typeId)
                    }.sortedBy { it.typeId }
            }
        }

        /**
         * ADOPTERED maps to itself as the end state. ALL, CLOSE and both deposit entries have no
         * successor and map to ALL.
         */
        fun nextCurrent(
            currentStatus: AdoptOrderTypeOp,
            exitsPay: Boolean
        ): AdoptOrderTypeOp {
            return when (currentStatus) {
                CONFIRMING -> if (exitsPay) PAYING else ADOPTERING
                PAYING -> ADOPTERING
                ADOPTERING -> ADOPTERED
                ADOPTERED -> ADOPTERED
                else -> ALL
            }
        }

        /**
         * Gives the label for the action that moves an order forward. PAYING gets one only when a
         * deposit exists, and finished or closed states get an empty string.
         */
        fun customOrderDes(currentStatus: AdoptOrderTypeOp, exitsPay: Boolean): String {
            return when (currentStatus) {
                CONFIRMING -> "确认申请"
                PAYING -> if (exitsPay) "付押金" else ""
                ADOPTERING -> "已领养"
                else -> ""
            }

        }
    }
}
