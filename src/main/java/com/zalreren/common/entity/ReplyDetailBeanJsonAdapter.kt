/*
 * Converts ReplyDetailBean to and from JSON objects with Moshi, covering 23 named properties: 21
 * strings and two ints. fromJson matches each key against a fixed name table, reads the value with
 * a shared String or Int adapter, rejects explicit nulls, and clears one bit of a mask for each
 * key it sees. If every key was present it calls the full constructor directly. Otherwise it
 * passes the mask to a defaults constructor found by reflection, so absent properties take their
 * declared defaults. That constructor is looked up once and cached in a volatile field, and toJson
 * writes all properties back in table order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyDetailBean>() {
    /**
     * The position of each name here is the index selectName returns and the bit that is cleared
     * in mask0. It also matches the constructor parameter order, so reordering this list means
     * changing the when branches, the masks and both constructor calls together.
     */
    private val options = JsonReader.Options.of("createTime", "replyCommentId", "replyContent", "replyId",
        "replyStatus", "replyTargetId", "replyTargetUserAvatar", "replyTargetUserId",
        "replyTargetUserNickname", "replyType", "replyUserAvatar", "replyPostType",
        "replyPostId", "isPublisher", "isReplyPublisher", "replyUserId", "postUserId",
        "rankingLevel", "growthValue", "replyUserNickname", "iupvoted", "replyUpvoteCount", "updateTime")
    /**
     * One String adapter is shared by all 21 string properties; the "createTime" name passed here
     * is only the field name Moshi is given for this lookup.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "createTime")
    /**
     * The adapter for the primitive int type, shared by rankingLevel and growthValue.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "rankingLevel")

    /**
     * This is filled lazily on the first fromJson call that lacks a key. Volatile makes a stored
     * constructor visible to other threads; two threads may both look it up, and each stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReplyDetailBean>? = null

    /**
     * Reads one JSON object. A key that appears with a null value throws at once through
     * Util.unexpectedNull, while a key that is absent is allowed and left to the constructor
     * default. If a key appears twice, the later value replaces the earlier one, and its bit is
     * simply cleared again.
     */
    override fun fromJson(reader: JsonReader): ReplyDetailBean {
        var createTime: String? = null
        var replyCommentId: String? = null
        var replyContent: String? = null
        var replyId: String? = null
        var replyStatus: String? = null
        var replyTargetId: String? = null
        var replyTargetUserAvatar: String? = null
        var replyTargetUserNickname: String? = null
        var replyType: String? = null
        var replyUserAvatar: String? = null
        var replyPostType: String? = null
        var replyPostId: String? = null
        var isPublisher: String? = null
        var isReplyPublisher: String? = null
        var replyUserId: String? = null
        var postUserId: String? = null
        // The two ints start at 0 rather than null because reflective newInstance unboxes
        // arguments for primitive int parameters, and a null there would fail. The defaults
        // constructor ignores this 0 when the bit stays set.
        var rankingLevel: Int? = 0
        var growthValue: Int? = 0
        var replyUserNickname: String? = null
        var iupvoted: String? = null
        var replyUpvoteCount: String? = null
        var updateTime: String? = null
        var replyTargetUserId: String? = null
        // mask0 中仍为 1 的位表示对应参数未读取到，使用默认值
        var mask0 = -1


        // This throws if the next token is not an object, so a bare value or an array fails before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the name against the precomputed options and returns its index,
            // or -1 when it is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                  //未知 name，跳过
                    reader.skipName()
                    reader.skipValue()
                }

                // Every branch follows the same pattern: read, reject null, then clear bit n,
                // where n is the branch index (1 shl n, for example 4 for index 2).
                0 -> {
                    createTime = stringAdapter.fromJson(reader)
                    createTime ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    replyCommentId = stringAdapter.fromJson(reader)
                    replyCommentId ?: throw Util.unexpectedNull(
                        "replyCommentId", "replyCommentId", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    replyContent = stringAdapter.fromJson(reader)
                    replyContent ?: throw Util.unexpectedNull(
                        "replyContent", "replyContent", reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    replyId = stringAdapter.fromJson(reader)
                    replyId ?: throw Util.unexpectedNull(
                        "replyId", "replyId", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    replyStatus = stringAdapter.fromJson(reader)
                    replyStatus ?: throw Util.unexpectedNull(
                        "replyStatus", "replyStatus", reader
                    )
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    replyTargetId = stringAdapter.fromJson(reader)
                    replyTargetId ?: throw Util.unexpectedNull(
                        "replyTargetId", "replyTargetId", reader
                    )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    replyTargetUserAvatar = stringAdapter.fromJson(reader)
                    replyTargetUserAvatar ?: throw Util.unexpectedNull(
                        "replyTargetUserAvatar", "replyTargetUserAvatar", reader
                    )
                    mask0 = mask0 and 64.inv()
                }
                // replyTargetUserId is declared last among the locals, but it is still index 7, so
                // it clears bit 128 and is the eighth constructor argument.
                7 -> {
                    replyTargetUserId = stringAdapter.fromJson(reader)
                    if (replyTargetUserId == null) throw Util.unexpectedNull(
                        "replyTargetUserId",
                        "replyTargetUserId",
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    replyTargetUserNickname = stringAdapter.fromJson(reader)
                    if (replyTargetUserNickname == null) throw Util.unexpectedNull(
                        "replyTargetUserNickname",
                        "replyTargetUserNickname",
                        reader
                    )
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    replyType = stringAdapter.fromJson(reader)
                    replyType ?: throw Util.unexpectedNull(
                        "replyType", "replyType", reader
                    )
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    replyUserAvatar = stringAdapter.fromJson(reader)
                    replyUserAvatar ?: throw Util.unexpectedNull(
                        "replyUserAvatar", "replyUserAvatar", reader
                    )
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    replyPostType = stringAdapter.fromJson(reader)
                    replyPostType ?: throw Util.unexpectedNull(
                        "replyPostType", "replyPostType", reader
                    )
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    replyPostId = stringAdapter.fromJson(reader)
                    replyPostId ?: throw Util.unexpectedNull(
                        "replyPostId", "replyPostId", reader
                    )
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    isPublisher = stringAdapter.fromJson(reader)
                    isPublisher ?: throw Util.unexpectedNull(
                        "isPublisher", "isPublisher", reader
                    )
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    isReplyPublisher = stringAdapter.fromJson(reader)
                    isReplyPublisher ?: throw Util.unexpectedNull(
                        "isReplyPublisher", "isReplyPublisher", reader
                    )
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    replyUserId = stringAdapter.fromJson(reader)
                    replyUserId ?: throw Util.unexpectedNull(
                        "replyUserId", "replyUserId", reader
                    )
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    postUserId = stringAdapter.fromJson(reader)
                    postUserId ?: throw Util.unexpectedNull(
                        "postUserId", "postUserId", reader
                    )
                    mask0 = mask0 and 65536.inv()
                }
                // Here the Int adapter is used. A JSON number that is not a valid int makes the
                // reader throw rather than yield null.
                17 -> {
                    rankingLevel = intAdapter.fromJson(reader)
                    rankingLevel ?: throw Util.unexpectedNull(
                        "rankingLevel", "rankingLevel", reader
                    )
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    growthValue = intAdapter.fromJson(reader)
                    growthValue ?: throw Util.unexpectedNull(
                        "growthValue", "growthValue", reader
                    )
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    replyUserNickname = stringAdapter.fromJson(reader)
                    replyUserNickname ?: throw Util.unexpectedNull(
                        "replyUserNickname", "replyUserNickname", reader
                    )
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    iupvoted = stringAdapter.fromJson(reader)
                    iupvoted ?: throw Util.unexpectedNull(
                        "iupvoted", "iupvoted", reader
                    )
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    replyUpvoteCount = stringAdapter.fromJson(reader)
                    replyUpvoteCount ?: throw Util.unexpectedNull(
                        "replyUpvoteCount", "replyUpvoteCount", reader
                    )
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    updateTime ?: throw Util.unexpectedNull(
                        "updateTime", "updateTime", reader
                    )
                    mask0 = mask0 and 4194304.inv()
                }
            }
        }

        // This consumes the closing brace; it must follow the loop so the reader is left after
        // this object for whoever reads next.
        reader.endObject()
        // -8388608 is 0xFF800000, which is -1 with its low 23 bits cleared, so this case is taken
        // only when all 23 keys were read. For example, if only rankingLevel is missing, bit 17
        // stays set, mask0 is -8388608 + 131072 = -8257536, and the else branch runs.
        return if (mask0 == -8388608) {
            // Every local is non-null here because each bit is cleared only after a successful
            // non-null read, so the !! assertions cannot fail on this path.
            ReplyDetailBean(
                createTime!!,
                replyCommentId!!,
                replyContent!!,
                replyId!!,
                replyStatus!!,
                replyTargetId!!,
                replyTargetUserAvatar!!,
                replyTargetUserId!!,
                replyTargetUserNickname!!,
                replyType!!,
                replyUserAvatar!!,
                replyPostType!!,
                replyPostId!!,
                isPublisher!!,
                isReplyPublisher!!,
                replyUserId!!,
                postUserId!!,
                rankingLevel!!,
                growthValue!!,
                replyUserNickname!!,
                iupvoted!!,
                replyUpvoteCount!!,
                updateTime!!
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later call
            // use the same value.
            var localConstructor: Constructor<ReplyDetailBean>? = constructorRef
            @Suppress("UNCHECKED_CAST")
            if (localConstructor == null) {
                // This looks up the Kotlin-generated defaults constructor: the 23 property types,
                // then an int mask, then the DefaultConstructorMarker. The types must follow the
                // options order exactly, or the lookup throws NoSuchMethodException.
                localConstructor = ReplyDetailBean::class.java.getDeclaredConstructor(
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
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The constructor is cached so that later calls with missing keys skip the
                // reflective lookup.
                this.constructorRef = localConstructor
            }
            // Each argument whose mask bit is still set is replaced by its declared default inside
            // the constructor, so the nulls passed for missing strings are not used. The final
            // null fills the marker slot.
            localConstructor!!.newInstance(
                createTime,
                replyCommentId,
                replyContent,
                replyId,
                replyStatus,
                replyTargetId,
                replyTargetUserAvatar,
                replyTargetUserId,
                replyTargetUserNickname,
                replyType,
                replyUserAvatar,
                replyPostType,
                replyPostId,
                isPublisher,
                isReplyPublisher,
                replyUserId,
                postUserId,
                rankingLevel,
                growthValue,
                replyUserNickname,
                iupvoted,
                replyUpvoteCount,
                updateTime,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in the same order as the options table, so all 23 keys are always
     * written. A null bean is rejected here instead of being written as JSON null, which is why
     * callers needing nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReplyDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("replyCommentId")
        stringAdapter.toJson(writer, value_.replyCommentId)
        writer.name("replyContent")
        stringAdapter.toJson(writer, value_.replyContent)
        writer.name("replyId")
        stringAdapter.toJson(writer, value_.replyId)
        writer.name("replyStatus")
        stringAdapter.toJson(writer, value_.replyStatus)
        writer.name("replyTargetId")
        stringAdapter.toJson(writer, value_.replyTargetId)
        writer.name("replyTargetUserAvatar")
        stringAdapter.toJson(writer, value_.replyTargetUserAvatar)
        writer.name("replyTargetUserId")
        stringAdapter.toJson(writer, value_.replyTargetUserId)
        writer.name("replyTargetUserNickname")
        stringAdapter.toJson(writer, value_.replyTargetUserNickname)
        writer.name("replyType")
        stringAdapter.toJson(writer, value_.replyType)
        writer.name("replyUserAvatar")
        stringAdapter.toJson(writer, value_.replyUserAvatar)
        writer.name("replyPostType")
        stringAdapter.toJson(writer, value_.replyPostType)
        writer.name("replyPostId")
        stringAdapter.toJson(writer, value_.replyPostId)
        writer.name("isPublisher")
        stringAdapter.toJson(writer, value_.isPublisher)
        writer.name("isReplyPublisher")
        stringAdapter.toJson(writer, value_.isReplyPublisher)
        writer.name("replyUserId")
        stringAdapter.toJson(writer, value_.replyUserId)
        writer.name("postUserId")
        stringAdapter.toJson(writer, value_.postUserId)
        writer.name("rankingLevel")
        // The Int properties are boxed and written through the primitive int adapter. The others
        // go through the shared String adapter.
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("growthValue")
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("replyUserNickname")
        stringAdapter.toJson(writer, value_.replyUserNickname)
        writer.name("iupvoted")
        stringAdapter.toJson(writer, value_.iupvoted)
        writer.name("replyUpvoteCount")
        stringAdapter.toJson(writer, value_.replyUpvoteCount)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        // The writer must be closed with endObject to match beginObject; otherwise it is left
        // inside an unterminated object.
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
        // "ReplyDetailBean" is 15 and ")" is 1, so the builder never grows.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("ReplyDetailBean").append(')')
        return sb.toString()
    }
}
