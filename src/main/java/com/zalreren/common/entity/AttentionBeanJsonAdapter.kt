/*
 * Converts AttentionBean objects to and from JSON objects with Moshi, using Int, String, Long,
 * Float and RepostBean adapters that are fetched once from the Moshi instance when the adapter is
 * built. fromJson reads keys in any order, matches each one against a fixed table of 57 names, and
 * records which properties it saw in two 32-bit masks. If every defaulted property arrived, it
 * calls the AttentionBean constructor directly; otherwise it looks up, caches and calls the Kotlin
 * default-arguments constructor through reflection, so absent keys take their declared defaults.
 * toJson writes all 57 properties in table order, and both directions map renamed keys the same
 * way, such as feedFlowObjectId to attId and postUpvoteCount to postLikeCount.
 */
package com.zalreren.common.entity

import com.squareup.moshi.internal.Util
import com.zalreren.pethelper.entity.RepostBean
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter fields below are initialised and is not kept,
 * so each nested adapter is resolved once per AttentionBeanJsonAdapter rather than once per read
 * or write.
 */
internal class AttentionBeanJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<AttentionBean>() {
    @Volatile
    private var constructorRef: Constructor<AttentionBean>? = null

    /**
     * The position of each name here is the index that selectName returns in fromJson, so the when
     * branches, the mask bit numbers and this list must stay in step. For example,
     * "feedFlowObjectId" sits at index 5, which fills attId and clears bit 5 of mask0.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("type", "feedFlowObjectType", "feedFlowId",
            "feedFlowType", "feedFlowTableId", "feedFlowObjectId", "isFollowed",
            "feedFlowSource", "userAvatar", "userNickname", "userProfile",
            "feedFlowObjectUserAvatar", "feedFlowObjectUserNickname", "rankingLevel",
            "followUserRanking", "postTitle", "postContent", "postWebUrl", "postImage",
            "postPageViews", "postCommentCount", "postAuditStatus", "postUpvoteCount",
            "postTopicId", "postTopicTitle", "isUpvoted", "upvoteAttitude", "postPublisher",
            "postContentType", "postIsRepost", "repost", "fosteragePlaceName",
            "fosteragePlaceImage", "fosteragePlacePoi", "fosterTitle", "fosterPetImage",
            "petBirthday", "petBreedName", "petGender", "pairTitle", "pairPetImage", "score",
            "evaluationScore", "evaluationContent", "groupAvatar", "groupName",
            "groupIntroduction", "topicTitle", "followCount", "partNumber", "tagName",
            "commentContent", "createTime", "feedFlowUserId", "replyContent", "updateTime",
            "goodsInfo")

    /**
     * Shared by every Int property; the third argument only names a field for Moshi's error
     * messages, so "type" doesn't limit this adapter to that property.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * One String adapter serves every String property, both when reading and when writing; a JSON
     * null passed through it reaches the unexpectedNull checks in fromJson.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feedFlowId")

    /**
     * Used for postPageViews, postCommentCount and postLikeCount, all of which are Kotlin Long
     * values on the wire.
     */
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "postPageViews")

    /**
     * Delegates the nested "repost" object to whatever adapter Moshi has registered for
     * RepostBean, in both directions.
     */
    private val repostBeanAdapter: com.squareup.moshi.JsonAdapter<RepostBean> =
        moshi.adapter(RepostBean::class.java, emptySet(), "repost")

    /**
     * Serves evaluationScore, the only Float property in the table.
     */
    private val floatAdapter: com.squareup.moshi.JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "evaluationScore")

    /**
     * The capacity 35 is the exact output length: "GeneratedJsonAdapter(" is 21 characters,
     * "AttentionBean" is 13 and ")" is 1, so the builder never grows.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AttentionBean").append(')')
    }

    /**
     * Returns a fully built AttentionBean or throws; it never returns null for a well-formed
     * object. A key present with a JSON null throws unexpectedNull, a missing postUpvoteCount
     * throws missingProperty, and any other missing key falls back to the constructor default.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): AttentionBean {
        // Primitive-typed locals start at 0, 0L or 0f instead of null because
        // Constructor.newInstance cannot unbox null into an int, long or float parameter. For an
        // absent key these starting values are only placeholders, since its mask bit stays set and
        // the default-arguments constructor uses the declared default.
        var type: Int? = 0
        var feedFlowObjectType: Int? = 0
        var feedFlowId: String? = null
        var feedFlowType: Int? = 0
        var feedFlowTableId: String? = null
        // attId is filled from the JSON key "feedFlowObjectId" (table index 5); attUserAvatar and
        // attUserNickname below are likewise filled from "feedFlowObjectUserAvatar" and
        // "feedFlowObjectUserNickname".
        var attId: String? = null
        var isFollowed: Int? = 0
        var feedFlowSource: String? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        var userProfile: String? = null
        var attUserAvatar: String? = null
        var attUserNickname: String? = null
        var rankingLevel: Int? = 0
        var followUserRanking: Int? = 0
        var postTitle: String? = null
        var postContent: String? = null
        var postWebUrl: String? = null
        var postImage: String? = null
        var postPageViews: Long? = 0L
        var postCommentCount: Long? = 0L
        var postAuditStatus: String? = null
        // Unlike the other Long locals, postLikeCount starts as null, because null is how
        // construction later tells that "postUpvoteCount" never arrived; it has no default to fall
        // back on.
        var postLikeCount: Long? = null
        var postTopicId: String? = null
        var postTopicTitle: String? = null
        var isLike: Int? = 0
        var upvoteAttitude: Int? = 0
        var postPublisher: String? = null
        var postContentType: Int? = 0
        var isRepost: String? = null
        var repost: RepostBean? = null
        var fosteragePlaceName: String? = null
        var fosteragePlaceImage: String? = null
        var fosteragePlacePoi: String? = null
        var fosterTitle: String? = null
        var fosterPetImage: String? = null
        var petBirthday: String? = null
        var petBreedName: String? = null
        var petGender: String? = null
        var pairTitle: String? = null
        var pairPetImage: String? = null
        var score: String? = null
        var evaluationScore: Float? = 0f
        var evaluationContent: String? = null
        var groupAvatar: String? = null
        var groupName: String? = null
        var groupIntroduction: String? = null
        var topicTitle: String? = null
        var followCount: Int? = 0
        var partNumber: Int? = 0
        var tagName: String? = null
        var commentContent: String? = null
        var createTime: String? = null
        var feedFlowUserId: String? = null
        var replyContent: String? = null
        var updateTime: String? = null
        var goodsInfo: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Covers table indices 32 to 56, using bit (index − 32), so only bits 0 to 24 can ever be
        // cleared and bits 25 to 31 stay set for the whole read.
        var mask1 = -1
        // Throws if the next token is not the start of an object, so an array or primitive at this
        // position never reaches the key loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or −1 for a name not in the table;
            // the −1 branch skips both the name and its whole value, nested objects included, so
            // unknown keys are dropped. A repeated key is read again and overwrites the earlier
            // value, and its mask bit is simply cleared a second time.
            when (reader.selectName(options)) {
                0 -> {
                    // The elvis throw separates a key sent with an explicit JSON null, which fails
                    // here, from an absent key, which is allowed and falls back to the default;
                    // unexpectedNull reports both the Kotlin property name and the JSON key.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    feedFlowObjectType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedFlowObjectType",
                            "feedFlowObjectType", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    feedFlowId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedFlowId",
                            "feedFlowId", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    feedFlowType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedFlowType",
                            "feedFlowType", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    feedFlowTableId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedFlowTableId",
                            "feedFlowTableId", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // The error reports "attId" as the property and "feedFlowObjectId" as the JSON
                    // key, so a failure message names both sides of the rename.
                    attId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attId",
                            "feedFlowObjectId", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    isFollowed = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFollowed",
                            "isFollowed", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    feedFlowSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedFlowSource",
                            "feedFlowSource", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userAvatar",
                            "userAvatar", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    userNickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userNickname",
                            "userNickname", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    userProfile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userProfile",
                            "userProfile", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    attUserAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attUserAvatar",
                            "feedFlowObjectUserAvatar", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    attUserNickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attUserNickname",
                            "feedFlowObjectUserNickname", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    rankingLevel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rankingLevel",
                            "rankingLevel", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    followUserRanking = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("followUserRanking",
                            "followUserRanking", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    postTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postTitle",
                            "postTitle", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    postContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postContent",
                            "postContent", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    postWebUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postWebUrl",
                            "postWebUrl", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    postImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postImage",
                            "postImage", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    postPageViews = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postPageViews",
                            "postPageViews", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    postCommentCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postCommentCount",
                            "postCommentCount", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    postAuditStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postAuditStatus",
                            "postAuditStatus", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                // This is the only branch that touches no mask: postLikeCount has no default, so
                // bit 22 of mask0 is never cleared and presence is judged only by the variable
                // being non-null.
                22 -> postLikeCount = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postLikeCount",
                        "postUpvoteCount", reader)
                23 -> {
                    postTopicId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postTopicId",
                            "postTopicId", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    postTopicTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postTopicTitle",
                            "postTopicTitle", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    isLike = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLike",
                            "isUpvoted", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    upvoteAttitude = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("upvoteAttitude",
                            "upvoteAttitude", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    postPublisher = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postPublisher",
                            "postPublisher", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    postContentType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postContentType",
                            "postContentType", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    isRepost = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRepost",
                            "postIsRepost", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    repost = repostBeanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repost",
                            "repost", reader)
                    // A nested object here is handed whole to repostBeanAdapter, which must
                    // consume exactly that value so the reader lands on the next key.
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    fosteragePlaceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceName",
                            "fosteragePlaceName", reader)
                    // Index 31 uses the sign bit: 1 shl 31 is Int.MIN_VALUE, and its inverse
                    // 0x7FFFFFFF clears only that bit, which is why mask0 can end as a small
                    // positive value like 0x400000.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    fosteragePlaceImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceImage",
                            "fosteragePlaceImage", reader)
                    // From index 32 onward the bits move to mask1, with bit = index − 32;
                    // fosteragePlaceImage (index 32) clears bit 0 and goodsInfo (index 56) clears
                    // bit 24.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    fosteragePlacePoi = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlacePoi",
                            "fosteragePlacePoi", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    fosterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterTitle",
                            "fosterTitle", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    fosterPetImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterPetImage",
                            "fosterPetImage", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    petBirthday = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("petBirthday",
                            "petBirthday", reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    petBreedName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("petBreedName",
                            "petBreedName", reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    petGender = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("petGender",
                            "petGender", reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    pairTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pairTitle",
                            "pairTitle", reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    pairPetImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pairPetImage",
                            "pairPetImage", reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    score = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score",
                            "score", reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    evaluationScore = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationScore",
                            "evaluationScore", reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    evaluationContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationContent",
                            "evaluationContent", reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    groupAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupAvatar",
                            "groupAvatar", reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    groupName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupName",
                            "groupName", reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    groupIntroduction = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupIntroduction",
                            "groupIntroduction", reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    topicTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("topicTitle",
                            "topicTitle", reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    followCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("followCount",
                            "followCount", reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    partNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partNumber",
                            "partNumber", reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    tagName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tagName",
                            "tagName", reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    commentContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentContent",
                            "commentContent", reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> {
                    createTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime",
                            "createTime", reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }
                53 -> {
                    feedFlowUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedFlowUserId",
                            "feedFlowUserId", reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> {
                    replyContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyContent",
                            "replyContent", reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }
                55 -> {
                    updateTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime",
                            "updateTime", reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }
                56 -> {
                    goodsInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("goodsInfo",
                            "goodsInfo", reader)
                    // goodsInfo is the last table entry, so bit 24 is the highest mask1 bit any
                    // branch clears; a new key appended to options would need bit 25 and a change
                    // to the 0xfe000000 constant below.
                    mask1 = mask1 and (1 shl 24).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace, which lets a caller reading an enclosing array or object
        // continue from the right position.
        reader.endObject()

        // Every defaulted property was present: call the primary constructor directly.
        if (mask0 == 0x400000 && mask1 == 0xfe000000.toInt()) {
            // With every defaulted key present, mask0 keeps only bit 22 (the unused postLikeCount
            // slot), giving 0x400000, and mask1 keeps bits 25 to 31, giving 0xFE000000. If
            // goodsInfo alone were missing, bit 24 would stay set, mask1 would be 0xFF000000, and
            // the reflective branch would run instead. On this path each local was set by a
            // non-null read, so every "as" cast succeeds.
            return AttentionBean(type = type as Int,
                feedFlowObjectType = feedFlowObjectType as Int,
                feedFlowId = feedFlowId as String,
                feedFlowType = feedFlowType as Int,
                feedFlowTableId = feedFlowTableId as String,
                attId = attId as String,
                isFollowed = isFollowed as Int,
                feedFlowSource = feedFlowSource as String,
                userAvatar = userAvatar as String,
                userNickname = userNickname as String,
                userProfile = userProfile as String,
                attUserAvatar = attUserAvatar as String,
                attUserNickname = attUserNickname as String,
                rankingLevel = rankingLevel as Int,
                followUserRanking = followUserRanking as Int,
                postTitle = postTitle as String,
                postContent = postContent as String,
                postWebUrl = postWebUrl as String,
                postImage = postImage as String,
                postPageViews = postPageViews as Long,
                postCommentCount = postCommentCount as Long,
                postAuditStatus = postAuditStatus as String,
                postLikeCount = postLikeCount
                    ?: throw Util.missingProperty("postLikeCount",
                        "postUpvoteCount", reader),
                postTopicId = postTopicId as String,
                postTopicTitle = postTopicTitle as String,
                isLike = isLike as Int,
                upvoteAttitude = upvoteAttitude as Int,
                postPublisher = postPublisher as String,
                postContentType = postContentType as Int,
                isRepost = isRepost as String,
                repost = repost as RepostBean,
                fosteragePlaceName = fosteragePlaceName as String,
                fosteragePlaceImage = fosteragePlaceImage as String,
                fosteragePlacePoi = fosteragePlacePoi as String,
                fosterTitle = fosterTitle as String,
                fosterPetImage = fosterPetImage as String,
                petBirthday = petBirthday as String,
                petBreedName = petBreedName as String,
                petGender = petGender as String,
                pairTitle = pairTitle as String,
                pairPetImage = pairPetImage as String,
                score = score as String,
                evaluationScore = evaluationScore as Float,
                evaluationContent = evaluationContent as String,
                groupAvatar = groupAvatar as String,
                groupName = groupName as String,
                groupIntroduction = groupIntroduction as String,
                topicTitle = topicTitle as String,
                followCount = followCount as Int,
                partNumber = partNumber as Int,
                tagName = tagName as String,
                commentContent = commentContent as String,
                createTime = createTime as String,
                feedFlowUserId = feedFlowUserId as String,
                replyContent = replyContent as String,
                updateTime = updateTime as String,
                goodsInfo = goodsInfo as String
            )
        } else {
            // Some properties are missing: use the synthetic defaults constructor with the masks.
            val localConstructor: Constructor<AttentionBean> = this.constructorRef
                ?: AttentionBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    RepostBean::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Float::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments must match the parameter list passed to getDeclaredConstructor in count,
            // order and type, followed by the two masks and a null for the marker parameter; any
            // mismatch fails only at run time. For example, JSON holding just "type" and
            // "postUpvoteCount" gives mask0 = 0xFFFFFFFE and mask1 = −1, so every property except
            // those two takes its declared default.
            return localConstructor.newInstance(
                type,
                feedFlowObjectType,
                feedFlowId,
                feedFlowType,
                feedFlowTableId,
                attId,
                isFollowed,
                feedFlowSource,
                userAvatar,
                userNickname,
                userProfile,
                attUserAvatar,
                attUserNickname,
                rankingLevel,
                followUserRanking,
                postTitle,
                postContent,
                postWebUrl,
                postImage,
                postPageViews,
                postCommentCount,
                postAuditStatus,
                postLikeCount ?: throw Util.missingProperty("postLikeCount",
                    "postUpvoteCount", reader),
                postTopicId,
                postTopicTitle,
                isLike,
                upvoteAttitude,
                postPublisher,
                postContentType,
                isRepost,
                repost,
                fosteragePlaceName,
                fosteragePlaceImage,
                fosteragePlacePoi,
                fosterTitle,
                fosterPetImage,
                petBirthday,
                petBreedName,
                petGender,
                pairTitle,
                pairPetImage,
                score,
                evaluationScore,
                evaluationContent,
                groupAvatar,
                groupName,
                groupIntroduction,
                topicTitle,
                followCount,
                partNumber,
                tagName,
                commentContent,
                createTime,
                feedFlowUserId,
                replyContent,
                updateTime,
                goodsInfo,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one JSON object whose keys come in the same order as the options table, each value
     * going through the same shared adapter used for reading, so output from here can be read back
     * by fromJson.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AttentionBean?) {
        // A null AttentionBean is refused rather than written as JSON null; wrapping this adapter
        // with nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, including ones still holding their constructor
        // defaults, so the output always carries all 57 keys.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("feedFlowObjectType")
        intAdapter.toJson(writer, value_.feedFlowObjectType)
        writer.name("feedFlowId")
        stringAdapter.toJson(writer, value_.feedFlowId)
        writer.name("feedFlowType")
        intAdapter.toJson(writer, value_.feedFlowType)
        writer.name("feedFlowTableId")
        stringAdapter.toJson(writer, value_.feedFlowTableId)
        // attId goes out under "feedFlowObjectId", the same key fromJson reads it from, so a value
        // written here comes back into the same property.
        writer.name("feedFlowObjectId")
        stringAdapter.toJson(writer, value_.attId)
        writer.name("isFollowed")
        intAdapter.toJson(writer, value_.isFollowed)
        writer.name("feedFlowSource")
        stringAdapter.toJson(writer, value_.feedFlowSource)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("userProfile")
        stringAdapter.toJson(writer, value_.userProfile)
        writer.name("feedFlowObjectUserAvatar")
        stringAdapter.toJson(writer, value_.attUserAvatar)
        writer.name("feedFlowObjectUserNickname")
        stringAdapter.toJson(writer, value_.attUserNickname)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("followUserRanking")
        intAdapter.toJson(writer, value_.followUserRanking)
        writer.name("postTitle")
        stringAdapter.toJson(writer, value_.postTitle)
        writer.name("postContent")
        stringAdapter.toJson(writer, value_.postContent)
        writer.name("postWebUrl")
        stringAdapter.toJson(writer, value_.postWebUrl)
        writer.name("postImage")
        stringAdapter.toJson(writer, value_.postImage)
        writer.name("postPageViews")
        longAdapter.toJson(writer, value_.postPageViews)
        writer.name("postCommentCount")
        longAdapter.toJson(writer, value_.postCommentCount)
        writer.name("postAuditStatus")
        stringAdapter.toJson(writer, value_.postAuditStatus)
        // postLikeCount is written under "postUpvoteCount", matching the only key that fromJson
        // accepts for it; renaming either side alone would make every read fail with
        // missingProperty.
        writer.name("postUpvoteCount")
        longAdapter.toJson(writer, value_.postLikeCount)
        writer.name("postTopicId")
        stringAdapter.toJson(writer, value_.postTopicId)
        writer.name("postTopicTitle")
        stringAdapter.toJson(writer, value_.postTopicTitle)
        writer.name("isUpvoted")
        intAdapter.toJson(writer, value_.isLike)
        writer.name("upvoteAttitude")
        intAdapter.toJson(writer, value_.upvoteAttitude)
        writer.name("postPublisher")
        stringAdapter.toJson(writer, value_.postPublisher)
        writer.name("postContentType")
        intAdapter.toJson(writer, value_.postContentType)
        writer.name("postIsRepost")
        stringAdapter.toJson(writer, value_.isRepost)
        // The nested RepostBean is written by its own adapter as the value of "repost", so its
        // inner keys depend on that adapter, not on this one.
        writer.name("repost")
        repostBeanAdapter.toJson(writer, value_.repost)
        writer.name("fosteragePlaceName")
        stringAdapter.toJson(writer, value_.fosteragePlaceName)
        writer.name("fosteragePlaceImage")
        stringAdapter.toJson(writer, value_.fosteragePlaceImage)
        writer.name("fosteragePlacePoi")
        stringAdapter.toJson(writer, value_.fosteragePlacePoi)
        writer.name("fosterTitle")
        stringAdapter.toJson(writer, value_.fosterTitle)
        writer.name("fosterPetImage")
        stringAdapter.toJson(writer, value_.fosterPetImage)
        writer.name("petBirthday")
        stringAdapter.toJson(writer, value_.petBirthday)
        writer.name("petBreedName")
        stringAdapter.toJson(writer, value_.petBreedName)
        writer.name("petGender")
        stringAdapter.toJson(writer, value_.petGender)
        writer.name("pairTitle")
        stringAdapter.toJson(writer, value_.pairTitle)
        writer.name("pairPetImage")
        stringAdapter.toJson(writer, value_.pairPetImage)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("evaluationScore")
        floatAdapter.toJson(writer, value_.evaluationScore)
        writer.name("evaluationContent")
        stringAdapter.toJson(writer, value_.evaluationContent)
        writer.name("groupAvatar")
        stringAdapter.toJson(writer, value_.groupAvatar)
        writer.name("groupName")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("groupIntroduction")
        stringAdapter.toJson(writer, value_.groupIntroduction)
        writer.name("topicTitle")
        stringAdapter.toJson(writer, value_.topicTitle)
        writer.name("followCount")
        intAdapter.toJson(writer, value_.followCount)
        writer.name("partNumber")
        intAdapter.toJson(writer, value_.partNumber)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("commentContent")
        stringAdapter.toJson(writer, value_.commentContent)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("feedFlowUserId")
        stringAdapter.toJson(writer, value_.feedFlowUserId)
        writer.name("replyContent")
        stringAdapter.toJson(writer, value_.replyContent)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        // goodsInfo is the last key written, mirroring its last place (index 56) in the options
        // table.
        writer.name("goodsInfo")
        stringAdapter.toJson(writer, value_.goodsInfo)
        // Closes the object begun at the top; a nested adapter that left its own value unfinished
        // would make this call fail.
        writer.endObject()
    }
}
