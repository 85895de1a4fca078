/*
 * Converts PetCycleInfoBean to and from a JSON object with the keys "day" and "cycleName". Both
 * are required, because the class declares no defaults. fromJson collects the values, skips
 * unknown keys, and throws if either key is null or absent. toJson writes both keys in that order.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PetCycleInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PetCycleInfoBean>() {
  /**
   * selectName returns index 0 for day and 1 for cycleName, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "cycleName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cycleName")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PetCycleInfoBean").append(')')
  }

  override fun fromJson(reader: JsonReader): PetCycleInfoBean {
    var day: Int? = null
    var cycleName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for day throws unexpectedNull right away, which is a separate error from a
        // missing key.
        0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        1 -> cycleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleName",
            "cycleName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detectable once the whole object is consumed. For example, {"day":3}
    // reaches here with cycleName still null and throws missingProperty.
    return PetCycleInfoBean(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        cycleName = cycleName ?: throw Util.missingProperty("cycleName", "cycleName", reader)
    )
  }

  /**
   * A null value is rejected instead of written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PetCycleInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("cycleName")
    stringAdapter.toJson(writer, value_.cycleName)
    writer.endObject()
  }
}
