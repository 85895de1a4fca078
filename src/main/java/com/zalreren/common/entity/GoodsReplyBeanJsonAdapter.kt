/*
 * Converts between JSON objects and GoodsReplyBean with Moshi, reading and writing eighteen named
 * properties through one shared String adapter and one Int adapter. Reading matches each key
 * against a prebuilt options table and records in a bitmask which properties appeared. It then
 * picks either the plain constructor or a cached reflective constructor that fills in defaults.
 * Writing emits every property in the same fixed order as the options table. The only state kept
 * between calls is the lazily cached constructor.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up the two value adapters when the adapter is built; the
 * instance itself is not stored.
 */
internal class GoodsReplyBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsReplyBean>() {
    /**
     * The position of each name here is the index selectName returns, and that same index picks
     * the when branch and the mask bit in fromJson, so inserting or reordering a name means
     * shifting all three together; 18 names use bits 0 through 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "endTime",
            "goodsReviewsReplyCommentId", "goodsReviewsReplyContent", "goodsReviewsReplyId",
            "goodsReviewsReplyTargetId", "goodsReviewsReplyTargetUserId", "targetUserNickname",
            "goodsReviewsReplyType", "goodsReviewsReplyUserId", "userAvatar", "userNickname",
            "growthValue", "rankingLevel", "id", "isDeleted", "startTime", "updateTime")

    /**
     * Shared by all sixteen String properties, so each one is parsed and written by the same
     * adapter instance.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    /**
     * Looked up for the primitive int type and shared by goodsReviewsReplyType and rankingLevel; a
     * JSON null for either still fails, because fromJson rejects null results.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "goodsReviewsReplyType")

    /**
     * Caches the reflectively found defaults constructor after its first lookup; volatile so other
     * threads see the stored reference, and a race between threads only repeats the lookup of the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsReplyBean>? = null

    /**
     * Names the bean type so debugging output shows which class this adapter converts.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("GoodsReplyBean").append(')') }

    /**
     * Reads one JSON object: every known key must hold a non-null value of its type, unknown keys
     * are skipped, and a key given twice keeps its last value while its bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): GoodsReplyBean {
        var createTime: String? = null
        var endTime: String? = null
        var goodsReviewsReplyCommentId: String? = null
        var goodsReviewsReplyContent: String? = null
        var goodsReviewsReplyId: String? = null
        var goodsReviewsReplyTargetId: String? = null
        var goodsReviewsReplyTargetUserId: String? = null
        var targetUserNickname: String? = null
        // Int locals start at 0 rather than null; when the key is absent, that placeholder is
        // still passed on, but the set mask bit tells the defaults constructor to ignore it.
        var goodsReviewsReplyType: Int = 0
        var goodsReviewsReplyUserId: String? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        var growthValue: String? = null
        var rankingLevel: Int = 0
        var id: String? = null
        var isDeleted: String? = null
        var startTime: String? = null
        var updateTime: String? = null
        // A set bit marks a property that was not read and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for any other key; for
            // example the key endTime returns 1, so its branch clears bit 0x2.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of leaving the property unset, so null never
                    // reaches either constructor; every branch below follows the same rule.
                    createTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("endTime", "endTime", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    goodsReviewsReplyCommentId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyCommentId",
                                "goodsReviewsReplyCommentId", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    goodsReviewsReplyContent = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyContent",
                                "goodsReviewsReplyContent", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    goodsReviewsReplyId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyId", "goodsReviewsReplyId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    goodsReviewsReplyTargetId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyTargetId",
                                "goodsReviewsReplyTargetId", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    goodsReviewsReplyTargetUserId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyTargetUserId",
                                "goodsReviewsReplyTargetUserId", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    targetUserNickname = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("targetUserNickname", "targetUserNickname", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    goodsReviewsReplyType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyType", "goodsReviewsReplyType",
                                reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    goodsReviewsReplyUserId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("goodsReviewsReplyUserId",
                                "goodsReviewsReplyUserId", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    userNickname = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    growthValue = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    rankingLevel = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isDeleted = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    startTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("startTime", "startTime", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    updateTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the whole value, including nested objects or
                    // arrays, leaves the reader at the next key so the loop can continue.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; without it the reader would stay inside this object and the
        // caller's next read would be misaligned.
        reader.endObject()
        // 0xfffc0000 is -1 with its low 18 bits cleared, one bit per property. Example: if every
        // key except endTime appeared, the mask is 0xfffc0002, so the else branch runs with bit 1
        // still set.
        if (mask0 == 0xfffc0000.toInt()) {
            // All properties were read, so the primary constructor can be used
            return GoodsReplyBean(
                createTime = createTime as String,
                endTime = endTime as String,
                goodsReviewsReplyCommentId = goodsReviewsReplyCommentId as String,
                goodsReviewsReplyContent = goodsReviewsReplyContent as String,
                goodsReviewsReplyId = goodsReviewsReplyId as String,
                goodsReviewsReplyTargetId = goodsReviewsReplyTargetId as String,
                goodsReviewsReplyTargetUserId = goodsReviewsReplyTargetUserId as String,
                targetUserNickname = targetUserNickname as String,
                goodsReviewsReplyType = goodsReviewsReplyType,
                goodsReviewsReplyUserId = goodsReviewsReplyUserId as String,
                userAvatar = userAvatar as String,
                userNickname = userNickname as String,
                growthValue = growthValue as String,
                rankingLevel = rankingLevel,
                id = id as String,
                isDeleted = isDeleted as String,
                startTime = startTime as String,
                updateTime = updateTime as String
            )
        } else {
            // Some properties are missing, so the defaults constructor fills them in
            val localConstructor: Constructor<GoodsReplyBean> = this.constructorRef
                    ?: GoodsReplyBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask saying which of them to
            // replace with defaults, then null for the marker parameter; the Int looked up just
            // before the marker in getDeclaredConstructor is that mask.
            return localConstructor.newInstance(
                createTime,
                endTime,
                goodsReviewsReplyCommentId,
                goodsReviewsReplyContent,
                goodsReviewsReplyId,
                goodsReviewsReplyTargetId,
                goodsReviewsReplyTargetUserId,
                targetUserNickname,
                goodsReviewsReplyType,
                goodsReviewsReplyUserId,
                userAvatar,
                userNickname,
                growthValue,
                rankingLevel,
                id,
                isDeleted,
                startTime,
                updateTime,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 18 properties on every call, in options order, and omits none; a null bean is
     * rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GoodsReplyBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("goodsReviewsReplyCommentId")
        stringAdapter.toJson(writer, value_.goodsReviewsReplyCommentId)
        writer.name("goodsReviewsReplyContent")
        stringAdapter.toJson(writer, value_.goodsReviewsReplyContent)
        writer.name("goodsReviewsReplyId")
        stringAdapter.toJson(writer, value_.goodsReviewsReplyId)
        writer.name("goodsReviewsReplyTargetId")
        stringAdapter.toJson(writer, value_.goodsReviewsReplyTargetId)
        writer.name("goodsReviewsReplyTargetUserId")
        stringAdapter.toJson(writer, value_.goodsReviewsReplyTargetUserId)
        writer.name("targetUserNickname")
        stringAdapter.toJson(writer, value_.targetUserNickname)
        writer.name("goodsReviewsReplyType")
        // The two Int properties go through intAdapter so they are written as JSON numbers, while
        // all the others are written as strings.
        intAdapter.toJson(writer, value_.goodsReviewsReplyType)
        writer.name("goodsReviewsReplyUserId")
        stringAdapter.toJson(writer, value_.goodsReviewsReplyUserId)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("growthValue")
        stringAdapter.toJson(writer, value_.growthValue)
        writer.name("rankingLevel")
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isDeleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
