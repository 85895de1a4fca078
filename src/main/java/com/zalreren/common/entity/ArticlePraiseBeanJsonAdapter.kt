/*
 * Converts ArticlePraiseBean to and from JSON objects with Moshi. Reading matches each key against
 * a fixed name table, parses its value with a shared Int or String adapter, and clears one mask
 * bit per field seen. If all nine fields arrived, the primary constructor is called directly;
 * otherwise a cached, reflectively found constructor fills in defaults for the missing ones.
 * Writing always emits all nine fields in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticlePraiseBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticlePraiseBean>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postUpvoteCount",
        "postUpvoteSum", "updateTime", "upvoteAttitude", "upvoteId", "upvoteTargetId",
        "upvoteTargetType", "upvoteUserId", "upvoteUserName")

    /**
     * This adapter is for primitive int: a JSON null yields null, which fromJson turns into an
     * unexpected-null error rather than a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "postUpvoteCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "updateTime")

    /**
     * The default-argument constructor is looked up lazily and kept here. It is volatile so a
     * reference set by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticlePraiseBean>? = null

    /**
     * Capacity 39 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ArticlePraiseBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticlePraiseBean {
        var postUpvoteCount: Int = 0
        var postUpvoteSum: Int = 0
        var updateTime: String? = null
        var upvoteAttitude: Int = 0
        var upvoteId: String? = null
        var upvoteTargetId: String? = null
        var upvoteTargetType: String? = null
        var upvoteUserId: String? = null
        var upvoteUserName: String? = null
        // All bits start set, and each parsed field clears its own bit, so a bit still set among
        // the low nine marks a field absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postUpvoteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUpvoteCount",
                        "postUpvoteCount", reader)
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    postUpvoteSum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUpvoteSum",
                        "postUpvoteSum", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                        "updateTime", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    upvoteAttitude = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteAttitude",
                        "upvoteAttitude", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    upvoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteId", "upvoteId",
                        reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    upvoteTargetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteTargetId",
                        "upvoteTargetId", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    upvoteTargetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteTargetType",
                        "upvoteTargetType", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    upvoteUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserId",
                        "upvoteUserId", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    upvoteUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserName",
                        "upvoteUserName", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xfffffe00 has the low nine bits clear, meaning every field was read, so the casts below
        // cannot fail and no defaults are needed.
        if (mask0 == 0xfffffe00.toInt()) {
            return ArticlePraiseBean(postUpvoteCount = postUpvoteCount, postUpvoteSum = postUpvoteSum, updateTime =
                    updateTime as String, upvoteAttitude = upvoteAttitude, upvoteId = upvoteId as String,
                    upvoteTargetId = upvoteTargetId as String, upvoteTargetType = upvoteTargetType as String,
                    upvoteUserId = upvoteUserId as String, upvoteUserName = upvoteUserName as String)
        } else {
            val localConstructorRef = constructorRef
            // The signature is the nine properties followed by an int mask and the marker type;
            // the lookup runs once and the result is then stored.
            val constructor: Constructor<ArticlePraiseBean> = localConstructorRef ?:
            ArticlePraiseBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Each set bit makes the constructor use that property's default. For example, JSON
            // holding only upvoteId clears bit 0x10, giving mask 0xffffffef, so the other eight
            // get 0 or empty strings and the null locals passed for them are ignored.
            return constructor.newInstance(postUpvoteCount, postUpvoteSum, updateTime, upvoteAttitude,
                upvoteId, upvoteTargetId, upvoteTargetType, upvoteUserId, upvoteUserName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticlePraiseBean?) {
        // A null bean cannot be written, so callers needing null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including defaults such as 0 or empty strings, so reading the
        // output back takes the all-fields path.
        writer.beginObject()
        writer.name("postUpvoteCount")
        intAdapter.toJson(writer, value_.postUpvoteCount)
        writer.name("postUpvoteSum")
        intAdapter.toJson(writer, value_.postUpvoteSum)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("upvoteAttitude")
        intAdapter.toJson(writer, value_.upvoteAttitude)
        writer.name("upvoteId")
        stringAdapter.toJson(writer, value_.upvoteId)
        writer.name("upvoteTargetId")
        stringAdapter.toJson(writer, value_.upvoteTargetId)
        writer.name("upvoteTargetType")
        stringAdapter.toJson(writer, value_.upvoteTargetType)
        writer.name("upvoteUserId")
        stringAdapter.toJson(writer, value_.upvoteUserId)
        writer.name("upvoteUserName")
        stringAdapter.toJson(writer, value_.upvoteUserName)
        writer.endObject()
    }
}
