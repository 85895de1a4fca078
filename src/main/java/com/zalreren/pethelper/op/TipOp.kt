/*
 * Pairs each tip key with its tip text, with no lookup helper.
 */
package com.zalreren.pethelper.op

enum class TipOp(val tipKey: String, val tipStr: String) {

    RANK("tip_rank", "切换榜单看一看"),

    PLAN("tip_plan", "长按设置健康计划"),

    ADOPT_CLOCK("tip_adopt_clock", "点击发布领养打卡");
}
