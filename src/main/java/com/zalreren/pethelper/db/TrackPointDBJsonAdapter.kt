/*
 * Converts TrackPointDB objects to and from JSON objects with the keys "json" and "id", using the
 * String and Long adapters taken from the Moshi instance at construction. fromJson reads the
 * object's names once, matching each against the options table, and builds a TrackPointDB from the
 * json string. toJson writes both properties back in a fixed order. The adapter keeps only
 * read-only fields and no per-call state.
 */
package com.zalreren.pethelper.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackPointDBJsonAdapter(moshi: Moshi) : JsonAdapter<TrackPointDB>() {

    private val options: JsonReader.Options = JsonReader.Options.of("json", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "json")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun toString(): String {
        val result = StringBuilder(34)
        result.append("GeneratedJsonAdapter(")
                .append("TrackPointDB")
                .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): TrackPointDB {
        var result: String? = null
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("json", "json", reader)
                    }
                }
                1 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here, unlike an absent id, which falls
                    // back to the default below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // json is the only required key, so a document without it fails even when id is present.
        if (result == null) {
            throw Util.missingProperty("json", "json", reader)
        }

        return TrackPointDB(result).apply {
            // keep the default id when the JSON has none
            this.id = if (id == null) this.id else id!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackPointDB?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("json")
        stringAdapter.toJson(writer, value_.json)

        writer.name("id")
        // Both keys are always written, so reading the output back with fromJson restores the same
        // id rather than the default.
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

}
