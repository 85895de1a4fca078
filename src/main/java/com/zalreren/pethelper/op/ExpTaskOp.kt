/*
 * Links experience task ids from data to a title, an icon and a router path for the matching task
 * screen. The ids are not consecutive (1, 2, 3, 9, 13 and so on), so lookup goes by taskId rather
 * than by ordinal.
 */
package com.zalreren.pethelper.op

import androidx.annotation.DrawableRes

import com.zalreren.base.R

/**
 * Describe: 经验任务类型
 */
enum class ExpTaskOp(
    /**
     * 任务id
     */
    val taskId: Int,
    /**
     * 标题
     */
    val des: String,
    /**
     * 图标
     */
    @DrawableRes val icon: Int,
    /**
     * 跳转
     */
    val routerPath: String
) {
    T_1(1, "修改昵称", R.mipmap.ic_exp_task1,"/information/info"),
    T_2(2, "添加宠物计划", R.mipmap.ic_exp_task2,"/information/allPet"),
    T_3(3, "添加宠物", R.mipmap.ic_exp_task3,"/information/petAdd"),
    T_4(9, "分享给好友", R.mipmap.ic_exp_task4,"/common/inviteShare"),
    T_5(13, "关注好友", R.mipmap.ic_exp_task5,"/discover/rank"),
    T_6(15, "签到", R.mipmap.ic_exp_task6,"/common/sign"),
    T_7(28, "通过实名认证", R.mipmap.ic_exp_task7,"/common/certification"),
    /**
     * T_8 uses the same route as T_5, and T_9 the same as T_2.
     */
    T_8(29, "每日rua宠", R.mipmap.ic_exp_task8,"/discover/rank"),
    T_9(31, "使用健康体测", R.mipmap.ic_exp_task9,"/information/allPet"),
    T_10(32, "回答被精选", R.mipmap.ic_exp_task10,"/discover/post"),
    T_11(35, "发一篇笔记", R.mipmap.ic_exp_task11,"/publish/note"),
    T_12(36, "App内消费", R.mipmap.ic_exp_task12,"/common/yz"),
    /**
     * Fallback returned by typeOf for unlisted ids; it reuses task 1's icon.
     */
    NULL(-1, "", R.mipmap.ic_exp_task1,"");

    companion object {

        /**
         * Scans every constant for a matching taskId; an unmatched id, such as 4, yields NULL.
         */
        fun typeOf(taskId: Int): ExpTaskOp {
            return values().filter {
                it.taskId == taskId
            }.let {
                if (it.isNullOrEmpty()) NULL else it[0]
            }
        }
    }
}
