/*
 * Pairs each balance type with a string id and a display name.
 */
package com.zalreren.pethelper.op

/**
 * 收支类型
 */
enum class BalanceTypeOp(val typeId: String, val typeName: String) {
    ALL("", "全部"),
    IN("1", "收入"),
    OUT("2", "支出")
}
