/*
 * Numbers the sources from which publishing can start, as Int codes 0 to 5 with NORMAL_PUBLISH at
 * 0. A new source needs an unused number.
 */
package com.zalreren.pethelper.constant

/**
 * 发布动态来源常量
 *
 */
object PublishSourceConstants {
    const val NORMAL_PUBLISH = 0              // 普通发布
    const val TOPIC_PUBLISH = 1               // 话题发布
    const val TAG_PUBLISH = 2                 // 标签发布
    const val GROUP_PUBLISH = 3               // 队伍发布
    const val PET_PUBLISH = 4                 // 宠物发布
    const val BASK_PET_PUBLISH = 5            // 秀宠物发布
}
