/*
 * Reads and writes ConfigStatusEntity, whose two String properties, commentTopStatus and
 * commentDelStatus, are both optional in JSON. fromJson decodes whichever keys appear and builds
 * the object with its no-argument constructor. It then assigns only the values it read, while
 * toJson always writes both keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigStatusEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigStatusEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commentTopStatus", "commentDelStatus")

    /**
     * Serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentTopStatus")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConfigStatusEntity").append(')') }

    override fun fromJson(reader: JsonReader): ConfigStatusEntity {
        var commentTopStatus: String? = null
        var commentDelStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commentTopStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTopStatus", "commentTopStatus", reader)
                }
                1 -> {
                    commentDelStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentDelStatus", "commentDelStatus", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructing first lets an absent key keep the constructor's initial value, since ?:
        // falls back to the property's own current value. An explicit JSON null is not treated as
        // absent; it throws in the branch above.
        val result = ConfigStatusEntity()
        result.commentTopStatus = commentTopStatus ?: result.commentTopStatus
        result.commentDelStatus = commentDelStatus ?: result.commentDelStatus
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ConfigStatusEntity?) {
        // Null is refused; nullSafe() wraps the adapter to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentTopStatus")
        stringAdapter.toJson(writer, value_.commentTopStatus)
        writer.name("commentDelStatus")
        stringAdapter.toJson(writer, value_.commentDelStatus)
        writer.endObject()
    }
}
