/*
 * Reads and writes the JSON form of VersionResponse with Moshi. fromJson walks the object's keys,
 * matches code, message and data by their index in options, skips any other key, and then builds
 * the response. toJson writes the three keys back in a fixed order. The three delegate adapters
 * are fetched once from the Moshi instance at construction and reused on every call.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableVersionEntityAdapter: JsonAdapter<VersionResponse.VersionEntity?> =
      moshi.adapter(VersionResponse.VersionEntity::class.java, emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VersionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): VersionResponse {
    var code: Int? = null
    var message: String? = null
    var data: VersionResponse.VersionEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code or message throws at once, while a missing key throws only after
        // the object ends. If a key repeats, the last value read wins.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        // data may be an explicit null or absent; in both cases the response gets null.
        2 -> data = nullableVersionEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both code and message must have been read by now, or missingProperty is thrown with the
    // reader's path.
    return VersionResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersionResponse?) {
    // A null value is rejected here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableVersionEntityAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
