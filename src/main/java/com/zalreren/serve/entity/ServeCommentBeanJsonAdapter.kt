/*
 * Converts ServeCommentBean to and from a JSON object with Moshi. fromJson matches each key
 * against the options table and reads its value with a shared String or Int adapter. It clears one
 * mask bit for each key it recognizes. Once the object ends, it calls the primary constructor
 * directly, or it calls the Kotlin synthetic defaults constructor through cached reflection when
 * any key was absent. toJson writes all fourteen properties in a fixed order, and each name's
 * position in options, its when branch and its mask bit must stay aligned.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServeCommentBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServeCommentBean>() {

    /**
     * selectName returns the index of a name in this list, and fromJson's branches and bit
     * positions depend on that order: index n clears bit n. Adding or reordering a name therefore
     * means updating the branches, the final mask check and the reflective constructor's parameter
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "evaluationContent", "evaluationId", "evaluationImage", "evaluationOrderId", "evaluationPlaceId", "evaluationReplyId", "evaluationScore", "evaluationUserId", "replyCount", "updateTime", "userAvatar", "userNickname", "rankingLevel")
    /**
     * One adapter serves all thirteen String properties; a JSON null comes back from it as null,
     * and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createTime")
    /**
     * Looked up for the primitive int type and used only for rankingLevel.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rankingLevel")
    @Volatile
    private var constructorRef: Constructor<ServeCommentBean>? = null

    /**
     * The capacity 38 is the exact length of the result "GeneratedJsonAdapter(ServeCommentBean)":
     * 21 + 16 + 1 characters.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("ServeCommentBean").append(')') }

    override fun fromJson(reader: JsonReader): ServeCommentBean {
        // Each bit cleared in the mask marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        var createTime: String? = null
        var evaluationContent: String? = null
        var evaluationId: String? = null
        var evaluationImage: String? = null
        var evaluationOrderId: String? = null
        var evaluationPlaceId: String? = null
        var evaluationReplyId: String? = null
        var evaluationScore: String? = null
        var evaluationUserId: String? = null
        var replyCount: String? = null
        var updateTime: String? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        // rankingLevel starts at 0 rather than null, so the reflective call below gets a value for
        // its int slot even when the key is absent. In that case its mask bit stays set, and the
        // constructor replaces this 0 with its own default.
        var rankingLevel: Int? = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole values, including
                    // nested objects or arrays, so extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception built by Util.unexpectedNull instead of
                    // being stored. A repeated key overwrites the earlier value and leaves its bit
                    // cleared.
                    createTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    // 0xfffffffe clears bit 0; each following branch clears the next bit, ending
                    // with bit 13 for rankingLevel.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    evaluationContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationContent", "evaluationContent", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    evaluationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationId", "evaluationId", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    evaluationImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationImage", "evaluationImage", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    evaluationOrderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationOrderId", "evaluationOrderId", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    evaluationPlaceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationPlaceId", "evaluationPlaceId", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    evaluationReplyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationReplyId", "evaluationReplyId", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    evaluationScore = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationScore", "evaluationScore", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    evaluationUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationUserId", "evaluationUserId", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    replyCount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyCount", "replyCount", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    updateTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    userNickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    // Same null rule as the String properties: a JSON null here throws instead of
                    // leaving the field at 0.
                    rankingLevel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rankingLevel", "rankingLevel", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 has bits 0 to 13 clear, which happens only when all 14 keys appeared, so
        // every local is non-null and the casts cannot fail. Example: JSON with every key except
        // rankingLevel leaves mask at 0xffffe000, with bit 13 still set, and falls through to the
        // reflective path.
        if (mask == 0xffffc000.toInt()) {
            return ServeCommentBean(
                createTime = createTime as String,
                evaluationContent = evaluationContent as String,
                evaluationId = evaluationId as String,
                evaluationImage = evaluationImage as String,
                evaluationOrderId = evaluationOrderId as String,
                evaluationPlaceId = evaluationPlaceId as String,
                evaluationReplyId = evaluationReplyId as String,
                evaluationScore = evaluationScore as String,
                evaluationUserId = evaluationUserId as String,
                replyCount = replyCount as String,
                updateTime = updateTime as String,
                userAvatar = userAvatar as String,
                userNickname = userNickname as String,
                rankingLevel = rankingLevel!!
            )
        }
        // Some properties are missing: use the synthetic defaults constructor with the mask.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors Kotlin's synthetic defaults constructor: the 14 property
            // types, then an int bitmask and the marker type. It must match the bean's constructor
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            localConstructor = ServeCommentBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
            constructorRef = localConstructor
        }
        // Absent String properties are passed as null and an absent rankingLevel as 0. The set
        // bits in mask tell the constructor to replace those arguments with the declared defaults,
        // and the trailing null fills the marker slot.
        val result = localConstructor.newInstance(
            createTime, evaluationContent, evaluationId, evaluationImage, evaluationOrderId,
            evaluationPlaceId, evaluationReplyId, evaluationScore, evaluationUserId, replyCount,
            updateTime, userAvatar, userNickname, rankingLevel, mask, null
        )
        return result
    }

    /**
     * Writes every property under the same key names that options lists, so output read back
     * through fromJson always clears all 14 bits and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ServeCommentBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("evaluationContent")
        stringAdapter.toJson(writer, value_.evaluationContent)
        writer.name("evaluationId")
        stringAdapter.toJson(writer, value_.evaluationId)
        writer.name("evaluationImage")
        stringAdapter.toJson(writer, value_.evaluationImage)
        writer.name("evaluationOrderId")
        stringAdapter.toJson(writer, value_.evaluationOrderId)
        writer.name("evaluationPlaceId")
        stringAdapter.toJson(writer, value_.evaluationPlaceId)
        writer.name("evaluationReplyId")
        stringAdapter.toJson(writer, value_.evaluationReplyId)
        writer.name("evaluationScore")
        stringAdapter.toJson(writer, value_.evaluationScore)
        writer.name("evaluationUserId")
        stringAdapter.toJson(writer, value_.evaluationUserId)
        writer.name("replyCount")
        stringAdapter.toJson(writer, value_.replyCount)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("rankingLevel")
        // rankingLevel goes through the int adapter, so it is written as a JSON number while all
        // other properties are written as strings.
        intAdapter.toJson(writer, value_.rankingLevel)
        writer.endObject()
    }

}
