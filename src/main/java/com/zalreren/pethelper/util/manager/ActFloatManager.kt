package com.zalreren.pethelper.util.manager

/**
 * 活动浮窗是否还开着, one flag per page: closing a floating banner keeps it closed for the rest of
 * the run.
 */
class ActFloatManager private constructor() {

    var homeBannerOpen = true
    var tweetBannerOpen = true
    var culBannerOpen = true
    var shopBannerOpen = true
    var mineBannerOpen = true

    companion object {
        @get:JvmName("instanceProp")
        val instance: ActFloatManager = ActFloatManager()

        @JvmStatic
        fun getInstance(): ActFloatManager = instance
    }
}
