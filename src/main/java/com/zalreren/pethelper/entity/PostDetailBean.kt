/*
 * Describes one post as Moshi parses it from JSON, keeping text, media, counts, author, pet,
 * badge, reward and repost data in one data class, with a nested class for feature entries. Every
 * property has a default, so a JSON key that is absent leaves that default in place. The class and
 * its nested type implement Serializable, so Java serialization can write them.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PostDetailBean(
    val draftBoxId: String = "",
    val createTime: String = "",
    var postCommentCount: Long = 0,
    var repostCount: Long = 0,
    val postContent: String = "",
    val postFavoriteCount: Long = 0,
    var postId: String = "",
    var postImage: String = "",
    val postPoi: String = "",
    val postGroupName: String = "",
    val postLatitude: String = "",
    val postLongitude: String = "",
    val cityCode: String = "",
    val postPageViews: Long = 0,
    val isDeleted: Int = 0,
    val postPetId: String = "",
    val postTagId: String = "",//帖子标签id
    var localUrl: String = "",
    var postTitle: String = "",
    val postTopicId: String = "",//帖子话题id
    val growthValue: Int = 0,
    var postType: String = "",//帖子类型, forum:论坛,qa:问答
    @Json(name = "postUpvoteCount")
    var postLikeCount: Long = 0,
    var postUserAvatar: String = "",
    var postUserId: String = "",
    var postUserNickname: String = "",
    var rankingLevel: Int = 0,
    val topicTitle: String = "",
    val updateTime: String = "",
    val postStatus: Int = 1,
    var featurePostVos: List<FeaturePost> = listOf(),
    val postGroupId: String = "",//社群id
    val petId: String = "",//宠物id
    val petNickname: String = "",
    val petAvatar: String = "",
    @Json(name = "breedName")
    val petBreedName: String = "",
    val petGender: String = "",
    val petBirthday: String = "",
    @Json(name = "ifavorited")
    var isFavorite: Int = 0,
    @Json(name = "ifollowed")
    var isFollow: Int = 0,
    @Json(name = "iupvoted")
    var isLike: Int = 0,//是否点过赞
    var upvoteAttitude: Int = 0,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var isAdoptMarkPost: Int = 0,//是否是认养帖 1-是,0-否
    var year: String = "",//帖子发布时间的年份
    @Json(name = "subjectInformationName")
    var isCreator: String = "",
    var subjectInformationCategoryType: String = "",//创作者标识
    var badgeName: String = "",//徽章文案
    var badgeHighlightImage: String = "", //徽章背景图 ,
    val postSource: String = "",//": "影片出处",
    val postPublisher: String = "",//": "影片制作者",
    val postContentType: Int = 0,//": 0=文本帖、1=图文帖、2=视频帖、3=图文视频混合帖 ,
    var postVid: String = "",//": "视频id",
    val postAuditStatus: String = "",//": "视频审核状",
    var postWebUrl: String = "",//": "视频路径",
    var postIsTop: Int = 0,//": "是否置顶",
    var adoptMarkWeek: String = "",//": "标记的星期几，如：周一",
    val badgeBackgroundColor:String = "",//徽章背景色
    val postChosen: String = "",
    val rewardCount: Long = 0,//问答打赏总额
    var postReward: Int = 0,//是否打赏 0=未打赏/1=已打赏
    var recommendGoodsList: List<NoteGoodsBean> = emptyList(),//笔记商品列表
    val qaCommentList:List<CommentDetailBean> = emptyList(),//小区帖子接口里的问答评论
    @Json(name = "postClassification")
    val noteType: String = "",//笔记类型 1-直接分享 2-帖子分享
    @Json(name = "postIsRepost")
    val isRepost: String = "",//是否为转发帖 0否 1是
    val repost: RepostBean = RepostBean(),//转发信息
    var postInsertType: Int = 0,
    val postInsertList:List<PostInsertBean> = emptyList()
): Serializable{
    // Each entry in featurePostVos is one of these, holding a feature name and id that default to
    // empty strings. It implements Serializable so that a serialized post can also write this
    // list.
    @JsonClass(generateAdapter = true)
    data class FeaturePost(
        val featureName: String = "",
        val featurePostFeatureId: String = ""
    ): Serializable
}
