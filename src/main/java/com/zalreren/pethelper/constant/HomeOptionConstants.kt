package com.zalreren.pethelper.constant

/**
 * @Description    首页中间模块配置
 */
object HomeOptionConstants {

    //视频
    const val HOME_VIDEO = 0
    //精选
    const val HOME_THEMATIC_SELECTION = 1
    //通道
    const val HOME_CHANNEL = 2
}
