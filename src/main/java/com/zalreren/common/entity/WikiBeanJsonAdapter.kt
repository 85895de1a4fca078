/*
 * Converts WikiBean objects to and from JSON objects for Moshi. fromJson matches each name against
 * a fixed options table and reads values through shared String and Int adapters. It records in a
 * bitmask which defaulted fields arrived. If all of them did, it calls the plain constructor;
 * otherwise it calls a cached synthetic constructor that fills in defaults. toJson writes all
 * eight properties back under the same JSON names.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WikiBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WikiBean>() {
  /**
   * The index of each name is what selectName returns, and the when branches below depend on this
   * order: 0 is featureDescription and 7 is webUrl. Unlisted names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureDescription",
      "featureListId", "featureListName", "featureListType", "featureId", "featureName",
      "featureCoverImage", "webUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "featureDescription")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "featureListType")

  /**
   * Set by the first fromJson call that needs defaults and reused after that; volatile so other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WikiBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("WikiBean").append(')') }

  override fun fromJson(reader: JsonReader): WikiBean {
    // Starts as a placeholder 0 so the primitive Int slot of the reflective call has a value even
    // when the default is used.
    var result0: Int? = 0
    // All bits start set and each field read clears its bit. A bit still set tells the synthetic
    // constructor to use that parameter's default; bits 0x1 to 0x40 cover seven fields.
    var mask0 = -1
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and an explicit JSON null throws instead
          // of falling back to the default.
          result1 = stringAdapter.fromJson(reader)
          if (result1 == null) {
            throw Util.unexpectedNull("featureDescription", "featureDescription", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          result2 = stringAdapter.fromJson(reader)
          if (result2 == null) {
            throw Util.unexpectedNull("featureListId", "featureListId", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          result3 = stringAdapter.fromJson(reader)
          if (result3 == null) {
            throw Util.unexpectedNull("featureListName", "featureListName", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          result0 = intAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("featureListType", "featureListType", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          result4 = stringAdapter.fromJson(reader)
          if (result4 == null) {
            throw Util.unexpectedNull("wikiId", "featureId", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          result5 = stringAdapter.fromJson(reader)
          if (result5 == null) {
            throw Util.unexpectedNull("wikiName", "featureName", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          result6 = stringAdapter.fromJson(reader)
          if (result6 == null) {
            throw Util.unexpectedNull("wikiCover", "featureCoverImage", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // webUrl clears no mask bit because it has no default slot; its absence is checked after
          // endObject.
          result7 = stringAdapter.fromJson(reader)
          if (result7 == null) {
            throw Util.unexpectedNull("webUrl", "webUrl", reader)
          }
        }
      }
    }
    reader.endObject()
    // -128 is ~0x7F, meaning all seven defaulted fields arrived. Example: with only
    // featureListType missing the mask ends at ~0x77 = -120, so the reflective path below supplies
    // that default.
    if (mask0 == -128) {
      val resultResult0 = result0!!
      return WikiBean(
        result1 as String,
        result2 as String,
        result3 as String,
        resultResult0,
        result4 as String,
        result5 as String,
        result6 as String,
        result7 ?: throw Util.missingProperty("webUrl", "webUrl", reader)
      )
    }
    // The synthetic constructor takes the eight properties, the int mask and a marker argument,
    // for which null is passed.
    val localConstructor = this.constructorRef ?:
        WikiBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(
      result1,
      result2,
      result3,
      result0, // Int.
      result4,
      result5,
      result6,
      result7 ?: throw Util.missingProperty("webUrl", "webUrl", reader),
      mask0,
      null
    )
  }

  /**
   * Rejects null values, which need the nullSafe wrapper. wikiId, wikiName and wikiCover are
   * written under their feature JSON names.
   */
  override fun toJson(writer: JsonWriter, value_: WikiBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureDescription")
    stringAdapter.toJson(writer, value_.featureDescription)
    writer.name("featureListId")
    stringAdapter.toJson(writer, value_.featureListId)
    writer.name("featureListName")
    stringAdapter.toJson(writer, value_.featureListName)
    writer.name("featureListType")
    intAdapter.toJson(writer, value_.featureListType)
    writer.name("featureId")
    stringAdapter.toJson(writer, value_.wikiId)
    writer.name("featureName")
    stringAdapter.toJson(writer, value_.wikiName)
    writer.name("featureCoverImage")
    stringAdapter.toJson(writer, value_.wikiCover)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.endObject()
  }
}
