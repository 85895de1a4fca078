/*
 * Holds two comment permission flags, both defaulting to "2", in one shared instance exposed by
 * instance.
 */
package com.zalreren.pethelper.util

/**
 * 评论配置状态的管理类
 */
class ConfigStatusManager {
    //评论能否置顶
    var commentTopStatus: String = "2"
    //评论能否删除
    var commentDelStatus: String = "2"


    companion object {
        private val S_INSTANCE = ConfigStatusManager()


        val instance: ConfigStatusManager
            get() = S_INSTANCE
    }


}
