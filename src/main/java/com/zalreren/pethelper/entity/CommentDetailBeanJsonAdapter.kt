/*
 * Converts CommentDetailBean objects to and from JSON objects with Moshi. fromJson reads each of
 * 28 known keys into a local, builds the bean from them, and toJson writes the same 28 keys back.
 * Keys are matched against the shared options table, and each value goes to one of three delegate
 * adapters that the Moshi instance supplies at construction. mask0 records which of the three
 * properties that have constructor defaults were seen. When all three were present the bean's
 * constructor is called directly; otherwise the constructor that fills defaults from a bit mask is
 * found by reflection and cached in constructorRef. The JSON key subjectInformationName is bound
 * to the bean's isCreator property in both directions.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the property initializers below to look up delegates; the
 * adapter keeps no reference to it.
 */
public class CommentDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentDetailBean>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a name here shifts every later branch:
     * commentChosen is index 27 and must keep that index unless branch 27 changes with it. The
     * second entry is the JSON key read into the isCreator property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commentContent",
            "subjectInformationName", "subjectInformationCategoryType", "commentReward", "webUrl",
            "rewardCount", "commentId", "commentPostId", "commentPostTitle", "commentPostType",
            "commentStatus", "rankingLevel", "commentUserAvatar", "commentUserId",
            "commentPostUserId", "commentUserNickname", "isPublisher", "ifollowed", "growthValue",
            "createTime", "isDeleted", "replyCount", "iupvoted", "commentUpvoteCount",
            "commentIsTop", "commentViews", "updateTime", "commentChosen")

    /**
     * One delegate handles every String property in both directions. It is looked up for String
     * with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "commentContent")

    /**
     * Delegate for the Int properties commentReward, commentStatus, rankingLevel, growthValue and
     * commentChosen, looked up by the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "commentReward")

    /**
     * Used only for rewardCount, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "rewardCount")

    /**
     * Holds the defaults-filling constructor after its first reflective lookup, and volatile makes
     * a reference written by one thread visible to others. If two threads race, both look it up
     * and each stores a Constructor for the same signature, so the cache only saves repeated
     * lookups.
     */
    @Volatile
    private var constructorRef: Constructor<CommentDetailBean>? = null

    /**
     * 39 is the initial capacity of the builder and equals the label's length: 21 characters for
     * the prefix, 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentDetailBean").append(')')
    }

    /**
     * A JSON null for any known key throws at once through unexpectedNull. A key that never
     * appears is reported only after the whole object is consumed, and only for properties without
     * a default. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CommentDetailBean {
        // Starts at 0 rather than null so that this local holds a real Int on the reflective path
        // even when the key is absent. The constructor ignores that 0 because bit 27 of the mask
        // stays set.
        var commentChosen: Int? = 0
        reader.beginObject()
        // Every bit starts set. A bit is cleared when the property at the same constructor
        // position is read: bit 1 for subjectInformationName, bit 2 for
        // subjectInformationCategoryType and bit 27 for commentChosen. A bit that is still set at
        // the end tells the defaults constructor to use that parameter's default value.
        var mask0 = -1
        // Each remaining local starts as null, meaning the key has not been seen. An explicit JSON
        // null throws inside the loop, so a null left after the loop can only mean the key was
        // absent.
        var commentReward: Int? = null
        var commentContent: String? = null
        var subjectInformationName: String? = null
        var subjectInformationCategoryType: String? = null
        var rewardCount: Long? = null
        var webUrl: String? = null
        var commentId: String? = null
        var commentPostId: String? = null
        var commentPostTitle: String? = null
        var commentPostType: String? = null
        var commentStatus: Int? = null
        var rankingLevel: Int? = null
        var commentUserAvatar: String? = null
        var commentUserId: String? = null
        var commentPostUserId: String? = null
        var commentUserNickname: String? = null
        var isPublisher: String? = null
        var ifollowed: String? = null
        var growthValue: Int? = null
        var createTime: String? = null
        var isDeleted: String? = null
        var replyCount: String? = null
        var iupvoted: String? = null
        var commentUpvoteCount: String? = null
        var commentIsTop: String? = null
        var commentViews: String? = null
        var updateTime: String? = null
        while (reader.hasNext()) {
            // When the name matches an options entry, selectName consumes it and returns its
            // index. Otherwise it returns -1 and leaves the name in place for skipName.
            when (reader.selectName(options)) {
                0 -> {
                    // This property is required, so no mask bit is touched. If the key is absent,
                    // the missingProperty check after endObject catches it.
                    commentContent = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("commentContent", "commentContent", reader)
                }
                1 -> {
                    subjectInformationName = stringAdapter.fromJson(reader) ?: throw
                            // For a JSON null here, the error names the property isCreator and the
                            // JSON key subjectInformationName.
                            Util.unexpectedNull("isCreator", "subjectInformationName", reader)
                    // 0xfffffffd has only bit 1 clear, so this marks constructor parameter 1 as
                    // supplied. Clearing it again on a repeated key changes nothing.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subjectInformationCategoryType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("subjectInformationCategoryType",
                            "subjectInformationCategoryType", reader)
                    // 0xfffffffb has only bit 2 clear, which marks constructor parameter 2 as
                    // supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    commentReward = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("commentReward", "commentReward", reader)
                }
                4 -> webUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("webUrl", "webUrl", reader)
                // The only branch that uses the Long delegate.
                5 -> rewardCount = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rewardCount", "rewardCount", reader)
                6 -> commentId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentId", "commentId", reader)
                7 -> commentPostId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentPostId", "commentPostId", reader)
                8 -> commentPostTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentPostTitle", "commentPostTitle", reader)
                9 -> commentPostType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentPostType", "commentPostType", reader)
                10 -> commentStatus = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentStatus", "commentStatus", reader)
                11 -> rankingLevel = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                12 -> commentUserAvatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentUserAvatar", "commentUserAvatar", reader)
                13 -> commentUserId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentUserId", "commentUserId", reader)
                14 -> commentPostUserId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentPostUserId", "commentPostUserId", reader)
                15 -> commentUserNickname = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentUserNickname", "commentUserNickname", reader)
                16 -> isPublisher = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPublisher", "isPublisher", reader)
                17 -> ifollowed = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ifollowed", "ifollowed", reader)
                18 -> growthValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("growthValue", "growthValue", reader)
                19 -> createTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createTime", "createTime", reader)
                20 -> isDeleted = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isDeleted", "isDeleted", reader)
                21 -> replyCount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("replyCount", "replyCount", reader)
                22 -> iupvoted = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("iupvoted", "iupvoted", reader)
                23 -> commentUpvoteCount = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentUpvoteCount", "commentUpvoteCount", reader)
                24 -> commentIsTop = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentIsTop", "commentIsTop", reader)
                25 -> commentViews = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentViews", "commentViews", reader)
                26 -> updateTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updateTime", "updateTime", reader)
                27 -> {
                    commentChosen = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("commentChosen", "commentChosen", reader)
                    // Clears bit 27, the position of commentChosen among the 28 constructor
                    // parameters. If bits 1 and 2 were also cleared, mask0 is now 0xf7fffff9.
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any missing-property check, so an absent key is
        // reported only once the whole object has been read.
        reader.endObject()
        // 0xf7fffff9 has every bit set except 1, 2 and 27, which means all three defaultable keys
        // were present. Example: an object with subjectInformationName and commentChosen but
        // without subjectInformationCategoryType gives 0xfffffffd and 0xf7ffffff combined,
        // 0xf7fffffd. That value differs only in bit 2, so the else branch runs.
        if (mask0 == 0xf7fffff9.toInt()) {
            // The mask proves that all three defaultable locals were assigned from non-null reads,
            // so the casts and the !! cannot fail here. Required properties still throw
            // missingProperty when their key was absent.
            return CommentDetailBean(
                commentContent = commentContent ?: throw Util.missingProperty("commentContent", "commentContent", reader),
                isCreator = subjectInformationName as String,
                subjectInformationCategoryType = subjectInformationCategoryType as String,
                commentReward = commentReward ?: throw Util.missingProperty("commentReward", "commentReward", reader),
                webUrl = webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
                rewardCount = rewardCount ?: throw Util.missingProperty("rewardCount", "rewardCount", reader),
                commentId = commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
                commentPostId = commentPostId ?: throw Util.missingProperty("commentPostId", "commentPostId", reader),
                commentPostTitle = commentPostTitle ?: throw Util.missingProperty("commentPostTitle", "commentPostTitle", reader),
                commentPostType = commentPostType ?: throw Util.missingProperty("commentPostType", "commentPostType", reader),
                commentStatus = commentStatus ?: throw Util.missingProperty("commentStatus", "commentStatus", reader),
                rankingLevel = rankingLevel ?: throw Util.missingProperty("rankingLevel", "rankingLevel", reader),
                commentUserAvatar = commentUserAvatar ?: throw Util.missingProperty("commentUserAvatar", "commentUserAvatar", reader),
                commentUserId = commentUserId ?: throw Util.missingProperty("commentUserId", "commentUserId", reader),
                commentPostUserId = commentPostUserId ?: throw Util.missingProperty("commentPostUserId", "commentPostUserId", reader),
                commentUserNickname = commentUserNickname ?: throw Util.missingProperty("commentUserNickname", "commentUserNickname", reader),
                isPublisher = isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
                ifollowed = ifollowed ?: throw Util.missingProperty("ifollowed", "ifollowed", reader),
                growthValue = growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
                replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
                iupvoted = iupvoted ?: throw Util.missingProperty("iupvoted", "iupvoted", reader),
                commentUpvoteCount = commentUpvoteCount ?: throw
                        Util.missingProperty("commentUpvoteCount", "commentUpvoteCount", reader),
                commentIsTop = commentIsTop ?: throw Util.missingProperty("commentIsTop", "commentIsTop",
                        reader),
                commentViews = commentViews ?: throw Util.missingProperty("commentViews", "commentViews",
                        reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                commentChosen = commentChosen!!
            )
        } else {
            // The parameter list is the 28 property types in constructor order, then an Int for
            // the mask, then the marker type that sets this constructor apart from the plain one.
            // Any change to the bean's constructor parameters must be mirrored here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<CommentDetailBean> = this.constructorRef ?:
            CommentDetailBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, String::class.java, java.lang.Long.TYPE,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Integer.TYPE, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the constructor so that later calls skip the reflective lookup.
                        this.constructorRef = it
                    }
            // Arguments follow the order of the lookup above. The three defaultable values are
            // passed as they stand, possibly null or 0, because each one whose mask bit is still
            // set is replaced by its default. The final null fills the marker parameter. Required
            // properties are still checked while the arguments are evaluated, so a missing one
            // throws before any instance is created.
            return localConstructor.newInstance(
                commentContent ?: throw Util.missingProperty("commentContent", "commentContent", reader),
                subjectInformationName,
                subjectInformationCategoryType,
                commentReward ?: throw Util.missingProperty("commentReward", "commentReward", reader),
                webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
                rewardCount ?: throw Util.missingProperty("rewardCount", "rewardCount", reader),
                commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
                commentPostId ?: throw Util.missingProperty("commentPostId", "commentPostId", reader),
                commentPostTitle ?: throw Util.missingProperty("commentPostTitle", "commentPostTitle", reader),
                commentPostType ?: throw Util.missingProperty("commentPostType", "commentPostType", reader),
                commentStatus ?: throw Util.missingProperty("commentStatus", "commentStatus", reader),
                rankingLevel ?: throw Util.missingProperty("rankingLevel", "rankingLevel", reader),
                commentUserAvatar ?: throw Util.missingProperty("commentUserAvatar", "commentUserAvatar",
                        reader),
                commentUserId ?: throw Util.missingProperty("commentUserId", "commentUserId", reader),
                commentPostUserId ?: throw Util.missingProperty("commentPostUserId", "commentPostUserId",
                        reader),
                commentUserNickname ?: throw Util.missingProperty("commentUserNickname",
                        "commentUserNickname", reader),
                isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
                ifollowed ?: throw Util.missingProperty("ifollowed", "ifollowed", reader),
                growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
                createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
                replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
                iupvoted ?: throw Util.missingProperty("iupvoted", "iupvoted", reader),
                commentUpvoteCount ?: throw Util.missingProperty("commentUpvoteCount", "commentUpvoteCount",
                        reader),
                commentIsTop ?: throw Util.missingProperty("commentIsTop", "commentIsTop", reader),
                commentViews ?: throw Util.missingProperty("commentViews", "commentViews", reader),
                updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                commentChosen,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 28 keys in the same order as options, each through the delegate for its type, and
     * never omits a key. The isCreator value goes out under subjectInformationName, so fromJson
     * reads it back into isCreator.
     */
    override fun toJson(writer: JsonWriter, value_: CommentDetailBean?) {
        // A null bean is rejected rather than written as JSON null. Callers that need null output
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentContent")
        stringAdapter.toJson(writer, value_.commentContent)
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
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("commentUserAvatar")
        stringAdapter.toJson(writer, value_.commentUserAvatar)
        writer.name("commentUserId")
        stringAdapter.toJson(writer, value_.commentUserId)
        writer.name("commentPostUserId")
        stringAdapter.toJson(writer, value_.commentPostUserId)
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
        writer.name("commentIsTop")
        stringAdapter.toJson(writer, value_.commentIsTop)
        writer.name("commentViews")
        stringAdapter.toJson(writer, value_.commentViews)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("commentChosen")
        // commentChosen is written like any other property even when its value came from the
        // constructor default. A round trip therefore turns a defaulted value into an explicit
        // one, and the next read takes the direct constructor path only if the other two
        // defaultable keys are also written, which they always are.
        intAdapter.toJson(writer, value_.commentChosen)
        writer.endObject()
    }
}
