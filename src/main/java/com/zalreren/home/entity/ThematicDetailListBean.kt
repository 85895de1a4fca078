/*
 * Holds one page of records plus its paging counters; every field has a default, so either class
 * can be built with no arguments.
 */
package com.zalreren.home.entity

data class ThematicDetailListBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = ArrayList(),
    val size: Int = 0,
    val total: Int = 0
) {

    data class Record(
        val createTime: String = "",
        val featurePostFeatureId: String = "",

        val featurePostId: String = "",
        val featurePostPostId: String = "",
        val featurePostType: String = "",
        val postPageViews: Long = 0,
        val postUpvoteCount: Long = 0,
        val isDeleted: String = "",
        val postContentType: Int = 0,
        var postContent: String = "",
        var postImage: String = "",
        val postTitle: String = "",
        val updateTime: String = "",
    )

}
