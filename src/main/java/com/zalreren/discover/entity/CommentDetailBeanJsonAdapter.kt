/*
 * Converts one comment between JSON and CommentDetailBean through Moshi. fromJson reads the
 * seventeen properties in any order, skips unknown names and builds the bean only if every
 * property appeared with a non-null value, since none has a default. toJson writes all seventeen
 * back in a fixed order. Two adapters do all the work: a String adapter for fifteen properties and
 * an Int adapter for commentStatus and growthValue.
 */
package com.zalreren.discover.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentDetailBean>() {
    /**
     * The names are not alphabetical (growthValue sits at 10, after isPublisher), and each
     * position is the index selectName returns, so this list and every when branch must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commentContent", "commentId", "commentPostId", "commentPostTitle", "commentPostType", "commentStatus", "commentUserAvatar", "commentUserId", "commentUserNickname", "isPublisher", "growthValue", "createTime", "isDeleted", "replyCount", "iupvoted", "commentUpvoteCount", "updateTime")

    /**
     * The name given only labels a failed lookup; this one adapter then reads and writes all
     * fifteen String properties, counts and flags such as replyCount and isPublisher included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentContent")

    /**
     * commentStatus and growthValue are the only properties read as Int; a non-integer value such
     * as 1.5 makes the read throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentStatus")

    /**
     * 39 is the length of the built text: 21 characters before the name, 17 for
     * "CommentDetailBean" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentDetailBean").append(')') }

    /**
     * Consumes exactly one JSON object, from beginObject to endObject; a reader positioned on
     * anything other than an object throws.
     */
    override fun fromJson(reader: JsonReader): CommentDetailBean {
        // Every local starts null; after the loop null can only mean the key never appeared,
        // because a present null throws in its branch.
        var commentContent: String? = null
        var commentId: String? = null
        var commentPostId: String? = null
        var commentPostTitle: String? = null
        var commentPostType: String? = null
        var commentStatus: Int? = null
        var commentUserAvatar: String? = null
        var commentUserId: String? = null
        var commentUserNickname: String? = null
        var isPublisher: String? = null
        var growthValue: Int? = null
        var createTime: String? = null
        var isDeleted: String? = null
        var replyCount: String? = null
        var iupvoted: String? = null
        var commentUpvoteCount: String? = null
        var updateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and a JSON null throws
                    // unexpectedNull at once with the property's name.
                    commentContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentContent", "commentContent", reader)
                }
                1 -> {
                    commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "commentId", reader)
                }
                2 -> {
                    commentPostId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostId", "commentPostId", reader)
                }
                3 -> {
                    commentPostTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostTitle", "commentPostTitle", reader)
                }
                4 -> {
                    commentPostType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentPostType", "commentPostType", reader)
                }
                5 -> {
                    commentStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentStatus", "commentStatus", reader)
                }
                6 -> {
                    commentUserAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserAvatar", "commentUserAvatar", reader)
                }
                7 -> {
                    commentUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserId", "commentUserId", reader)
                }
                8 -> {
                    commentUserNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUserNickname", "commentUserNickname", reader)
                }
                9 -> {
                    isPublisher = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublisher", "isPublisher", reader)
                }
                10 -> {
                    growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
                }
                11 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                }
                12 -> {
                    isDeleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                }
                13 -> {
                    // replyCount is held as a String, so a numeric JSON value is kept as its text
                    // by the String adapter instead of being parsed; iupvoted and
                    // commentUpvoteCount are read the same way.
                    replyCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount", "replyCount", reader)
                }
                14 -> {
                    iupvoted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iupvoted", "iupvoted", reader)
                }
                15 -> {
                    commentUpvoteCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentUpvoteCount", "commentUpvoteCount", reader)
                }
                16 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of the unknown name, nested containers
                    // included, so the loop resumes at the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several properties are absent the first listed
        // is reported; an object lacking commentId and updateTime fails on commentId.
        return CommentDetailBean(
            commentContent = commentContent ?: throw Util.missingProperty("commentContent", "commentContent", reader),
            commentId = commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
            commentPostId = commentPostId ?: throw Util.missingProperty("commentPostId", "commentPostId", reader),
            commentPostTitle = commentPostTitle ?: throw Util.missingProperty("commentPostTitle", "commentPostTitle", reader),
            commentPostType = commentPostType ?: throw Util.missingProperty("commentPostType", "commentPostType", reader),
            commentStatus = commentStatus ?: throw Util.missingProperty("commentStatus", "commentStatus", reader),
            commentUserAvatar = commentUserAvatar ?: throw Util.missingProperty("commentUserAvatar", "commentUserAvatar", reader),
            commentUserId = commentUserId ?: throw Util.missingProperty("commentUserId", "commentUserId", reader),
            commentUserNickname = commentUserNickname ?: throw Util.missingProperty("commentUserNickname", "commentUserNickname", reader),
            isPublisher = isPublisher ?: throw Util.missingProperty("isPublisher", "isPublisher", reader),
            growthValue = growthValue ?: throw Util.missingProperty("growthValue", "growthValue", reader),
            createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
            isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
            replyCount = replyCount ?: throw Util.missingProperty("replyCount", "replyCount", reader),
            iupvoted = iupvoted ?: throw Util.missingProperty("iupvoted", "iupvoted", reader),
            commentUpvoteCount = commentUpvoteCount ?: throw Util.missingProperty("commentUpvoteCount", "commentUpvoteCount", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentDetailBean?) {
        // A null bean throws instead of writing JSON null; callers that need null must go through
        // the nullSafe wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed by these calls and follows the options list, growthValue after
        // isPublisher, whatever order the input had.
        writer.beginObject()
        writer.name("commentContent")
        stringAdapter.toJson(writer, value_.commentContent)
        writer.name("commentId")
        stringAdapter.toJson(writer, value_.commentId)
        writer.name("commentPostId")
        stringAdapter.toJson(writer, value_.commentPostId)
        writer.name("commentPostTitle")
        stringAdapter.toJson(writer, value_.commentPostTitle)
        writer.name("commentPostType")
        stringAdapter.toJson(writer, value_.commentPostType)
        writer.name("commentStatus")
        // commentStatus goes out as a JSON number through the Int adapter, like growthValue below;
        // every other property is written as a string.
        intAdapter.toJson(writer, value_.commentStatus)
        writer.name("commentUserAvatar")
        stringAdapter.toJson(writer, value_.commentUserAvatar)
        writer.name("commentUserId")
        stringAdapter.toJson(writer, value_.commentUserId)
        writer.name("commentUserNickname")
        stringAdapter.toJson(writer, value_.commentUserNickname)
        writer.name("isPublisher")
        stringAdapter.toJson(writer, value_.isPublisher)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("replyCount")
        // Because replyCount passes through the String adapter both ways, an input of
        // "replyCount": 3 is read as "3" and written back as the string "3".
        stringAdapter.toJson(writer, value_.replyCount)
        writer.name("iupvoted")
        stringAdapter.toJson(writer, value_.iupvoted)
        writer.name("commentUpvoteCount")
        stringAdapter.toJson(writer, value_.commentUpvoteCount)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
