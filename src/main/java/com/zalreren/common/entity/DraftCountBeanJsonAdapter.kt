/*
 * Reads and writes DraftCountBean as a JSON object through Moshi, sharing one String adapter among
 * all five counts. fromJson walks the keys, skipping unknown ones and throwing when a count is
 * JSON null, and clears one mask bit per count read; a key seen twice keeps its last value. If all
 * five arrived the constructor is called directly, otherwise the mask goes to Kotlin's defaults
 * constructor, looked up by reflection on first need and kept in constructorRef. toJson always
 * writes the five counts in declaration order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DraftCountBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DraftCountBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleCount", "notesCount",
      "qaCount", "totalCount", "tweetCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleCount")

  /**
   * 36 is the exact length: 21 prefix characters, 14 for the class name, 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DraftCountBean").append(')')
    }

  override fun fromJson(reader: JsonReader): DraftCountBean {
    var articleCount: String? = null
    var notesCount: String? = null
    var qaCount: String? = null
    var totalCount: String? = null
    var tweetCount: String? = null
    // Bits 0 to 4 stand for the five counts in constructor order; a bit still set after the loop
    // means that count takes its default.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // articleCount
          articleCount = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("articleCount", "articleCount", reader)
          _mask = _mask and 1.inv()
        }
        1 -> {
          // notesCount
          notesCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notesCount",
              "notesCount", reader)
          _mask = _mask and 2.inv()
        }
        2 -> {
          // qaCount
          qaCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaCount", "qaCount", reader)
          _mask = _mask and 4.inv()
        }
        3 -> {
          // totalCount
          totalCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          _mask = _mask and 8.inv()
        }
        4 -> {
          // tweetCount
          tweetCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tweetCount",
              "tweetCount", reader)
          _mask = _mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits of -1 gives 0xffffffe0; if only totalCount is missing the mask
    // ends as 0xffffffe8, and the set bit 3 makes totalCount default to "0".
    return if (_mask == 0xffffffe0.toInt()) {
      // Every parameter was read, call the constructor directly
      @Suppress("UNCHECKED_CAST")
      DraftCountBean(
        articleCount = articleCount as String,
        notesCount = notesCount as String,
        qaCount = qaCount as String,
        totalCount = totalCount as String,
        tweetCount = tweetCount as String
      )
    } else {
      // Reflectively invoke constructor call to handle absent parameters
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DraftCountBean> = this.constructorRef ?:
          DraftCountBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { componentConstructor ->
        this.constructorRef = componentConstructor
      }
      localConstructor.newInstance(
        articleCount,
        notesCount,
        qaCount,
        totalCount,
        tweetCount,
        _mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DraftCountBean?) {
    // A null bean is rejected here; callers that need JSON null must wrap this adapter with
    // nullSafe().
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("articleCount")
    stringAdapter.toJson(writer, value_.articleCount)
    writer.name("notesCount")
    stringAdapter.toJson(writer, value_.notesCount)
    writer.name("qaCount")
    stringAdapter.toJson(writer, value_.qaCount)
    writer.name("totalCount")
    stringAdapter.toJson(writer, value_.totalCount)
    writer.name("tweetCount")
    stringAdapter.toJson(writer, value_.tweetCount)
    writer.endObject()
  }

  /**
   * Volatile so a constructor cached by one thread is seen by others, which then skip the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DraftCountBean>? = null
}
