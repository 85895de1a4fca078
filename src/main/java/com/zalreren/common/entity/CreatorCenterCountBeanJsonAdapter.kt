/*
 * Converts CreatorCenterCountBean to and from a JSON object keyed "name", "totalNumber" and
 * "diffValue". fromJson reads each known key into a local and clears that key's bit in a mask. If
 * every key was seen, it calls the constructor directly; otherwise it hands the mask to a
 * defaults-aware constructor, found by reflection and cached in constructorRef. toJson always
 * writes all three keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreatorCenterCountBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatorCenterCountBean>() {
  private val options:
      JsonReader.Options = JsonReader.Options.of("name",
      "totalNumber", "diffValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "totalNum")

  @Volatile
  private var constructorRef: Constructor<CreatorCenterCountBean>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreatorCenterCountBean")
          .append(')') }

  override fun fromJson(reader: JsonReader): CreatorCenterCountBean {
    var name: String? = null
    var totalNum: Long? = 0L
    var diffNum: Long? = 0L
    // Bits still set mark keys that were not read: bit 0 is name, bit 1 is totalNumber and bit 2
    // is diffValue.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null throws instead of taking the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and (0x1.inv())
        }
        1 -> {
          totalNum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNum",
              "totalNumber", reader)
          mask = mask and (0x2.inv())
        }
        2 -> {
          diffNum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diffNum", "diffValue", reader)
          mask = mask and (0x4.inv())
        }
      }
    }
    reader.endObject()
    // This value is -1 with the low three bits cleared; for example, a missing diffValue leaves
    // 0xfffffffc and takes the else branch.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters present
      return CreatorCenterCountBean(
        name = name!!,
        totalNum = totalNum!!,
        diffNum = diffNum!!
      )
    } else {
      val localConstructor: Constructor<CreatorCenterCountBean> = this.constructorRef ?: CreatorCenterCountBean::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits make the constructor use the declared defaults, so a missing name becomes an
      // empty string.
      return localConstructor.newInstance(name, totalNum, diffNum, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreatorCenterCountBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("totalNumber")
    longAdapter.toJson(writer, value_.totalNum)
    writer.name("diffValue")
    longAdapter.toJson(writer, value_.diffNum)
    writer.endObject()
  }
}
