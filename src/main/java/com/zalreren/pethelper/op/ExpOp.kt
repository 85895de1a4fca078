/*
 * Maps an experience total to one of seven levels and supplies each level's display text, colors
 * and images. Levels are declared in ascending order of max, and indexOf relies on that order. A
 * caller can pass its result to typeOf to get the constant. For LV1 to LV6, progress equals max
 * minus min (LV3: 5000 - 1000 = 4000), while LV7 uses 100.
 */
package com.zalreren.pethelper.op

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.zalreren.base.R

/**
 * Describe: 经验等级类型
 */
enum class ExpOp(
    /**
     * 等级索引
     */
    val index: Int,
    /**
     * 最小值
     */
    val min: Int,
    /**
     * 最大值
     */
    val max: Int,
    /**
     * 等级名称
     */
    val des: String,
    /**
     * 等级code
     */
    val lv: String,
    /**
     * 下一级
     */
    val nextLevel: String,
    /**
     * 进度
     */
    val progress: Int,
    /**
     * 等级对应颜色id
     */
    @ColorRes val color: Int,
    /**
     * 等级对应颜色id 带透明度
     */
    @ColorRes val colorAlpha: Int,
    /**
     * 等级对应背景框
     */
    @DrawableRes val bg: Int,
    /**
     * 等级对应名称
     */
    @DrawableRes val nameRes: Int,
    /**
     * 等级对应图标
     */
    @DrawableRes val badge: Int,
    /**
     * 等级对应进度图标
     */
    @DrawableRes val progressBg: Int,
){
    /**
     * LV1<甜宠小白>
     */
    LV1(0, 0, 200, "甜宠小白", "LV1","LV2", 200,
        R.color.color_exp_lv1, R.color.color_exp_lv1_alpha,R.mipmap.bg_exp1, R.mipmap.ic_exp_name1, R.mipmap.ic_exp_badge1, R.drawable.bg_exp_progress_lv1),
    /**
     * LV2<甜宠新人>
     */
    LV2(1, 200, 1000, "甜宠新人", "LV2","LV3", 800,
        R.color.color_exp_lv2, R.color.color_exp_lv2_alpha,R.mipmap.bg_exp2, R.mipmap.ic_exp_name2, R.mipmap.ic_exp_badge2, R.drawable.bg_exp_progress_lv2),
    /**
     * LV3<宠物熟手>
     */
    LV3(2, 1000, 5000, "宠物熟手", "LV3","LV4", 4000,
        R.color.color_exp_lv3, R.color.color_exp_lv3_alpha,R.mipmap.bg_exp3, R.mipmap.ic_exp_name3, R.mipmap.ic_exp_badge3, R.drawable.bg_exp_progress_lv3),
    /**
     * LV4<养宠高手>
     */
    LV4(3, 5000, 20000, "养宠高手", "LV4","LV5", 15000,
        R.color.color_exp_lv4, R.color.color_exp_lv4_alpha,R.mipmap.bg_exp4, R.mipmap.ic_exp_name4, R.mipmap.ic_exp_badge4, R.drawable.bg_exp_progress_lv4),
    /**
     * LV5<养宠达人>
     */
    LV5(4, 20000, 40000, "养宠达人", "LV5","LV6", 20000,
        R.color.color_exp_lv5, R.color.color_exp_lv5_alpha,R.mipmap.bg_exp5, R.mipmap.ic_exp_name5, R.mipmap.ic_exp_badge5, R.drawable.bg_exp_progress_lv5),
    /**
     * LV6<养宠专家>
     */
    LV6(5, 40000, 100000, "养宠专家", "LV6","LV7", 60000,
        R.color.color_exp_lv6, R.color.color_exp_lv6_alpha,R.mipmap.bg_exp6, R.mipmap.ic_exp_name6, R.mipmap.ic_exp_badge6, R.drawable.bg_exp_progress_lv6),
    /**
     * LV7<养宠大神>
     */
    LV7(6, 100000, Int.MAX_VALUE, "养宠大神","LV7", "最高", 100,
        R.color.color_exp_lv7, R.color.color_exp_lv7_alpha,R.mipmap.bg_exp7, R.mipmap.ic_exp_name7, R.mipmap.ic_exp_badge7, R.drawable.bg_exp_progress_lv7);

    companion object {
        /**
         * Returns the index of the first level, in declaration order, whose max is at least
         * current. min is never read, so a value on a boundary lands in the lower level. Example:
         * 200 gives LV1 (0), 201 gives LV2 (1), and 1500 skips LV1 and LV2 to give LV3 (2). Zero
         * or negative values give 0.
         */
        fun indexOf(current: Int): Int {
            var lvIndex = LV1.index
            values().forEach {
                if (it.max >= current) {
                    lvIndex = it.index
                    return lvIndex
                }
            }
            // Reached only if no max is at least current, which cannot happen while LV7's max is
            // Int.MAX_VALUE; the result is then LV1's index.
            return lvIndex
        }

        /**
         * Looks up a level by its index field; an index outside 0 to 6 yields LV1, so the result
         * is never null.
         */
        fun typeOf(index: Int): ExpOp {
            return values().filter {
                it.index == index
            }.let {
                if (it.isNullOrEmpty()) LV1 else it[0]
            }
        }
    }
}
