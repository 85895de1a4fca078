/*
 * Defines point tasks, each with an integer id, a label, a score kept as a string, an icon and a
 * route path. typeOf resolves a task id to its constant and returns NULL for unknown ids.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes
import com.zalreren.base.R

/**
 * routerPath is empty for tasks that have no target route, and score is empty for T_22 and T_23.
 */
enum class TaskOp(val taskId: Int, val des: String, val score: String, @DrawableRes val icon: Int, val routerPath: String) {

    T_2(2, "修改昵称", "20", R.mipmap.ic_task2, "/information/info"),

    T_3(3, "设置性别", "20", R.mipmap.ic_task3, "/information/info"),

    T_4(4, "设置城市", "20", R.mipmap.ic_task4, "/information/info"),

    T_5(5, "设置喜欢的宠物", "50", R.mipmap.ic_task5, "/information/info"),

    T_6(6, "添加宠物", "50", R.mipmap.ic_task6, "/information/petAdd"),

    T_8(8, "设置健康计划", "50", R.mipmap.ic_task8, "/information/allPet"),

    T_9(9, "加入小组", "30", R.mipmap.ic_task9, "/discover/group"),

    T_10(10, "关注用户", "30", R.mipmap.ic_task10, "/discover/rank"),

    T_11(11, "关注话题", "30", R.mipmap.ic_task11, "/discover/topic"),

    T_12(12, "发布说说，介绍爱宠与自己", "50", R.mipmap.ic_task12, "/publish/tweet"),

    T_14(14, "签到", "10", R.mipmap.ic_task12, ""),

    T_22(22, "商品兑换", "", R.mipmap.ic_task21, ""),

    T_23(23, "甜豆过期", "", R.mipmap.ic_task21, ""),

    T_36(36, "笔记被甜宠收录", "1000", R.mipmap.ic_task36, ""),

    T_26(26, "笔记被选为精华", "500", R.mipmap.ic_task26, ""),

    T_37(37, "写优质点评", "200", R.mipmap.ic_task37, ""),

    T_24(24, "邀好友一起玩转甜宠社区", "200", R.mipmap.ic_task24, "/common/inviteFriend"),

    T_38(38, "甜宠商城每消费1元得1甜豆", "1", R.mipmap.ic_task38, "/common/yz"),

    /**
     * NULL is the fallback entry, with id -1, an empty label and score "0".
     */
    NULL(-1, "", "0", R.mipmap.ic_task24, "");

    companion object {
        fun typeOf(taskId: Int): TaskOp {
            // Matching goes by taskId and not by position, because the entries are not sorted; for
            // example, T_36 comes before T_26.
            val res = values().filter { it.taskId == taskId }
            return res.ifEmpty {
                return NULL
            }[0]
        }
    }
}
