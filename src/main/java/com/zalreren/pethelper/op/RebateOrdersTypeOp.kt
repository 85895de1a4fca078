/*
 * Order filter choices; ALL has an empty typeId, while SUC and FAIL use "1" and "2".
 */
package com.zalreren.pethelper.op

/**
 *   <选项>所有订单 </选项>
 *   <选项>1 有效订单</选项>
 *   <选项>2 失效订单</选项>
 */
enum class RebateOrdersTypeOp(
    val typeId: String,
    val typeName: String,
) {

    ALL(
        typeId = "",
        typeName = "所有订单"
    ),
    SUC(
        typeId = "1",
        typeName = "有效订单"
    ),
    FAIL(
        typeId = "2",
        typeName = "失效订单"
    );
}
