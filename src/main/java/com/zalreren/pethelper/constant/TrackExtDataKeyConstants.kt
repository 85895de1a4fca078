/*
 * Key names for extra tracking data, where each value is the literal key string; for example,
 * POST_ID is postId.
 */
package com.zalreren.pethelper.constant

object TrackExtDataKeyConstants {
    const val ID = "id"
    const val TYPE = "type"
    const val TITLE = "title"
    const val GOODS_ID = "goodsId"
    const val POST_ID = "postId"
    const val POST_USER_ID = "postUserId"
    const val SHARE = "share"
    const val KEYWORD = "keyword"
    const val POSITION = "position"
    const val DURATION = "duration"
    const val TAB_NAME = "tabName"
}
