/*
 * Converts PostDetailBean to and from JSON with Moshi, using one delegate adapter per property
 * type. fromJson matches each key against a fixed name table and decodes the value with the
 * matching delegate into a local. It then clears that property's bit in one of three Int masks.
 * After the object ends, the masks choose how the bean is built. If every key was present, the
 * plain constructor is used. Otherwise a cached reflective call to the Kotlin defaults constructor
 * fills the absent properties with their declared defaults. toJson writes every property back
 * under the same JSON keys and in the same order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up from the given Moshi once, when this adapter is constructed,
 * and is then reused for each read and write. Fields of the same Kotlin type, such as all the
 * String properties, share one delegate.
 */
class PostDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostDetailBean>() {
    /**
     * A key's position in this table is the number selectName returns, and the when branches in
     * fromJson are written against those positions. Inserting or reordering a key here therefore
     * means shifting every later branch and mask bit. The entries are JSON keys, not property
     * names: position 22, postUpvoteCount, fills postLikeCount, and position 46,
     * subjectInformationName, fills isCreator. There are 69 keys, at positions 0 to 68.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("draftBoxId", "createTime", "postCommentCount", "repostCount", "postContent", "postFavoriteCount", "postId", "postImage", "postPoi", "postGroupName", "postLatitude", "postLongitude", "cityCode", "postPageViews", "isDeleted", "postPetId", "postTagId", "localUrl", "postTitle", "postTopicId", "growthValue", "postType", "postUpvoteCount", "postUserAvatar", "postUserId", "postUserNickname", "rankingLevel", "topicTitle", "updateTime", "postStatus", "featurePostVos", "postGroupId", "petId", "petNickname", "petAvatar", "breedName", "petGender", "petBirthday", "ifavorited", "ifollowed", "iupvoted", "upvoteAttitude", "imageWidth", "imageHeight", "isAdoptMarkPost", "year", "subjectInformationName", "subjectInformationCategoryType", "badgeName", "badgeHighlightImage", "postSource", "postPublisher", "postContentType", "postVid", "postAuditStatus", "postWebUrl", "postIsTop", "adoptMarkWeek", "badgeBackgroundColor", "postChosen", "rewardCount", "postReward", "recommendGoodsList", "qaCommentList", "postClassification", "postIsRepost", "repost", "postInsertType", "postInsertList")

    /**
     * Decodes and encodes every String property. The third argument only names a field for Moshi's
     * messages, and the empty set means no qualifier annotations apply.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "draftBoxId")

    /**
     * Long::class.java resolves to the primitive long type, which matches the
     * Long::class.javaPrimitiveType slots in the reflective constructor lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "postCommentCount")

    /**
     * The primitive int delegate, used for every Int property. Keys such as ifavorited and
     * iupvoted must therefore carry values this delegate can read as integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isDeleted")

    /**
     * Types.newParameterizedType builds the runtime type List<PostDetailBean.FeaturePost>, so
     * Moshi supplies a collection adapter that decodes each array element with the FeaturePost
     * adapter.
     */
    private val listOfFeaturePostAdapter: JsonAdapter<List<PostDetailBean.FeaturePost>> = moshi.adapter(Types.newParameterizedType(List::class.java, PostDetailBean.FeaturePost::class.java), emptySet(), "featurePostVos")

