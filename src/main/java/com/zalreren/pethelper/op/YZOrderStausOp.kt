/*
 * Names order status keys, each holding a mutable lowercase type string.
 */
package com.zalreren.pethelper.op

enum class YZOrderStausOp(var type: String) {
    ALL("all"),
    TO_PAY("topay"),
    TO_TUAN("totuan"),
    TO_SEND("tosend"),
    SEND("send"),
    SIGN("sign")
}
