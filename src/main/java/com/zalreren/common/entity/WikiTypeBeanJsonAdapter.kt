/*
 * Converts WikiTypeBean objects to and from JSON for Moshi. fromJson matches each name against an
 * options table and reads values through shared String and Int adapters. It clears a mask bit for
 * every field found. When all five fields arrived it builds the object directly; otherwise it uses
 * a cached synthetic constructor that supplies defaults. toJson writes the five JSON properties
 * and leaves out isSelected.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WikiTypeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WikiTypeBean>() {
  /**
   * Positions 0 to 4 are the indices selectName returns, and the when branches below rely on them.
   * wikiTypeId and wikiTypeName are read from featureListId and featureListName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureListCoverImage",
      "featureListDescription", "featureListId", "featureListName", "featureListType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "featureListCoverImage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "featureListType")

  @Volatile
  private var constructorRef: Constructor<WikiTypeBean>? = null

  /**
   * Capacity 34 equals the 21 + 12 + 1 characters appended.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WikiTypeBean").append(')') }

  override fun fromJson(reader: JsonReader): WikiTypeBean {
    var result0: Int? = 0
    // Bits 0x1 to 0x10 stand for the five JSON fields. Bit 0x20, for isSelected, is never cleared,
    // so that property always gets its default.
    var mask0 = -1
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result1 = stringAdapter.fromJson(reader)
          if (result1 == null) {
            throw Util.unexpectedNull("featureListCoverImage", "featureListCoverImage",
                reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          result2 = stringAdapter.fromJson(reader)
          if (result2 == null) {
            throw Util.unexpectedNull("featureListDescription",
                "featureListDescription", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          result3 = stringAdapter.fromJson(reader)
          if (result3 == null) {
            throw Util.unexpectedNull("wikiTypeId", "featureListId", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          result4 = stringAdapter.fromJson(reader)
          if (result4 == null) {
            throw Util.unexpectedNull("wikiTypeName", "featureListName", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          result0 = intAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("featureListType", "featureListType", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // -32 is ~0x1F, meaning all five fields were read. Example: if only featureListType is absent,
    // the mask ends at -16, so the reflective path runs with bit 0x10 set and that default
    // applies.
    if (mask0 == -32) {
      val resultResult0 = result0!!
      return WikiTypeBean(
        result1 as String,
        result2 as String,
        result3 as String,
        result4 as String,
        resultResult0
      )
    }
    // The signature is the five properties, the Boolean isSelected, the int mask and the marker;
    // it is cached in constructorRef after the first lookup.
    val localConstructor = this.constructorRef ?:
        WikiTypeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // false and the placeholder 0 only fill slots; the synthetic constructor replaces them with
    // defaults wherever the mask bit is set.
    return localConstructor.newInstance(
      result1,
      result2,
      result3,
      result4,
      result0, // Int.
      false, // Boolean.
      mask0,
      null
    )
  }

  /**
   * isSelected is transient and is never written, so after a round trip it comes back as its
   * default, false.
   */
  override fun toJson(writer: JsonWriter, value_: WikiTypeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureListCoverImage")
    stringAdapter.toJson(writer, value_.featureListCoverImage)
    writer.name("featureListDescription")
    stringAdapter.toJson(writer, value_.featureListDescription)
    writer.name("featureListId")
    stringAdapter.toJson(writer, value_.wikiTypeId)
    writer.name("featureListName")
    stringAdapter.toJson(writer, value_.wikiTypeName)
    writer.name("featureListType")
    intAdapter.toJson(writer, value_.featureListType)
    writer.endObject()
  }
}
