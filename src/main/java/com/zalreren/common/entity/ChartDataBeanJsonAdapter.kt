/*
 * Reads and writes ChartDataBean as a JSON object with keys date and count, passing each value to
 * Moshi's String or primitive Long adapter.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChartDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChartDataBean>() {
  /**
   * selectName returns 0 for date and 1 for count, which is the index order the when branches in
   * fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "count")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChartDataBean").append(')') }

  override fun fromJson(reader: JsonReader): ChartDataBean {
    var date: String? = null
    var count: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws, but a missing key leaves the local variable
        // null.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys fall back to the defaults, so {} yields date "" and count 0; a repeated key
    // keeps its last value.
    return ChartDataBean(
        date = date ?: "",
        count = count ?: 0L
        )
  }

  override fun toJson(writer: JsonWriter, value: ChartDataBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when the date is empty or the count is zero.
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("count")
    longAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
