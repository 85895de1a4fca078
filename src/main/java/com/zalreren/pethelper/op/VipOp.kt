/*
 * Maps an integer VIP status to its entry; typeOf filters all entries and takes the first match,
 * treating any unknown status, e.g. 0, as NORMAL.
 */
package com.zalreren.pethelper.op

enum class VipOp(
    val status: Int,
    val des: String
) {
    VIP(1, "正常"),
    NORMAL(2, "未开通"),
    EXPIRED_VIP(3, "已过期"),
    ;

    companion object {
        fun typeOf(status: Int): VipOp {
            val result = values().filter {
                it.status == status
            }
            return if (result.isNotEmpty()) {
                result[0]
            } else {
                NORMAL
            }
        }
    }
}
