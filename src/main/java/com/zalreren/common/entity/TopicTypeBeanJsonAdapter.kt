/*
 * Converts TopicTypeBean to and from JSON objects with Moshi, reading and writing its three string
 * properties through one shared String adapter. fromJson matches each key against a prebuilt
 * options list and records each property it reads by clearing one bit in a mask. When all three
 * were read, it calls the plain constructor; otherwise it calls the reflective defaults
 * constructor, which is cached in a volatile field after the first lookup. isSelected is never
 * read or written, so it always deserializes as false.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class TopicTypeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicTypeBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topicTypeId", "topicTypeName",
      "topicTypeRemark")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topicTypeId")

  @Volatile
  private var constructorRef: Constructor<TopicTypeBean>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TopicTypeBean").append(')')
  }

  override fun fromJson(reader: JsonReader): TopicTypeBean {
    var topicTypeId: String? = null
    var topicTypeName: String? = null
    var topicTypeRemark: String? = null
    // Bits 0, 1 and 2 stand for the three properties: a cleared bit means the value was read, and
    // a set bit tells the defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          topicTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTypeId",
              "topicTypeId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          topicTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTypeName",
              "topicTypeName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          topicTypeRemark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTypeRemark",
              "topicTypeRemark", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three string properties were present; only isSelected keeps its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      TopicTypeBean(
        topicTypeId = topicTypeId as String,
        topicTypeName = topicTypeName as String,
        topicTypeRemark = topicTypeRemark as String
      )
    } else {
      // Example: if only topicTypeId is present, the mask is 0xfffffffe, so name and remark get
      // their empty-string defaults.
      val localConstructor: Constructor<TopicTypeBean> = this.constructorRef ?:
          TopicTypeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          topicTypeId,
          topicTypeName,
          topicTypeRemark,
          false,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three strings in a fixed order; a null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TopicTypeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicTypeId")
    stringAdapter.toJson(writer, value_.topicTypeId)
    writer.name("topicTypeName")
    stringAdapter.toJson(writer, value_.topicTypeName)
    writer.name("topicTypeRemark")
    stringAdapter.toJson(writer, value_.topicTypeRemark)
    writer.endObject()
  }
}