    /**
     * Built the same way for the recommendGoodsList array, with element type NoteGoodsBean.
     */
    private val listOfNoteGoodsBeanAdapter: JsonAdapter<List<NoteGoodsBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, NoteGoodsBean::class.java), emptySet(), "recommendGoodsList")

    /**
     * Element type CommentDetailBean, for qaCommentList.
     */
    private val listOfCommentDetailBeanAdapter: JsonAdapter<List<CommentDetailBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommentDetailBean::class.java), emptySet(), "qaCommentList")

    /**
     * The repost key holds a single nested object, so a plain class adapter is enough here and no
     * parameterized type is needed.
     */
    private val repostBeanAdapter: JsonAdapter<RepostBean> = moshi.adapter(RepostBean::class.java, emptySet(), "repost")

    /**
     * Element type PostInsertBean, for the last key, postInsertList.
     */
    private val listOfPostInsertBeanAdapter: JsonAdapter<List<PostInsertBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, PostInsertBean::class.java), emptySet(), "postInsertList")

    @Volatile
    private var constructorRef: Constructor<PostDetailBean>? = null

    /**
     * The capacity 36 matches the finished text: 21 characters for GeneratedJsonAdapter(, 14 for
     * PostDetailBean and 1 for the closing parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PostDetailBean").append(')') }

    /**
     * Reads exactly one JSON object and returns a new bean. Keys may come in any order, and
     * unknown keys are skipped. A key that is present with a JSON null value throws instead of
     * falling back to the default. A key repeated in the object is decoded each time and the last
     * value wins, because clearing a mask bit twice changes nothing.
     */
    override fun fromJson(reader: JsonReader): PostDetailBean {
        // Every local starts as a placeholder. Whether a property was actually read is tracked
        // only by the masks, not by these values, so for an absent key the null or zero here never
        // reaches the bean.
        var draftBoxId: String? = null
        var createTime: String? = null
        // Long and Int locals start at 0 rather than null because the reflective path passes them
        // into primitive long and int parameters. Constructor.newInstance rejects null for a
        // primitive parameter even when the defaults constructor would ignore the value.
        var postCommentCount: Long? = 0L
        var repostCount: Long? = 0L
        var postContent: String? = null
        var postFavoriteCount: Long? = 0L
        var postId: String? = null
        var postImage: String? = null
        var postPoi: String? = null
        var postGroupName: String? = null
        var postLatitude: String? = null
        var postLongitude: String? = null
        var cityCode: String? = null
        var postPageViews: Long? = 0L
        var isDeleted: Int? = 0
        var postPetId: String? = null
        var postTagId: String? = null
        var localUrl: String? = null
        var postTitle: String? = null
        var postTopicId: String? = null
        var growthValue: Int? = 0
        var postType: String? = null
        // Locals carry the property name, not the JSON key: this one is filled from
        // postUpvoteCount. The same holds for petBreedName, isFavorite, isFollow, isLike,
        // isCreator, noteType and isRepost.
        var postLikeCount: Long? = 0L
        var postUserAvatar: String? = null
        var postUserId: String? = null
        var postUserNickname: String? = null
        var rankingLevel: Int? = 0
        var topicTitle: String? = null
        var updateTime: String? = null
        var postStatus: Int? = 0
        // Strings, lists and repost start at null, which their reference-typed constructor slots
        // accept. On the reflective path, a still-set mask bit makes the defaults constructor
        // replace that null with the property's default.
        var featurePostVos: List<PostDetailBean.FeaturePost>? = null
        var postGroupId: String? = null
        var petId: String? = null
        var petNickname: String? = null
        var petAvatar: String? = null
        var petBreedName: String? = null
        var petGender: String? = null
        var petBirthday: String? = null
        var isFavorite: Int? = 0
        var isFollow: Int? = 0
        var isLike: Int? = 0
        var upvoteAttitude: Int? = 0
        var imageWidth: Int? = 0
        var imageHeight: Int? = 0
        var isAdoptMarkPost: Int? = 0
        var year: String? = null
        var isCreator: String? = null
        var subjectInformationCategoryType: String? = null
        var badgeName: String? = null
        var badgeHighlightImage: String? = null
        var postSource: String? = null
        var postPublisher: String? = null
        var postContentType: Int? = 0
        var postVid: String? = null
        var postAuditStatus: String? = null
        var postWebUrl: String? = null
        var postIsTop: Int? = 0
        var adoptMarkWeek: String? = null
        var badgeBackgroundColor: String? = null
        var postChosen: String? = null
        var rewardCount: Long? = 0L
        var postReward: Int? = 0
        var recommendGoodsList: List<NoteGoodsBean>? = null
        var qaCommentList: List<CommentDetailBean>? = null
        var noteType: String? = null
        var isRepost: String? = null
        var repost: RepostBean? = null
        var postInsertType: Int? = 0
        var postInsertList: List<PostInsertBean>? = null
        // There is one bit per constructor parameter, 32 per Int: option position p maps to mask p
        // / 32, bit p % 32. All three masks start at -1, every bit set, which means use the
        // default. Reading a key clears its bit. Example: iupvoted is position 40, so it clears
        // bit 8 of mask1.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Fails if the next token is not the start of an object; the matching endObject follows
        // the loop.
        reader.beginObject()
        // Runs once per name/value pair until the reader reaches the object's closing brace.
        while (reader.hasNext()) {
            // selectName compares the next name against the prepared options table and returns its
            // position, or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // Every branch follows the same pattern. It decodes the value with the
                    // delegate for that property's type. A null result becomes the exception from
                    // Util.unexpectedNull, which names the property and the JSON key. Then the
                    // property's mask bit is cleared. Here draftBoxId, position 0, clears bit 0 of
                    // mask0, leaving 0xfffffffe if nothing else has been read yet.
                    draftBoxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draftBoxId", "draftBoxId", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Counts are read with the primitive long delegate. postCommentCount is
                    // position 2, so mask0 loses bit 2, the value 4 in the lowest hex digit.
                    postCommentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCommentCount", "postCommentCount", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    repostCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repostCount", "repostCount", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    postContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postContent", "postContent", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postFavoriteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postFavoriteCount", "postFavoriteCount", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    postImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postImage", "postImage", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    postPoi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPoi", "postPoi", reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    postGroupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postGroupName", "postGroupName", reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    postLatitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postLatitude", "postLatitude", reader)
                    // $mask = $mask and (1 shl 10).inv()
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    postLongitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postLongitude", "postLongitude", reader)
                    // $mask = $mask and (1 shl 11).inv()
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    // $mask = $mask and (1 shl 12).inv()
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    postPageViews = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPageViews", "postPageViews", reader)
                    // $mask = $mask and (1 shl 13).inv()
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // isDeleted goes through the int delegate, so a number that is not a whole Int
                    // is rejected with an exception rather than truncated.
                    isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                    // $mask = $mask and (1 shl 14).inv()
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    postPetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPetId", "postPetId", reader)
                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    postTagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTagId", "postTagId", reader)
                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    localUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localUrl", "localUrl", reader)
                    // $mask = $mask and (1 shl 17).inv()
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    postTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTitle", "postTitle", reader)
                    // $mask = $mask and (1 shl 18).inv()
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    postTopicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTopicId", "postTopicId", reader)
                    // $mask = $mask and (1 shl 19).inv()
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    // $mask = $mask and (1 shl 20).inv()
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    postType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "postType", reader)
                    // $mask = $mask and (1 shl 21).inv()
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // The JSON key postUpvoteCount fills the property postLikeCount. The error for
                    // a null value names both, property first, so search for either when tracing a
                    // failure.
                    postLikeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postLikeCount", "postUpvoteCount", reader)
                    // $mask = $mask and (1 shl 22).inv()
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    postUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserAvatar", "postUserAvatar", reader)
                    // $mask = $mask and (1 shl 23).inv()
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    postUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserId", "postUserId", reader)
                    // $mask = $mask and (1 shl 24).inv()
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    postUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserNickname", "postUserNickname", reader)
                    // $mask = $mask and (1 shl 25).inv()
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    // $mask = $mask and (1 shl 26).inv()
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    topicTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTitle", "topicTitle", reader)
                    // $mask = $mask and (1 shl 27).inv()
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    // $mask = $mask and (1 shl 28).inv()
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    postStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postStatus", "postStatus", reader)
                    // $mask = $mask and (1 shl 29).inv()
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    // A list key must hold an array. An empty array is accepted, yields an empty
                    // list and still clears the bit, while null throws like any other value.
                    featurePostVos = listOfFeaturePostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featurePostVos", "featurePostVos", reader)
                    // $mask = $mask and (1 shl 30).inv()
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    // postGroupId is position 31, the last bit of mask0, and 0x7fffffff clears the
                    // sign bit. Once all 32 keys from position 0 to 31 have been read, mask0 is
                    // exactly 0.
                    postGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postGroupId", "postGroupId", reader)
                    // $mask = $mask and (1 shl 31).inv()
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                32 -> {
                    // Position 32 starts the second mask at bit 0, since 32 / 32 = 1 and 32 % 32 =
                    // 0. The hex constants therefore repeat the sequence used for mask0.
                    petId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId", "petId", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    petNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petNickname", "petNickname", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    petAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petAvatar", "petAvatar", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    // The JSON key breedName fills petBreedName; toJson writes it back under
                    // breedName.
                    petBreedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBreedName", "breedName", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    petGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petGender", "petGender", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    petBirthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBirthday", "petBirthday", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    // The keys ifavorited, ifollowed and iupvoted fill isFavorite, isFollow and
                    // isLike, each as an Int.
                    isFavorite = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite", "ifavorited", reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    isFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow", "ifollowed", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    isLike = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike", "iupvoted", reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    upvoteAttitude = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteAttitude", "upvoteAttitude", reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    // imageWidth and imageHeight, positions 42 and 43, clear bits 10 and 11 of
                    // mask1, since 42 - 32 = 10.
                    imageWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageWidth", "imageWidth", reader)
                    // $mask = $mask and (1 shl 10).inv()
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    imageHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageHeight", "imageHeight", reader)
                    // $mask = $mask and (1 shl 11).inv()
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    isAdoptMarkPost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdoptMarkPost", "isAdoptMarkPost", reader)
                    // $mask = $mask and (1 shl 12).inv()
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                    // $mask = $mask and (1 shl 13).inv()
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    // The JSON key subjectInformationName fills the property isCreator as a
                    // String, and toJson writes it back under the same key.
                    isCreator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreator", "subjectInformationName", reader)
                    // $mask = $mask and (1 shl 14).inv()
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    subjectInformationCategoryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectInformationCategoryType", "subjectInformationCategoryType", reader)
                    // $mask = $mask and (1 shl 15).inv()
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    badgeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeName", "badgeName", reader)
                    // $mask = $mask and (1 shl 16).inv()
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    badgeHighlightImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeHighlightImage", "badgeHighlightImage", reader)
                    // $mask = $mask and (1 shl 17).inv()
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    postSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postSource", "postSource", reader)
                    // $mask = $mask and (1 shl 18).inv()
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    postPublisher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPublisher", "postPublisher", reader)
                    // $mask = $mask and (1 shl 19).inv()
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    // postContentType is an Int while postType, position 21, is a String. Each
                    // branch's delegate must match the parameter type listed for that position in
                    // the reflective constructor lookup.
                    postContentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postContentType", "postContentType", reader)
                    // $mask = $mask and (1 shl 20).inv()
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    postVid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postVid", "postVid", reader)
                    // $mask = $mask and (1 shl 21).inv()
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    postAuditStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postAuditStatus", "postAuditStatus", reader)
                    // $mask = $mask and (1 shl 22).inv()
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    postWebUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postWebUrl", "postWebUrl", reader)
                    // $mask = $mask and (1 shl 23).inv()
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    // postIsTop is position 56 = 32 + 24, hence bit 24 of mask1 and the constant
                    // 0xfeffffff.
                    postIsTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postIsTop", "postIsTop", reader)
                    // $mask = $mask and (1 shl 24).inv()
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    adoptMarkWeek = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adoptMarkWeek", "adoptMarkWeek", reader)
                    // $mask = $mask and (1 shl 25).inv()
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    badgeBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeBackgroundColor", "badgeBackgroundColor", reader)
                    // $mask = $mask and (1 shl 26).inv()
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    postChosen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postChosen", "postChosen", reader)
                    // $mask = $mask and (1 shl 27).inv()
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    rewardCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardCount", "rewardCount", reader)
                    // $mask = $mask and (1 shl 28).inv()
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                61 -> {
                    postReward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postReward", "postReward", reader)
                    // $mask = $mask and (1 shl 29).inv()
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                62 -> {
                    recommendGoodsList = listOfNoteGoodsBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendGoodsList", "recommendGoodsList", reader)
                    // $mask = $mask and (1 shl 30).inv()
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                63 -> {
                    // qaCommentList is position 63, the last bit of mask1, so once positions 32 to
                    // 63 have all been read, mask1 is 0.
                    qaCommentList = listOfCommentDetailBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaCommentList", "qaCommentList", reader)
                    // $mask = $mask and (1 shl 31).inv()
                    mask1 = mask1 and 0x7fffffff.toInt()
                }
                64 -> {
                    // Position 64 begins mask2, and postClassification fills noteType. Only five
                    // keys, positions 64 to 68, use mask2, so its upper 27 bits are never cleared
                    // and stay set.
                    noteType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteType", "postClassification", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                65 -> {
                    // postIsRepost fills isRepost, which is read as a String.
                    isRepost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRepost", "postIsRepost", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask2 = mask2 and 0xfffffffd.toInt()
                }
                66 -> {
                    // The nested repost object is decoded in full by its own adapter before this
                    // branch clears bit 2 of mask2.
                    repost = repostBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repost", "repost", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask2 = mask2 and 0xfffffffb.toInt()
                }
                67 -> {
                    // postInsertType is an Int at position 67, bit 3 of mask2, separate from the
                    // postInsertList array that follows.
                    postInsertType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postInsertType", "postInsertType", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask2 = mask2 and 0xfffffff7.toInt()
                }
                68 -> {
                    // postInsertList is position 68, bit 4 of mask2. With all five of mask2's keys
                    // read, mask2 is 0xffffffe0, the value the completeness check expects.
                    postInsertList = listOfPostInsertBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postInsertList", "postInsertList", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask2 = mask2 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come first.
                    // skipValue then discards the value, including a whole nested object or array,
                    // which keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for whatever
        // the caller reads next.
        reader.endObject()
        // When every key is present, mask0 and mask1 are 0 and mask2 keeps only its unused upper
        // bits, 0xffffffe0; the casts in the direct call then succeed because each local holds a
        // decoded non-null value. A missing key leaves its bit set and sends construction to the
        // reflective branch. For example, without year (position 45), bit 13 of mask1 stays set,
        // mask1 is 0x00002000, and year gets its default. An empty object {} keeps all three masks
        // at -1, so every property takes its default.
        if (mask0 == 0x00000000.toInt() && mask1 == 0x00000000.toInt() && mask2 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostDetailBean(
                draftBoxId = draftBoxId as String,
                createTime = createTime as String,
                postCommentCount = postCommentCount as Long,
                repostCount = repostCount as Long,
                postContent = postContent as String,
                postFavoriteCount = postFavoriteCount as Long,
                postId = postId as String,
                postImage = postImage as String,
                postPoi = postPoi as String,
                postGroupName = postGroupName as String,
                postLatitude = postLatitude as String,
                postLongitude = postLongitude as String,
                cityCode = cityCode as String,
                postPageViews = postPageViews as Long,
                isDeleted = isDeleted as Int,
                postPetId = postPetId as String,
                postTagId = postTagId as String,
                localUrl = localUrl as String,
                postTitle = postTitle as String,
                postTopicId = postTopicId as String,
                growthValue = growthValue as Int,
                postType = postType as String,
                postLikeCount = postLikeCount as Long,
                postUserAvatar = postUserAvatar as String,
                postUserId = postUserId as String,
                postUserNickname = postUserNickname as String,
                rankingLevel = rankingLevel as Int,
                topicTitle = topicTitle as String,
                updateTime = updateTime as String,
                postStatus = postStatus as Int,
                featurePostVos = featurePostVos as List<PostDetailBean.FeaturePost>,
                postGroupId = postGroupId as String,
                petId = petId as String,
                petNickname = petNickname as String,
                petAvatar = petAvatar as String,
                petBreedName = petBreedName as String,
                petGender = petGender as String,
                petBirthday = petBirthday as String,
                isFavorite = isFavorite as Int,
                isFollow = isFollow as Int,
                isLike = isLike as Int,
                upvoteAttitude = upvoteAttitude as Int,
                imageWidth = imageWidth as Int,
                imageHeight = imageHeight as Int,
                isAdoptMarkPost = isAdoptMarkPost as Int,
                year = year as String,
                isCreator = isCreator as String,
                subjectInformationCategoryType = subjectInformationCategoryType as String,
                badgeName = badgeName as String,
                badgeHighlightImage = badgeHighlightImage as String,
                postSource = postSource as String,
                postPublisher = postPublisher as String,
                postContentType = postContentType as Int,
                postVid = postVid as String,
                postAuditStatus = postAuditStatus as String,
                postWebUrl = postWebUrl as String,
                postIsTop = postIsTop as Int,
                adoptMarkWeek = adoptMarkWeek as String,
                badgeBackgroundColor = badgeBackgroundColor as String,
                postChosen = postChosen as String,
                rewardCount = rewardCount as Long,
                postReward = postReward as Int,
                recommendGoodsList = recommendGoodsList as List<NoteGoodsBean>,
                qaCommentList = qaCommentList as List<CommentDetailBean>,
                noteType = noteType as String,
                isRepost = isRepost as String,
                repost = repost as RepostBean,
                postInsertType = postInsertType as Int,
                postInsertList = postInsertList as List<PostInsertBean>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PostDetailBean> = this.constructorRef ?: PostDetailBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    RepostBean::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments go in declaration order: the 69 property values, then mask0, mask1 and
            // mask2, then null for the DefaultConstructorMarker slot. This order must match the
            // parameter types passed to getDeclaredConstructor. For each set mask bit, the
            // defaults constructor discards the passed placeholder and evaluates that parameter's
            // default, so only keys actually read keep their decoded values. Reflection errors
            // from newInstance propagate to the caller.
            return localConstructor.newInstance(
                draftBoxId,
                createTime,
                postCommentCount,
                repostCount,
                postContent,
                postFavoriteCount,
                postId,
                postImage,
                postPoi,
                postGroupName,
                postLatitude,
                postLongitude,
                cityCode,
                postPageViews,
                isDeleted,
                postPetId,
                postTagId,
                localUrl,
                postTitle,
                postTopicId,
                growthValue,
                postType,
                postLikeCount,
                postUserAvatar,
                postUserId,
                postUserNickname,
                rankingLevel,
                topicTitle,
                updateTime,
                postStatus,
                featurePostVos,
                postGroupId,
                petId,
                petNickname,
                petAvatar,
                petBreedName,
                petGender,
                petBirthday,
                isFavorite,
                isFollow,
                isLike,
                upvoteAttitude,
                imageWidth,
                imageHeight,
                isAdoptMarkPost,
                year,
                isCreator,
                subjectInformationCategoryType,
                badgeName,
                badgeHighlightImage,
                postSource,
                postPublisher,
                postContentType,
                postVid,
                postAuditStatus,
                postWebUrl,
                postIsTop,
                adoptMarkWeek,
                badgeBackgroundColor,
                postChosen,
                rewardCount,
                postReward,
                recommendGoodsList,
                qaCommentList,
                noteType,
                isRepost,
                repost,
                postInsertType,
                postInsertList,
                mask0,
                mask1,
                mask2,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes one JSON object holding every property, each under the key fromJson expects and in
     * the same order as the options table. Output from this method therefore carries all 69 keys.
     */
    override fun toJson(writer: JsonWriter, value_: PostDetailBean?) {
        // A null bean is rejected here. Callers that need null output wrap this adapter with
        // nullSafe(), which writes JSON null itself and never reaches this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object. Every writer.name call after this must be followed by exactly one
        // value, which the delegate's toJson supplies.
        writer.beginObject()
        writer.name("draftBoxId")
        // The String, Long and Int delegates are the same instances fromJson uses, so the JSON
        // types written match what a later read expects.
        stringAdapter.toJson(writer, value_.draftBoxId)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("postCommentCount")
        longAdapter.toJson(writer, value_.postCommentCount)
        writer.name("repostCount")
        longAdapter.toJson(writer, value_.repostCount)
        writer.name("postContent")
        stringAdapter.toJson(writer, value_.postContent)
        writer.name("postFavoriteCount")
        longAdapter.toJson(writer, value_.postFavoriteCount)
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("postImage")
        stringAdapter.toJson(writer, value_.postImage)
        writer.name("postPoi")
        stringAdapter.toJson(writer, value_.postPoi)
        writer.name("postGroupName")
        stringAdapter.toJson(writer, value_.postGroupName)
        writer.name("postLatitude")
        stringAdapter.toJson(writer, value_.postLatitude)
        writer.name("postLongitude")
        stringAdapter.toJson(writer, value_.postLongitude)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("postPageViews")
        longAdapter.toJson(writer, value_.postPageViews)
        writer.name("isDeleted")
        intAdapter.toJson(writer, value_.isDeleted)
        writer.name("postPetId")
        stringAdapter.toJson(writer, value_.postPetId)
        writer.name("postTagId")
        stringAdapter.toJson(writer, value_.postTagId)
        writer.name("localUrl")
        stringAdapter.toJson(writer, value_.localUrl)
        writer.name("postTitle")
        stringAdapter.toJson(writer, value_.postTitle)
        writer.name("postTopicId")
        stringAdapter.toJson(writer, value_.postTopicId)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("postType")
        stringAdapter.toJson(writer, value_.postType)
        // postLikeCount goes out as postUpvoteCount, the reverse of fromJson position 22, so a
        // written bean reads back into the same property.
        writer.name("postUpvoteCount")
        longAdapter.toJson(writer, value_.postLikeCount)
        writer.name("postUserAvatar")
        stringAdapter.toJson(writer, value_.postUserAvatar)
        writer.name("postUserId")
        stringAdapter.toJson(writer, value_.postUserId)
        writer.name("postUserNickname")
        stringAdapter.toJson(writer, value_.postUserNickname)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("topicTitle")
        stringAdapter.toJson(writer, value_.topicTitle)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("postStatus")
        intAdapter.toJson(writer, value_.postStatus)
        writer.name("featurePostVos")
        // Lists are written as JSON arrays, element by element, through the parameterized adapters
        // built in the fields.
        listOfFeaturePostAdapter.toJson(writer, value_.featurePostVos)
        writer.name("postGroupId")
        stringAdapter.toJson(writer, value_.postGroupId)
        writer.name("petId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("petNickname")
        stringAdapter.toJson(writer, value_.petNickname)
        writer.name("petAvatar")
        stringAdapter.toJson(writer, value_.petAvatar)
        // petBreedName is written as breedName, and isFavorite, isFollow and isLike go out as
        // ifavorited, ifollowed and iupvoted, mirroring fromJson positions 35 and 38 to 40.
        writer.name("breedName")
        stringAdapter.toJson(writer, value_.petBreedName)
        writer.name("petGender")
        stringAdapter.toJson(writer, value_.petGender)
        writer.name("petBirthday")
        stringAdapter.toJson(writer, value_.petBirthday)
        writer.name("ifavorited")
        intAdapter.toJson(writer, value_.isFavorite)
        writer.name("ifollowed")
        intAdapter.toJson(writer, value_.isFollow)
        writer.name("iupvoted")
        intAdapter.toJson(writer, value_.isLike)
        writer.name("upvoteAttitude")
        intAdapter.toJson(writer, value_.upvoteAttitude)
        writer.name("imageWidth")
        intAdapter.toJson(writer, value_.imageWidth)
        writer.name("imageHeight")
        intAdapter.toJson(writer, value_.imageHeight)
        writer.name("isAdoptMarkPost")
        intAdapter.toJson(writer, value_.isAdoptMarkPost)
        writer.name("year")
        stringAdapter.toJson(writer, value_.year)
        // isCreator is written under subjectInformationName, reversing fromJson position 46.
        writer.name("subjectInformationName")
        stringAdapter.toJson(writer, value_.isCreator)
        writer.name("subjectInformationCategoryType")
        stringAdapter.toJson(writer, value_.subjectInformationCategoryType)
        writer.name("badgeName")
        stringAdapter.toJson(writer, value_.badgeName)
        writer.name("badgeHighlightImage")
        stringAdapter.toJson(writer, value_.badgeHighlightImage)
        writer.name("postSource")
        stringAdapter.toJson(writer, value_.postSource)
        writer.name("postPublisher")
        stringAdapter.toJson(writer, value_.postPublisher)
        writer.name("postContentType")
        intAdapter.toJson(writer, value_.postContentType)
        writer.name("postVid")
        stringAdapter.toJson(writer, value_.postVid)
        writer.name("postAuditStatus")
        stringAdapter.toJson(writer, value_.postAuditStatus)
        writer.name("postWebUrl")
        stringAdapter.toJson(writer, value_.postWebUrl)
        writer.name("postIsTop")
        intAdapter.toJson(writer, value_.postIsTop)
        writer.name("adoptMarkWeek")
        stringAdapter.toJson(writer, value_.adoptMarkWeek)
        writer.name("badgeBackgroundColor")
        stringAdapter.toJson(writer, value_.badgeBackgroundColor)
        writer.name("postChosen")
        stringAdapter.toJson(writer, value_.postChosen)
        writer.name("rewardCount")
        longAdapter.toJson(writer, value_.rewardCount)
        writer.name("postReward")
        intAdapter.toJson(writer, value_.postReward)
        writer.name("recommendGoodsList")
        listOfNoteGoodsBeanAdapter.toJson(writer, value_.recommendGoodsList)
        writer.name("qaCommentList")
        listOfCommentDetailBeanAdapter.toJson(writer, value_.qaCommentList)
        // noteType and isRepost go out as postClassification and postIsRepost, the keys fromJson
        // reads at positions 64 and 65.
        writer.name("postClassification")
        stringAdapter.toJson(writer, value_.noteType)
        writer.name("postIsRepost")
        stringAdapter.toJson(writer, value_.isRepost)
        writer.name("repost")
        // repost is written as a nested object by repostBeanAdapter, the same delegate fromJson
        // uses, so both directions agree on its shape.
        repostBeanAdapter.toJson(writer, value_.repost)
        writer.name("postInsertType")
        intAdapter.toJson(writer, value_.postInsertType)
        writer.name("postInsertList")
        // postInsertList is the last key written, matching the final option position, 68.
        listOfPostInsertBeanAdapter.toJson(writer, value_.postInsertList)
        // Closes the object opened at the start of this method, balancing the writer's nesting.
        writer.endObject()
    }
}
