/*
 * Holds one page of records as Kotlin data classes, with paging counts alongside a list of Record
 * entries; nothing here checks that those counts match the list.
 */
package com.zalreren.information.mine.entity

data class MineCollectBean(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    /**
     * Record equality and hashCode cover every field; postImage is the only var, so reassigning it
     * changes the hash of a record already stored in a hash-based collection.
     */
    data class Record(
        val createTime: String,
        val ifavorited: Int,
        val isDeleted: Int,
        val iupvoted: Int,
        val postCommentCount: Int,
        val postContent: String,
        val postFavoriteCount: Int,
        val postGroupId: String,
        val postId: String,
        var postImage: String,
        val postLatitude: String,
        val postLongitude: String,
        val postPageViews: Int,
        val postPetId: String,
        val postPoi: String,
        val postTagId: String,
        val postTitle: String,
        val postTopicId: String,
        val postTopicTypeId: String,
        val postType: String,
        val postUpvoteCount: Int,
        val postUserAvatar: String,
        val postUserId: String,
        val postUserNickname: String,
        val topicTitle: String,
        val updateTime: String
    )
}
