/*
 * Reads and writes DetailBean as a JSON object with Moshi. All 40 properties have defaults, so
 * fromJson records which keys it saw in two bit masks: mask0 covers the first 32 parameters and
 * mask1 the remaining 8. Strings, Ints and Longs go through shared scalar adapters, while
 * featurePostVos and tags go through list adapters that Moshi builds for FeaturePost and TagBean.
 * When every key was present the constructor is called directly. Otherwise the Kotlin defaults
 * constructor, found once by reflection and kept in constructorRef, fills in the missing values.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter fields below are initialised, including the
 * list element adapters.
 */
class DetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailBean>() {
    /**
     * A key's position here is the index selectName returns, the when branch that handles it, and
     * the parameter's mask bit. Indices 0 to 31 use that bit of mask0, and 32 to 39 use bit index
     * minus 32 of mask1. For example, tags at index 39 is bit 7 of mask1. subjectInformationName
     * at index 22 fills isCreator.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "isDeleted", "postCommentCount", "postContent", "postFavoriteCount", "postId", "postGroupId", "postGroupName", "postImage", "postPageViews", "postPetId", "postTagId", "postTitle", "postTopicId", "postType", "postUpvoteCount", "postUserAvatar", "postUserId", "postUserNickname", "topicTitle", "postWebUrl", "updateTime", "subjectInformationName", "ifollowed", "ifavorited", "iupvoted", "localUrl", "postVid", "postContentType", "postLatitude", "postLongitude", "postPoi", "postSource", "postUserProfile", "growthValue", "postPublisher", "featurePostVos", "postStatus", "postAuditStatus", "tags")

    /**
     * One String adapter serves all 32 String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * Serves isDeleted, growthValue and postStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isDeleted")

    /**
     * Serves postCommentCount, postPageViews and postUpvoteCount. postFavoriteCount is a String
     * and goes through stringAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "postCommentCount")

    /**
     * Built from the parameterized type MutableList of DetailBean.FeaturePost, so Moshi resolves
     * the FeaturePost element adapter and decodes the array item by item.
     */
    private val mutableListOfFeaturePostAdapter: JsonAdapter<MutableList<DetailBean.FeaturePost>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, DetailBean.FeaturePost::class.java), emptySet(), "featurePostVos")

    /**
     * Same pattern for the tags array of TagBean elements.
     */
    private val mutableListOfTagBeanAdapter: JsonAdapter<MutableList<TagBean>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, TagBean::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<DetailBean>? = null

    /**
     * Capacity 32 is the exact length: 21 prefix characters, 10 for DetailBean and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DetailBean").append(')') }

    /**
     * A known key holding JSON null throws Util.unexpectedNull, naming the property and its key.
     * Unknown keys are skipped, and an absent key is never an error here because each property
     * falls back to its default. A repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): DetailBean {
        // null marks a reference-typed property not yet seen. The reflective constructor accepts
        // null for these and substitutes the default whenever the property's mask bit is still
        // set.
        var createTime: String? = null
        // The six primitive-typed properties start at 0 instead of null, since newInstance cannot
        // pass null to an int or long parameter. These are isDeleted, postCommentCount,
        // postPageViews, postUpvoteCount, growthValue and postStatus. When a key is absent, this 0
        // is replaced by the default.
        var isDeleted: Int? = 0
        var postCommentCount: Long? = 0L
        var postContent: String? = null
        var postFavoriteCount: String? = null
        var postId: String? = null
        var postGroupId: String? = null
        var postGroupName: String? = null
        var postImage: String? = null
        var postPageViews: Long? = 0L
        var postPetId: String? = null
        var postTagId: String? = null
        var postTitle: String? = null
        var postTopicId: String? = null
        var postType: String? = null
        var postUpvoteCount: Long? = 0L
        var postUserAvatar: String? = null
        var postUserId: String? = null
        var postUserNickname: String? = null
        var topicTitle: String? = null
        var postWebUrl: String? = null
        var updateTime: String? = null
        var isCreator: String? = null
        var ifollowed: String? = null
        var ifavorited: String? = null
        var iupvoted: String? = null
        var localUrl: String? = null
        var postVid: String? = null
        var postContentType: String? = null
        var postLatitude: String? = null
        var postLongitude: String? = null
        var postPoi: String? = null
        var postSource: String? = null
        var postUserProfile: String? = null
        var growthValue: Int? = 0
        var postPublisher: String? = null
        // Both lists stay null when their key is absent; an empty JSON array yields an empty list
        // instead.
        var featurePostVos: MutableList<DetailBean.FeaturePost>? = null
        var postStatus: Int? = 0
        var postAuditStatus: String? = null
        var tags: MutableList<TagBean>? = null
        // A set bit means use the default. Each branch clears only its own bit, so after the loop
        // a set bit in mask0 marks a missing key among indices 0 to 31.
        var mask0 = -1
        // Bits 0 to 7 play the same role for indices 32 to 39. Bits 8 to 31 belong to no parameter
        // and stay set, which the final test expects.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a key not in options, and the -1 branch skips it.
            when (reader.selectName(options)) {
                0 -> {
                    // Each mask constant is -1 with one bit cleared; index 0 clears 0x1, leaving
                    // 0xfffffffe.
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    postCommentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCommentCount", "postCommentCount", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    postContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postContent", "postContent", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    postFavoriteCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postFavoriteCount", "postFavoriteCount", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    postGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postGroupId", "postGroupId", reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    postGroupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postGroupName", "postGroupName", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    postImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postImage", "postImage", reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    postPageViews = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPageViews", "postPageViews", reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    postPetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPetId", "postPetId", reader)
                    // $mask = $mask and (1 shl 10).inv()
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    postTagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTagId", "postTagId", reader)
                    // $mask = $mask and (1 shl 11).inv()
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    postTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTitle", "postTitle", reader)
                    // $mask = $mask and (1 shl 12).inv()
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    postTopicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postTopicId", "postTopicId", reader)
                    // $mask = $mask and (1 shl 13).inv()
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    postType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "postType", reader)
                    // $mask = $mask and (1 shl 14).inv()
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    postUpvoteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUpvoteCount", "postUpvoteCount", reader)
                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    postUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserAvatar", "postUserAvatar", reader)
                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    postUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserId", "postUserId", reader)
                    // $mask = $mask and (1 shl 17).inv()
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    postUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserNickname", "postUserNickname", reader)
                    // $mask = $mask and (1 shl 18).inv()
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    topicTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTitle", "topicTitle", reader)
                    // $mask = $mask and (1 shl 19).inv()
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    postWebUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postWebUrl", "postWebUrl", reader)
                    // $mask = $mask and (1 shl 20).inv()
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    // $mask = $mask and (1 shl 21).inv()
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // Reads the subjectInformationName key into isCreator, and toJson writes it
                    // back under that same key.
                    isCreator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreator", "subjectInformationName", reader)
                    // $mask = $mask and (1 shl 22).inv()
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    ifollowed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ifollowed", "ifollowed", reader)
                    // $mask = $mask and (1 shl 23).inv()
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    ifavorited = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ifavorited", "ifavorited", reader)
                    // $mask = $mask and (1 shl 24).inv()
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    iupvoted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iupvoted", "iupvoted", reader)
                    // $mask = $mask and (1 shl 25).inv()
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    localUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localUrl", "localUrl", reader)
                    // $mask = $mask and (1 shl 26).inv()
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    postVid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postVid", "postVid", reader)
                    // $mask = $mask and (1 shl 27).inv()
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    postContentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postContentType", "postContentType", reader)
                    // $mask = $mask and (1 shl 28).inv()
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    postLatitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postLatitude", "postLatitude", reader)
                    // $mask = $mask and (1 shl 29).inv()
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    postLongitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postLongitude", "postLongitude", reader)
                    // $mask = $mask and (1 shl 30).inv()
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                // Index 31 clears the sign bit: 0x7fffffff keeps every bit except 1 shl 31, the
                // last flag mask0 can hold.
                31 -> {
                    postPoi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPoi", "postPoi", reader)
                    // $mask = $mask and (1 shl 31).inv()
                    mask0 = mask0 and 0x7fffffff.toInt()
                }
                // From index 32 the bits restart at 0 in mask1, since one Int holds only 32 flags.
                32 -> {
                    postSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postSource", "postSource", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    postUserProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUserProfile", "postUserProfile", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    postPublisher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postPublisher", "postPublisher", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    // A JSON null for the whole list throws; checking the elements is left to the
                    // list adapter.
                    featurePostVos = mutableListOfFeaturePostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featurePostVos", "featurePostVos", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    postStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postStatus", "postStatus", reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    postAuditStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postAuditStatus", "postAuditStatus", reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    tags = mutableListOfTagBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Throws if the object is not properly closed, before any DetailBean is built.
        reader.endObject()
        // mask0 of 0 means all of the first 32 keys were read. mask1 of 0xffffff00 means keys 32
        // to 39 were read, with the unused high bits still set. Only then is every local proven
        // non-null, so the as casts below cannot fail. For example, a body lacking tags leaves
        // mask1 at 0xffffff80 and takes the reflective branch.
        if (mask0 == 0x00000000.toInt() && mask1 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DetailBean(
                createTime = createTime as String,
                isDeleted = isDeleted as Int,
                postCommentCount = postCommentCount as Long,
                postContent = postContent as String,
                postFavoriteCount = postFavoriteCount as String,
                postId = postId as String,
                postGroupId = postGroupId as String,
                postGroupName = postGroupName as String,
                postImage = postImage as String,
                postPageViews = postPageViews as Long,
                postPetId = postPetId as String,
                postTagId = postTagId as String,
                postTitle = postTitle as String,
                postTopicId = postTopicId as String,
                postType = postType as String,
                postUpvoteCount = postUpvoteCount as Long,
                postUserAvatar = postUserAvatar as String,
                postUserId = postUserId as String,
                postUserNickname = postUserNickname as String,
                topicTitle = topicTitle as String,
                postWebUrl = postWebUrl as String,
                updateTime = updateTime as String,
                isCreator = isCreator as String,
                ifollowed = ifollowed as String,
                ifavorited = ifavorited as String,
                iupvoted = iupvoted as String,
                localUrl = localUrl as String,
                postVid = postVid as String,
                postContentType = postContentType as String,
                postLatitude = postLatitude as String,
                postLongitude = postLongitude as String,
                postPoi = postPoi as String,
                postSource = postSource as String,
                postUserProfile = postUserProfile as String,
                growthValue = growthValue as Int,
                postPublisher = postPublisher as String,
                featurePostVos = featurePostVos as MutableList<DetailBean.FeaturePost>,
                postStatus = postStatus as Int,
                postAuditStatus = postAuditStatus as String,
                tags = tags as MutableList<TagBean>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DetailBean> = this.constructorRef ?: DetailBean::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes all 40 values in parameter order, then mask0, mask1 and a null marker,
            // matching the 43 types given to getDeclaredConstructor. Any change to DetailBean's
            // parameters must be mirrored in both lists. The nulls and placeholder zeros here are
            // replaced by defaults wherever the mask bit is set.
            return localConstructor.newInstance(
                createTime,
                isDeleted,
                postCommentCount,
                postContent,
                postFavoriteCount,
                postId,
                postGroupId,
                postGroupName,
                postImage,
                postPageViews,
                postPetId,
                postTagId,
                postTitle,
                postTopicId,
                postType,
                postUpvoteCount,
                postUserAvatar,
                postUserId,
                postUserNickname,
                topicTitle,
                postWebUrl,
                updateTime,
                isCreator,
                ifollowed,
                ifavorited,
                iupvoted,
                localUrl,
                postVid,
                postContentType,
                postLatitude,
                postLongitude,
                postPoi,
                postSource,
                postUserProfile,
                growthValue,
                postPublisher,
                featurePostVos,
                postStatus,
                postAuditStatus,
                tags,
                mask0,
                mask1,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Emits every property, defaulted or not, so each written object carries all 40 keys in
     * options order and reads back through the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value_: DetailBean?) {
        // Null is refused; callers needing JSON null wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("isDeleted")
        intAdapter.toJson(writer, value_.isDeleted)
        writer.name("postCommentCount")
        longAdapter.toJson(writer, value_.postCommentCount)
        writer.name("postContent")
        stringAdapter.toJson(writer, value_.postContent)
        writer.name("postFavoriteCount")
        stringAdapter.toJson(writer, value_.postFavoriteCount)
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("postGroupId")
        stringAdapter.toJson(writer, value_.postGroupId)
        writer.name("postGroupName")
        stringAdapter.toJson(writer, value_.postGroupName)
        writer.name("postImage")
        stringAdapter.toJson(writer, value_.postImage)
        writer.name("postPageViews")
        longAdapter.toJson(writer, value_.postPageViews)
        writer.name("postPetId")
        stringAdapter.toJson(writer, value_.postPetId)
        writer.name("postTagId")
        stringAdapter.toJson(writer, value_.postTagId)
        writer.name("postTitle")
        stringAdapter.toJson(writer, value_.postTitle)
        writer.name("postTopicId")
        stringAdapter.toJson(writer, value_.postTopicId)
        writer.name("postType")
        stringAdapter.toJson(writer, value_.postType)
        writer.name("postUpvoteCount")
        longAdapter.toJson(writer, value_.postUpvoteCount)
        writer.name("postUserAvatar")
        stringAdapter.toJson(writer, value_.postUserAvatar)
        writer.name("postUserId")
        stringAdapter.toJson(writer, value_.postUserId)
        writer.name("postUserNickname")
        stringAdapter.toJson(writer, value_.postUserNickname)
        writer.name("topicTitle")
        stringAdapter.toJson(writer, value_.topicTitle)
        writer.name("postWebUrl")
        stringAdapter.toJson(writer, value_.postWebUrl)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        // isCreator is written under subjectInformationName, the key fromJson reads it from.
        writer.name("subjectInformationName")
        stringAdapter.toJson(writer, value_.isCreator)
        writer.name("ifollowed")
        stringAdapter.toJson(writer, value_.ifollowed)
        writer.name("ifavorited")
        stringAdapter.toJson(writer, value_.ifavorited)
        writer.name("iupvoted")
        stringAdapter.toJson(writer, value_.iupvoted)
        writer.name("localUrl")
        stringAdapter.toJson(writer, value_.localUrl)
        writer.name("postVid")
        stringAdapter.toJson(writer, value_.postVid)
        writer.name("postContentType")
        stringAdapter.toJson(writer, value_.postContentType)
        writer.name("postLatitude")
        stringAdapter.toJson(writer, value_.postLatitude)
        writer.name("postLongitude")
        stringAdapter.toJson(writer, value_.postLongitude)
        writer.name("postPoi")
        stringAdapter.toJson(writer, value_.postPoi)
        writer.name("postSource")
        stringAdapter.toJson(writer, value_.postSource)
        writer.name("postUserProfile")
        stringAdapter.toJson(writer, value_.postUserProfile)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("postPublisher")
        stringAdapter.toJson(writer, value_.postPublisher)
        writer.name("featurePostVos")
        // Delegates to the list adapter, which writes a JSON array of FeaturePost objects.
        mutableListOfFeaturePostAdapter.toJson(writer, value_.featurePostVos)
        writer.name("postStatus")
        intAdapter.toJson(writer, value_.postStatus)
        writer.name("postAuditStatus")
        stringAdapter.toJson(writer, value_.postAuditStatus)
        writer.name("tags")
        mutableListOfTagBeanAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
