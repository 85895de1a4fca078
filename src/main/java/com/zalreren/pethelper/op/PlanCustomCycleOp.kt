package com.zalreren.pethelper.op

/**
 * 计划提醒的类型
 */
enum class PlanCustomCycleOp(val cycleId: String, val cycleName: String) {
    //仅提醒一次
    NONE("1", "仅提醒一次"),

    //每天
    EVERY_DAY("2", "每天"),

    //每周
    EVERY_WEEK("3", "每周"),

    //自定义天
    CUSTOM_DAY("4", "天"),

    //自定义周
    CUSTOM_WEEK("5", "周")
}
