package com.zalreren.pethelper.constant

/**
 * 发布动态选择常量
 *
 */
object PublishChooseConstants {
    /**
     * The values start at 1, so a default of 0 matches no choice.
     */
    const val TOPIC_CHOOSE = 1      //话题
    const val TAG_CHOOSE = 2        //标签
    const val LOC_CHOOSE = 3        //地理位置
    const val GROUP_CHOOSE = 4      //选择队伍
    const val PET_CHOOSE = 5        //选择宠物
}
