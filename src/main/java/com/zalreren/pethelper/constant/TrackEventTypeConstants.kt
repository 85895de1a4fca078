package com.zalreren.pethelper.constant

/**
 * 埋点事件：哪些页面（TrackPageConstants 的页面码 "1".."82"）上报曝光、上报停留时长。
 * Every page that reports a page code is tracked for both.
 */
object TrackEventTypeConstants {

    private val TRACKED_PAGES: List<String> = (1..82).map { it.toString() }

    val EXPOSURE_PAGES: List<String> = TRACKED_PAGES

    val DURATION_PAGES: List<String> = TRACKED_PAGES
}
