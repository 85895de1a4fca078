package com.zalreren.pethelper.util

/**
 * 防重复打开：同一页面 1 秒内再次打开视为快速点击
 */
object FastClickUtil {

    private const val MIN_INTERVAL = 1000L
    private val lastOpenTimes = HashMap<String, Long>()

    /** True when [activityName] was already opened less than a second ago. */
    fun isFastClickActivity(activityName: String): Boolean {
        val now = System.currentTimeMillis()
        val last = lastOpenTimes[activityName]
        lastOpenTimes[activityName] = now
        return last != null && now - last < MIN_INTERVAL
    }
}
