/*
 * Holds one comment on an article as Moshi reads it from JSON, along with its post, its author and
 * a nested list of replies. Most flags and counts are strings such as "0", not booleans or
 * numbers. Only iupvoted and commentUpvoteCount are var, so an upvote can update a parsed instance
 * in place.
 */
package com.zalreren.common.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.util.TimeUtil

/**
 * The generated adapter fills any absent key from its default, so createTime and updateTime take
 * the current time at parse. isPublisher has no default, so JSON without it fails to parse.
 * isCreator reads the JSON key subjectInformationName.
 */
@JsonClass(generateAdapter = true)
data class ArticleCommentBean(

    // 评论的内容
    val commentContent: String = "",
    // 评论的编号
    val commentId: String = "",
    // 评论所在的文章编号
    val commentPostId: String = "",
    // 评论所在的文章标题
    val commentPostTitle: String = "",
    // 评论所在的文章类型 MOOD、HOUSEKEEPING
    val commentPostType: String ="",
    // 评论者头像
    val commentUserAvatar: String = "",
    // 评论者编号
    val commentUserId: String = "",
    // 评论者昵称
    val commentUserNickname: String = "",
    // 评论者成长值
    val growthValue: Int = 0,
    // 是否是楼主
    val isPublisher: String,
    // 评论所在的贴子的作者编号
    val commentPostUserId: String = "",
    // 评论所在的帖子的作者昵称
    val commentPostUserNickname: String = "",
    // 评论所在的贴子的作者头像
    val commentPostUserAvatar: String = "",
    // 是否置顶
    val commentIsTop: String = "",
    // 文章类型为百科类型的话，这里会有值
    // 记录那篇文章是百科类型
    @Json(name = "subjectInformationName")
    val isCreator: String = "",
    // 百科文章的类型
    val subjectInformationCategoryType: String = "",
    // 是否采纳
    val commentChosen: Int = 0,
    // 是否隐藏
    val commentStatus: String = "0",
    // 用户是否点过赞
    var iupvoted: String = "0",
    // 有多少人点赞
    var commentUpvoteCount: String = "0",
    // 创建时间
    val createTime: String = TimeUtil.getCurTimeString(),
    // 是否已经隐藏
    val isDeleted: String = "0",
    // 二级评论的数量
    val replyCount: String = "0",
    // 二级评论列表
    val commentReplyList: List<ReplyDetailBean> = emptyList(),
    // 排名等级
    val rankingLevel: Int = 0,
    // 更新时间
    val updateTime: String = TimeUtil.getCurTimeString()
)
