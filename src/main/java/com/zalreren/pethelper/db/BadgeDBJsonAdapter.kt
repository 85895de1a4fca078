/*
 * A Moshi adapter that turns BadgeDB into a JSON object with the keys json, badgeId and id, and
 * reads it back. fromJson accepts the keys in any order, maps each one by its index in options,
 * and builds the object only after endObject. toJson always writes all three keys in that fixed
 * order.
 */
package com.zalreren.pethelper.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeDBJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeDB>() {
  /**
   * The indexes 0, 1 and 2 here are the branch numbers in fromJson's when, so reordering these
   * names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("json", "badgeId", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "json")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "badgeId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("BadgeDB").append(')') }

  override fun fromJson(reader: JsonReader): BadgeDB {
    var json: String? = null
    var badgeId: Int? = null

    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any known key throws, because all three properties are
        // non-null. If a key appears twice, the later value overwrites the earlier one.
        0 -> json = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("json", "json", reader)
        1 -> badgeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeId", "badgeId",
            reader)
        2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing json or badgeId throws. A missing id keeps the default of 0, so
    // {"json":"x","badgeId":7} yields id 0.
    return BadgeDB(
        json = json ?: throw Util.missingProperty("json", "json", reader),
        badgeId = badgeId ?: throw Util.missingProperty("badgeId", "badgeId", reader)
    ).apply {
      this.id = id ?: this.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: BadgeDB?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("json")
    stringAdapter.toJson(writer, value_.json)
    writer.name("badgeId")
    intAdapter.toJson(writer, value_.badgeId)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
