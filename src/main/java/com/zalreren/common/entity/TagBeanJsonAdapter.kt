/*
 * Converts TagBean objects to and from JSON objects with Moshi. Reading matches each key against a
 * fixed name table, decodes its value through one of three shared per-type adapters, rejects
 * explicit nulls and clears that key's bit in an int mask. Once the object ends, the mask picks
 * the constructor: the full constructor when all twelve keys were seen, otherwise Kotlin's
 * defaults-aware synthetic constructor, which is looked up once and cached. Writing always emits
 * all twelve keys in the same fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TagBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagBean>() {
    /**
     * A key's position in this table is the index selectName returns, the when branch that handles
     * it and the mask bit it clears. For example, "tagId" is at index 8, which clears bit 8 (256).
     * The JSON key "ifollowed" fills the isFollow property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followCount", "ifollowed", "partNumber",
        "tagAvatar", "tagClassificationId", "tagDescription", "webUrl", "tagCategoryId", "tagId",
        "tagKindId", "tagName", "tagRecommendation")

    /**
     * Each adapter is built once and reused for every property of its type, here and in toJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "followCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isFollow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tagAvatar")

    /**
     * Caches the reflective constructor lookup across calls. If two threads race, both may perform
     * the lookup, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TagBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagBean)"

    override fun fromJson(reader: JsonReader): TagBean {
        // These starting values reach only the synthetic constructor, and only when their key is
        // absent. In that case the bit is still set, so the constructor uses the declared default
        // instead.
        var followCount: Long? = 0L
        var isFollow: Int? = 0
        var tagRecommendation: Int? = 0
        reader.beginObject()
        // All bits start set, meaning "not seen". Bits 0 to 11 are cleared as their keys arrive.
        var mask = -1
        var partNumber: Long? = followCount
        var tagAvatar: String? = null
        var tagClassificationId: String? = null
        var tagDescription: String? = null
        var webUrl: String? = null
        var tagCategoryId: String? = null
        var tagId: String? = null
        var tagKindId: String? = null
        var tagName: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. Such keys and their values are
            // skipped without error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. Its bit is already clear, so
                    // the mask is unaffected.
                    followCount = longAdapter.fromJson(reader)
                    if (followCount == null) {
                        // An explicit JSON null is an error, not a fallback to the default. Only
                        // an absent key gets the default.
                        throw Util.unexpectedNull("followCount", "followCount", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    isFollow = intAdapter.fromJson(reader)
                    if (isFollow == null) {
                        throw Util.unexpectedNull("isFollow", "ifollowed", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    partNumber = longAdapter.fromJson(reader)
                    if (partNumber == null) {
                        throw Util.unexpectedNull("partNumber", "partNumber", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    tagAvatar = stringAdapter.fromJson(reader)
                    if (tagAvatar == null) {
                        throw Util.unexpectedNull("tagAvatar", "tagAvatar", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    tagClassificationId = stringAdapter.fromJson(reader)
                    if (tagClassificationId == null) {
                        throw Util.unexpectedNull("tagClassificationId", "tagClassificationId", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    tagDescription = stringAdapter.fromJson(reader)
                    if (tagDescription == null) {
                        throw Util.unexpectedNull("tagDescription", "tagDescription", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    webUrl = stringAdapter.fromJson(reader)
                    if (webUrl == null) {
                        throw Util.unexpectedNull("webUrl", "webUrl", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    tagCategoryId = stringAdapter.fromJson(reader)
                    if (tagCategoryId == null) {
                        throw Util.unexpectedNull("tagCategoryId", "tagCategoryId", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    tagId = stringAdapter.fromJson(reader)
                    if (tagId == null) {
                        throw Util.unexpectedNull("tagId", "tagId", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    tagKindId = stringAdapter.fromJson(reader)
                    if (tagKindId == null) {
                        throw Util.unexpectedNull("tagKindId", "tagKindId", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    tagName = stringAdapter.fromJson(reader)
                    if (tagName == null) {
                        throw Util.unexpectedNull("tagName", "tagName", reader)
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    tagRecommendation = intAdapter.fromJson(reader)
                    if (tagRecommendation == null) {
                        throw Util.unexpectedNull("tagRecommendation", "tagRecommendation", reader)
                    }
                    // 2048 is bit 11, the last of the twelve fields.
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // Clearing the low twelve bits of -1 leaves -4096. For example, if only tagId is missing,
        // bit 8 stays set and the mask is -3840, so the else branch runs.
        if (mask == -4096) {
            // Reaching this branch means every bit was cleared, so each variable was assigned a
            // non-null value and every !! holds.
            return TagBean(
                followCount!!,
                isFollow!!,
                partNumber!!,
                tagAvatar!!,
                tagClassificationId!!,
                tagDescription!!,
                webUrl!!,
                tagCategoryId!!,
                tagId!!,
                tagKindId!!,
                tagName!!,
                tagRecommendation!!
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the bit mask
            return (this.constructorRef ?:
                TagBean::class.java.getDeclaredConstructor(Long::class.java, Int::class.java,
                    Long::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, Boolean::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }).newInstance(
                followCount, isFollow, partNumber, tagAvatar, tagClassificationId, tagDescription,
                webUrl, tagCategoryId, tagId, tagKindId, tagName, tagRecommendation, false,
                mask, null)
        }
    }

    /**
     * A null value throws because this adapter writes only objects. Wrapping it in nullSafe() lets
     * nulls be written.
     */
    override fun toJson(writer: JsonWriter, value: TagBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        // Every key is written whatever its value, so output always has twelve entries. The order
        // is the options table order, and isFollow is written under "ifollowed" so that fromJson
        // reads it back.
        writer.beginObject()
        writer.name("followCount")
        longAdapter.toJson(writer, value.followCount)
        writer.name("ifollowed")
        intAdapter.toJson(writer, value.isFollow)
        writer.name("partNumber")
        longAdapter.toJson(writer, value.partNumber)
        writer.name("tagAvatar")
        stringAdapter.toJson(writer, value.tagAvatar)
        writer.name("tagClassificationId")
        stringAdapter.toJson(writer, value.tagClassificationId)
        writer.name("tagDescription")
        stringAdapter.toJson(writer, value.tagDescription)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value.webUrl)
        writer.name("tagCategoryId")
        stringAdapter.toJson(writer, value.tagCategoryId)
        writer.name("tagId")
        stringAdapter.toJson(writer, value.tagId)
        writer.name("tagKindId")
        stringAdapter.toJson(writer, value.tagKindId)
        writer.name("tagName")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("tagRecommendation")
        intAdapter.toJson(writer, value.tagRecommendation)
        writer.endObject()
    }
}
