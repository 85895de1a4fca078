/*
 * Maps integer certification statuses to display text; typeOf returns the matching entry.
 */
package com.zalreren.pethelper.op

/**
 * 认证状态
 */
enum class CertificationStatusOp(val status: Int, val text: String) {
    AUDIT(0, "待审核"),
    AUDIT_FAIL(1, "审核未通过"),
    AUDIT_SUC(2, "已认证"),
    NOT_AUDIT(3, "未申请");

    companion object {
        /**
         * 获取op
         */
        fun typeOf(status: Int): CertificationStatusOp {
            val result = values().filter { it.status == status }
            return if (result.isEmpty()) {
                // Unmatched statuses, such as 7 or -1, fall back to NOT_AUDIT, the same entry as
                // status 3.
                NOT_AUDIT
            } else {
                result[0]
            }
        }
    }
}
