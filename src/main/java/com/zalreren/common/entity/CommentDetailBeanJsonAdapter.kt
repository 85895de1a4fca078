/*
 * Reads and writes CommentDetailBean as a JSON object with Moshi. fromJson walks the object key by
 * key and matches names against the options table. It decodes each value with a shared String, Int
 * or Long adapter into a local variable, and clears a bit in mask0 for each of the three
 * properties that have defaults. After the object closes, the mask picks how to build the result:
 * with all three present it calls the constructor directly, otherwise it calls the Kotlin defaults
 * constructor by reflection, cached in constructorRef. toJson writes all 25 properties back under
 * the same keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter fields below are initialised.
 */
class CommentDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentDetailBean>() {
    /**
     * A key's position here is the index selectName returns and the when branch that handles it,
     * so inserting a key shifts every later index and the branches must be renumbered to match.
     * Index 1, subjectInformationName, fills the isCreator property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commentContent", "subjectInformationName", "subjectInformationCategoryType", "commentReward", "webUrl", "rewardCount", "commentId", "commentPostId", "commentPostTitle", "commentPostType", "commentStatus", "commentUserAvatar", "commentUserId", "commentUserNickname", "isPublisher", "ifollowed", "growthValue", "createTime", "isDeleted", "replyCount", "iupvoted", "commentUpvoteCount", "commentViews", "updateTime", "commentChosen")

    /**
     * One String adapter serves all 20 String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentContent")

    /**
     * Shared by the four Int properties: commentReward, commentStatus, growthValue and
     * commentChosen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentReward")

    /**
     * Used only for rewardCount, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "rewardCount")

    @Volatile
    private var constructorRef: Constructor<CommentDetailBean>? = null

    /**
     * Capacity 39 is the exact result length: 21 prefix characters, 17 for CommentDetailBean and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentDetailBean").append(')') }

    /**
     * A known key holding JSON null throws through Util.unexpectedNull, and an absent property
     * without a default throws through Util.missingProperty. Unknown keys are skipped. If a key
     * repeats, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CommentDetailBean {
        // Each local starts null to mean not seen yet; the required ones are checked only after
        // the whole object has been read.
        var commentContent: String? = null
        var isCreator: String? = null
        var subjectInformationCategoryType: String? = null
        var commentReward: Int? = null
        var webUrl: String? = null
        var rewardCount: Long? = null
        var commentId: String? = null
        var commentPostId: String? = null
        var commentPostTitle: String? = null
        var commentPostType: String? = null
        var commentStatus: Int? = null
        var commentUserAvatar: String? = null
        var commentUserId: String? = null
        var commentUserNickname: String? = null
        var isPublisher: String? = null
        var ifollowed: String? = null
        var growthValue: Int? = null
        var createTime: String? = null
        var isDeleted: String? = null
        var replyCount: String? = null
        var iupvoted: String? = null
        var commentUpvoteCount: String? = null
        var commentViews: String? = null
        var updateTime: String? = null
        // commentChosen starts at 0, not null, because it is always passed to a primitive int
        // parameter of the reflective constructor, and reflection cannot unbox null there. When
        // the key is absent its mask bit stays set, so this 0 is replaced by the default.
        var commentChosen: Int? = 0
        // A set bit i means parameter i takes its Kotlin default. Every bit starts set, and only
        // isCreator (bit 1), subjectInformationCategoryType (bit 2) and commentChosen (bit 24)
        // clear theirs when read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // commentContent has no default, so its branch clears no mask bit; its absence
                    // is caught after the loop by Util.missingProperty.
                    commentContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentContent", "commentContent", reader)
                }
                1 -> {
                    // The JSON key subjectInformationName lands in isCreator, and the error names
                    // both. Clearing bit 1 with 0xfffffffd marks that its default is not needed.
                    isCreator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreator", "subjectInformationName", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // Bit 2, cleared with 0xfffffffb, records that subjectInformationCategoryType was
                // read.
                2 -> {
                    subjectInformationCategoryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectInformationCategoryType", "subjectInformationCategoryType", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A value the Int adapter cannot read as an Int makes the whole read fail.
                    commentReward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentReward", "commentReward", reader)
                }
                4 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl", reader)
                }
                5 -> {
                    // Unlike the Int commentReward, rewardCount is a Long, so counts past the Int
                    // range still decode.
                    rewardCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardCount", "rewardCount", reader)
                }
                6 -> {
                    commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "commentId", reader)
                }
                7 -> {
                    commentPostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostId", "commentPostId", reader)
                }
                8 -> {
                    commentPostTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostTitle", "commentPostTitle", reader)
                }
                9 -> {
                    commentPostType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostType", "commentPostType", reader)
                }
                10 -> {
                    commentStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentStatus", "commentStatus", reader)
                }
                11 -> {
                    commentUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserAvatar", "commentUserAvatar", reader)
                }
                12 -> {
                    commentUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserId", "commentUserId", reader)
                }
                13 -> {
                    commentUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserNickname", "commentUserNickname", reader)
                }
                14 -> {
                    isPublisher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublisher", "isPublisher", reader)
                }
                15 -> {
                    ifollowed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ifollowed", "ifollowed", reader)
                }
                16 -> {
                    growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
                }
                17 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                }
                18 -> {
                    isDeleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                }
                19 -> {
                    replyCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount", "replyCount", reader)
                }
                20 -> {
                    iupvoted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iupvoted", "iupvoted", reader)
                }
                21 -> {
                    commentUpvoteCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUpvoteCount", "commentUpvoteCount", reader)
                }
                22 -> {
                    commentViews = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentViews", "commentViews", reader)
                }
                23 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                }
                24 -> {
                    // 0xfeffffff is all ones except 1 shl 24 = 0x01000000, the bit of parameter
                    // 24, commentChosen.
                    commentChosen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentChosen", "commentChosen", reader)
                    // $mask = $mask and (1 shl 24).inv()
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; a malformed tail throws here before any object is built.
        reader.endObject()
        // 0xfefffff9 is -1 with bits 1, 2 and 24 cleared, so this branch runs only when all three
        // defaulted keys were read. That also proves those locals are non-null, so the as casts
        // below cannot fail. For example, a body without commentChosen leaves mask0 at 0xfffffff9
        // and goes to the reflective branch.
        if (mask0 == 0xfefffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentDetailBean(
                commentContent = commentContent ?: throw Util.missingProperty("commentContent", "commentContent", reader),
                isCreator = isCreator as String,
                subjectInformationCategoryType = subjectInformationCategoryType as String,
                commentReward = commentReward ?: throw Util.missingProperty("commentReward", "commentReward", reader),
                webUrl = webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
                rewardCount = rewardCount ?: throw Util.missingProperty("rewardCount", "rewardCount", reader),
                commentId = commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
                commentPostId = commentPostId ?: throw Util.missingProperty("commentPostId", "commentPostId", reader),
                commentPostTitle = commentPostTitle ?: throw Util.missingProperty("commentPostTitle", "commentPostTitle", reader),
                commentPostType = commentPostType ?: throw Util.missingProperty("commentPostType", "commentPostType", reader),
                commentStatus = commentStatus ?: throw Util.missingProperty("commentStatus", "commentStatus", reader),
                commentUserAvatar = commentUserAvatar ?: throw Util.missingProperty("commentUserAvatar", "commentUserAvatar", reader),
                commentUserId = commentUserId ?: throw Util.missingProperty("commentUserId", "commentUserId", reader),
                commentUserNickname = commentUserNickname ?: throw Util.missingProperty("commentUserNickname", "commentUserNickname", reader),
                isPublisher = isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
                ifollowed = ifollowed ?: throw Util.missingProperty("ifollowed", "ifollowed", reader),
                growthValue = growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
                replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
                iupvoted = iupvoted ?: throw Util.missingProperty("iupvoted", "iupvoted", reader),
                commentUpvoteCount = commentUpvoteCount ?: throw Util.missingProperty("commentUpvoteCount", "commentUpvoteCount", reader),
                commentViews = commentViews ?: throw Util.missingProperty("commentViews", "commentViews", reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                commentChosen = commentChosen as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentDetailBean> = this.constructorRef ?: CommentDetailBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the 25 constructor parameters in order, then mask0 and a null
            // marker, matching the types passed to getDeclaredConstructor above; a mismatch there
            // throws NoSuchMethodException. isCreator and subjectInformationCategoryType may be
            // null here, and the constructor replaces them with their defaults because their bits
            // are still set.
            return localConstructor.newInstance(
                commentContent ?: throw Util.missingProperty("commentContent", "commentContent", reader),
                isCreator,
                subjectInformationCategoryType,
                commentReward ?: throw Util.missingProperty("commentReward", "commentReward", reader),
                webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
                rewardCount ?: throw Util.missingProperty("rewardCount", "rewardCount", reader),
                commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
                commentPostId ?: throw Util.missingProperty("commentPostId", "commentPostId", reader),
                commentPostTitle ?: throw Util.missingProperty("commentPostTitle", "commentPostTitle", reader),
                commentPostType ?: throw Util.missingProperty("commentPostType", "commentPostType", reader),
                commentStatus ?: throw Util.missingProperty("commentStatus", "commentStatus", reader),
                commentUserAvatar ?: throw Util.missingProperty("commentUserAvatar", "commentUserAvatar", reader),
                commentUserId ?: throw Util.missingProperty("commentUserId", "commentUserId", reader),
                commentUserNickname ?: throw Util.missingProperty("commentUserNickname", "commentUserNickname", reader),
                isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
                ifollowed ?: throw Util.missingProperty("ifollowed", "ifollowed", reader),
                growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
                createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
                replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
                iupvoted ?: throw Util.missingProperty("iupvoted", "iupvoted", reader),
                commentUpvoteCount ?: throw Util.missingProperty("commentUpvoteCount", "commentUpvoteCount", reader),
                commentViews ?: throw Util.missingProperty("commentViews", "commentViews", reader),
                updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                commentChosen,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property, defaulted or not, so the output always holds all 25 keys in options
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: CommentDetailBean?) {
        // A null value is refused; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentContent")
        stringAdapter.toJson(writer, value_.commentContent)
        // isCreator goes out under subjectInformationName, the key fromJson reads it from, so a
        // round trip keeps it.
        writer.name("subjectInformationName")
        stringAdapter.toJson(writer, value_.isCreator)
        writer.name("subjectInformationCategoryType")
        stringAdapter.toJson(writer, value_.subjectInformationCategoryType)
        writer.name("commentReward")
        intAdapter.toJson(writer, value_.commentReward)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("rewardCount")
        longAdapter.toJson(writer, value_.rewardCount)
        writer.name("commentId")
        stringAdapter.toJson(writer, value_.commentId)
        writer.name("commentPostId")
        stringAdapter.toJson(writer, value_.commentPostId)
        writer.name("commentPostTitle")
        stringAdapter.toJson(writer, value_.commentPostTitle)
        writer.name("commentPostType")
        stringAdapter.toJson(writer, value_.commentPostType)
        writer.name("commentStatus")
        intAdapter.toJson(writer, value_.commentStatus)
        writer.name("commentUserAvatar")
        stringAdapter.toJson(writer, value_.commentUserAvatar)
        writer.name("commentUserId")
        stringAdapter.toJson(writer, value_.commentUserId)
        writer.name("commentUserNickname")
        stringAdapter.toJson(writer, value_.commentUserNickname)
        writer.name("isPublisher")
        stringAdapter.toJson(writer, value_.isPublisher)
        writer.name("ifollowed")
        stringAdapter.toJson(writer, value_.ifollowed)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("replyCount")
        stringAdapter.toJson(writer, value_.replyCount)
        writer.name("iupvoted")
        stringAdapter.toJson(writer, value_.iupvoted)
        writer.name("commentUpvoteCount")
        stringAdapter.toJson(writer, value_.commentUpvoteCount)
        writer.name("commentViews")
        stringAdapter.toJson(writer, value_.commentViews)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("commentChosen")
        intAdapter.toJson(writer, value_.commentChosen)
        writer.endObject()
    }
}
