/*
 * Converts JSON objects to and from NoticeBean through Moshi, using one String adapter and one Int
 * adapter obtained from the Moshi instance when the adapter is built. fromJson matches each key
 * against the options table and decodes its value into a local variable. It also clears that key's
 * bit in a mask. Once the object closes, the mask decides between calling the primary constructor
 * directly and calling a reflective defaults constructor, which is looked up on first need and
 * cached in constructorRef. toJson writes all twenty properties back in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class NoticeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoticeBean>() {
    /**
     * The order of names here is the contract with fromJson. selectName returns a name's position
     * in this list, so index 0 is createTime, 17 is rankingLevel and 19 is updateTime, and bit n
     * of the mask belongs to the name at index n. Inserting or reordering a name means shifting
     * the when branches, the mask constants and the constructor arguments to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime",
            "messageContent", "messageId", "postType", "postId", "messageContentId",
            "messageContentType", "messageRecordTargetId", "messageRecordTargetType",
            "messageStatus", "messageTargetUserAvatar", "messageTargetUserId",
            "messageTargetUserNickname", "messageTitleOrContent", "messageType", "delStatus",
            "messageUserId", "rankingLevel", "upvoteAttitude", "updateTime")

    /**
     * A single adapter serves all eighteen String properties; the trailing argument only names a
     * property for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    /**
     * Shared by rankingLevel and upvoteAttitude. Decoding a JSON null through it fails, so each of
     * these keys must either hold a number or be left out.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "rankingLevel")

    /**
     * Holds the reflective constructor, looked up only the first time a property is missing.
     * Volatile makes a value stored by one thread visible to others; if two threads race, both
     * look it up and the later write stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NoticeBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "NoticeBean" + ")"

    /**
     * Reads one JSON object starting at the reader's current position. A key whose value is JSON
     * null fails at once through Util.unexpectedNull, naming the property. An absent key leaves
     * its bit set so the bean's default applies instead. A repeated key overwrites the earlier
     * value, and its bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): NoticeBean {
        // Every String local starts as null. Because present nulls throw, a null left at the end
        // can only mean the key was absent.
        var createTime: String? = null
        var messageContent: String? = null
        var messageId: String? = null
        var postType: String? = null
        var postId: String? = null
        var messageContentId: String? = null
        var messageContentType: String? = null
        var messageRecordTargetId: String? = null
        var messageRecordTargetType: String? = null
        var messageStatus: String? = null
        var messageTargetUserAvatar: String? = null
        var messageTargetUserId: String? = null
        var messageTargetUserNickname: String? = null
        var messageTitleOrContent: String? = null
        var messageType: String? = null
        var delStatus: String? = null
        var messageUserId: String? = null
        // Seeded with 0 rather than null because both are passed as primitive int arguments to the
        // defaults constructor. While the bit stays set, that constructor replaces the 0 with the
        // declared default.
        var rankingLevel: Int? = 0
        var upvoteAttitude: Int? = 0
        var updateTime: String? = null
        // One bit per property; a bit is cleared once the property has been read.
        var mask0 = -1

        // beginObject fails unless the next token opens an object, so arrays and scalars never
        // reach the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 when the name is not
            // listed.
            when (reader.selectName(this.options)) {
                0 -> {
                    createTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createTime", "createTime", reader)
                    // Each branch clears the bit at its own index. 0xfffffffe is all ones except
                    // bit 0, so after reading createTime, mask0 goes from -1 to 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    messageContent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageContent", "messageContent", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messageId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageId", "messageId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    postType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postType", "postType", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    postId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                        "postId", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messageContentId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageContentId", "messageContentId", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    messageContentType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageContentType", "messageContentType", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    messageRecordTargetId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageRecordTargetId", "messageRecordTargetId", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    messageRecordTargetType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageRecordTargetType", "messageRecordTargetType", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    messageStatus = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageStatus", "messageStatus", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    messageTargetUserAvatar = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageTargetUserAvatar", "messageTargetUserAvatar", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    messageTargetUserId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageTargetUserId", "messageTargetUserId", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    messageTargetUserNickname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageTargetUserNickname", "messageTargetUserNickname", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    messageTitleOrContent = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageTitleOrContent", "messageTitleOrContent", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    messageType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageType", "messageType", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    delStatus = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "delStatus", "delStatus", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    messageUserId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "messageUserId", "messageUserId", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    rankingLevel = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rankingLevel", "rankingLevel", reader)
                    // rankingLevel owns bit 17. If only this key is absent, mask0 ends as
                    // 0xfff20000, which fails the check below and routes to the defaults
                    // constructor.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    upvoteAttitude = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upvoteAttitude", "upvoteAttitude", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    updateTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateTime", "updateTime", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext turns false, when every key in the object has been consumed.
        reader.endObject()
        // Bits 20 to 31 are never touched, so 0xfff00000 means bits 0 to 19 are all cleared. That
        // only happens when every property was read with a non-null value, which is why the casts
        // below cannot fail. An empty object leaves mask0 at -1, so it always takes the else
        // branch.
        if (mask0 == 0xfff00000.toInt()) {
            // All properties were present.
            return NoticeBean(
                createTime = createTime as String,
                messageContent = messageContent as String,
                messageId = messageId as String,
                postType = postType as String,
                postId = postId as String,
                messageContentId = messageContentId as String,
                messageContentType = messageContentType as String,
                messageRecordTargetId = messageRecordTargetId as String,
                messageRecordTargetType = messageRecordTargetType as String,
                messageStatus = messageStatus as String,
                messageTargetUserAvatar = messageTargetUserAvatar as String,
                messageTargetUserId = messageTargetUserId as String,
                messageTargetUserNickname = messageTargetUserNickname as String,
                messageTitleOrContent = messageTitleOrContent as String,
                messageType = messageType as String,
                delStatus = delStatus as String,
                messageUserId = messageUserId as String,
                rankingLevel = rankingLevel as Int,
                upvoteAttitude = upvoteAttitude as Int,
                updateTime = updateTime as String
            )
        } else {
            // Some properties were missing: use the constructor that fills in defaults from the mask.
            val localConstructor: Constructor<NoticeBean> = this.constructorRef
                ?: NoticeBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The argument order must mirror the parameter types looked up above: seventeen
            // Strings, then rankingLevel, upvoteAttitude and updateTime, then mask0 telling which
            // arguments to replace by defaults, and finally null for the marker parameter. Any
            // change to the bean's constructor parameters must be reflected in both lists.
            return localConstructor.newInstance(
                createTime,
                messageContent,
                messageId,
                postType,
                postId,
                messageContentId,
                messageContentType,
                messageRecordTargetId,
                messageRecordTargetType,
                messageStatus,
                messageTargetUserAvatar,
                messageTargetUserId,
                messageTargetUserNickname,
                messageTitleOrContent,
                messageType,
                delStatus,
                messageUserId,
                rankingLevel,
                upvoteAttitude,
                updateTime,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including those equal to their defaults, in the same order as
     * options. A null bean is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NoticeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here match the options table, so fromJson recognises every key that
        // toJson produces.
        writer.beginObject()
        writer.name("createTime")
        this.stringAdapter.toJson(writer, value_.createTime)
        writer.name("messageContent")
        this.stringAdapter.toJson(writer, value_.messageContent)
        writer.name("messageId")
        this.stringAdapter.toJson(writer, value_.messageId)
        writer.name("postType")
        this.stringAdapter.toJson(writer, value_.postType)
        writer.name("postId")
        this.stringAdapter.toJson(writer, value_.postId)
        writer.name("messageContentId")
        this.stringAdapter.toJson(writer, value_.messageContentId)
        writer.name("messageContentType")
        this.stringAdapter.toJson(writer, value_.messageContentType)
        writer.name("messageRecordTargetId")
        this.stringAdapter.toJson(writer, value_.messageRecordTargetId)
        writer.name("messageRecordTargetType")
        this.stringAdapter.toJson(writer, value_.messageRecordTargetType)
        writer.name("messageStatus")
        this.stringAdapter.toJson(writer, value_.messageStatus)
        writer.name("messageTargetUserAvatar")
        this.stringAdapter.toJson(writer, value_.messageTargetUserAvatar)
        writer.name("messageTargetUserId")
        this.stringAdapter.toJson(writer, value_.messageTargetUserId)
        writer.name("messageTargetUserNickname")
        this.stringAdapter.toJson(writer, value_.messageTargetUserNickname)
        writer.name("messageTitleOrContent")
        this.stringAdapter.toJson(writer, value_.messageTitleOrContent)
        writer.name("messageType")
        this.stringAdapter.toJson(writer, value_.messageType)
        writer.name("delStatus")
        this.stringAdapter.toJson(writer, value_.delStatus)
        writer.name("messageUserId")
        this.stringAdapter.toJson(writer, value_.messageUserId)
        writer.name("rankingLevel")
        this.intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("upvoteAttitude")
        this.intAdapter.toJson(writer, value_.upvoteAttitude)
        writer.name("updateTime")
        this.stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
