/*
 * Check-in statuses; each constant carries only a display description.
 */
package com.zalreren.pethelper.op

enum class PushCardStatusOp(val des:String) {
    /**
     * 打卡状态
     */
    SUC("打卡已完成"),
    FAIL("打卡未完成-已违约"),
    WEEK_CLOCKED("本周已打卡"),
    WEEK_UNCLOCKED("本周尚未打卡"),


}
