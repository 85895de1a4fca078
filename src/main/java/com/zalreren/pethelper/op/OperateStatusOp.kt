/*
 * Maps 0 and 1 to CLOSE and OPEN, and typeOf returns CLOSE for any other integer, such as 2 or -1.
 */
package com.zalreren.pethelper.op

/**
 * @des 点赞，收藏状态
 **/
enum class OperateStatusOp constructor(val statusId: Int) {
    CLOSE(0),
    OPEN(1);


    companion object {
        fun typeOf(id: Int): OperateStatusOp {
            return  values().filter { it.statusId == id }.run {
                if (isEmpty()) CLOSE else get(0)
            }
        }
    }
}
