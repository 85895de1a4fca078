/*
 * Converts PostInsertBean to and from a JSON object whose keys differ from its property names. The
 * mapping is type to insertType, targetId to insertId, name to insertName, image to insertImage
 * and partNumber to insertCount. fromJson gathers all five values into local nullables and
 * constructs the bean only after the object closes, so every field is required and non-null.
 * toJson writes the same five keys in the options order, so its output reads back through
 * fromJson.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostInsertBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostInsertBean>() {
    /**
     * These are the JSON keys, not the property names. Each key's index is the case number used in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "targetId", "name", "image", "partNumber")

    /**
     * The adapters are shared by type, not by field. The name passed here is only the property
     * used when Moshi builds the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "insertType")

    /**
     * This one adapter reads and writes all three string fields: targetId, name and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "insertId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "insertCount")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PostInsertBean").append(')') }

    override fun fromJson(reader: JsonReader): PostInsertBean {
        var insertType: Int? = null
        var insertId: String? = null
        var insertName: String? = null
        var insertImage: String? = null
        var insertCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors carry both names. For example, "type": null reports property
                    // insertType at JSON key type.
                    insertType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertType", "type", reader)
                }
                1 -> {
                    insertId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertId", "targetId", reader)
                }
                2 -> {
                    insertName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertName", "name", reader)
                }
                3 -> {
                    insertImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertImage", "image", reader)
                }
                4 -> {
                    // partNumber is held as a Long, so counts beyond the Int range survive the
                    // round trip.
                    insertCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insertCount", "partNumber", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys other than the five in options are skipped with their whole values, so
                    // extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys never appeared, construction throws missingProperty naming that
        // property and its JSON key.
        return PostInsertBean(
            insertType = insertType ?: throw Util.missingProperty("insertType", "type", reader),
            insertId = insertId ?: throw Util.missingProperty("insertId", "targetId", reader),
            insertName = insertName ?: throw Util.missingProperty("insertName", "name", reader),
            insertImage = insertImage ?: throw Util.missingProperty("insertImage", "image", reader),
            insertCount = insertCount ?: throw Util.missingProperty("insertCount", "partNumber", reader)
        )
    }

    /**
     * A null bean is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PostInsertBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.insertType)
        writer.name("targetId")
        stringAdapter.toJson(writer, value_.insertId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.insertName)
        writer.name("image")
        stringAdapter.toJson(writer, value_.insertImage)
        writer.name("partNumber")
        longAdapter.toJson(writer, value_.insertCount)
        writer.endObject()
    }
}
