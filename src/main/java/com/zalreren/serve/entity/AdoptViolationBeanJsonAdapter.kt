/*
 * Converts AdoptViolationBean to and from JSON for Moshi. fromJson reads an object key by key,
 * matching names against options and decoding values with the shared String and Int adapters. For
 * each field found it clears one bit of a mask. The mask then chooses between a direct constructor
 * call and a reflective call to the defaults constructor, which is cached in constructorRef.
 * toJson writes all seven fields back.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdoptViolationBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdoptViolationBean>() {
  /**
   * The position in this list is the index selectName returns, so the order must match the when
   * branches in fromJson, from 0 for adoptViolationDescription to 6 for updateTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adoptViolationDescription",
      "adoptViolationId", "adoptViolationOrderId", "adoptViolationType", "adoptViolationUserId",
      "createTime", "updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adoptViolationDescription")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "adoptViolationType")

  /**
   * Filled on the first fromJson call that lacks a key; volatile so other threads see the cached
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdoptViolationBean>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AdoptViolationBean").append(')') }

  override fun fromJson(reader: JsonReader): AdoptViolationBean {
    var adoptViolationDescription: String? = null
    var adoptViolationId: String? = null
    var adoptViolationOrderId: String? = null
    // Starts at 0 rather than null because an absent key still passes this value to the reflective
    // constructor's int parameter, which cannot take null; the mask makes the constructor use the
    // default instead.
    var adoptViolationType: Int? = 0
    var adoptViolationUserId: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    // -1 has every bit set; bit i is cleared when key i of options is read, so a bit still set
    // marks a field that takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adoptViolationDescription = stringAdapter.fromJson(reader)
          // A JSON null is rejected with an error rather than falling back to the default; only a
          // missing key gets the default.
          if (adoptViolationDescription == null) {
            throw Util.unexpectedNull("adoptViolationDescription", "adoptViolationDescription",
                reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          adoptViolationId = stringAdapter.fromJson(reader)
          if (adoptViolationId == null) {
            throw Util.unexpectedNull("adoptViolationId", "adoptViolationId", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          adoptViolationOrderId = stringAdapter.fromJson(reader)
          if (adoptViolationOrderId == null) {
            throw Util.unexpectedNull("adoptViolationOrderId", "adoptViolationOrderId", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          adoptViolationType = intAdapter.fromJson(reader)
          if (adoptViolationType == null) {
            throw Util.unexpectedNull("adoptViolationType", "adoptViolationType", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          adoptViolationUserId = stringAdapter.fromJson(reader)
          if (adoptViolationUserId == null) {
            throw Util.unexpectedNull("adoptViolationUserId", "adoptViolationUserId", reader)
          }
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          createTime = stringAdapter.fromJson(reader)
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "createTime", reader)
          }
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly the low seven bits clear, meaning all seven keys were present.
    // Example: if only adoptViolationType is missing, bit 3 stays set, mask is 0xffffff88, and the
    // reflective path runs.
    if (mask == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdoptViolationBean(
          adoptViolationDescription as String,
          adoptViolationId as String,
          adoptViolationOrderId as String,
          adoptViolationType as Int,
          adoptViolationUserId as String,
          createTime as String,
          updateTime as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<AdoptViolationBean> = this.constructorRef ?:
        AdoptViolationBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it }
    // The trailing mask and null fill the synthetic constructor's extra Int and marker parameters;
    // it substitutes defaults for each field whose bit is still set.
    return localConstructor.newInstance(
        adoptViolationDescription,
        adoptViolationId,
        adoptViolationOrderId,
        adoptViolationType,
        adoptViolationUserId,
        createTime,
        updateTime,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AdoptViolationBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in this fixed order through the same adapters used for reading, so
    // the output always has all seven keys.
    writer.beginObject()
    writer.name("adoptViolationDescription")
    stringAdapter.toJson(writer, value.adoptViolationDescription)
    writer.name("adoptViolationId")
    stringAdapter.toJson(writer, value.adoptViolationId)
    writer.name("adoptViolationOrderId")
    stringAdapter.toJson(writer, value.adoptViolationOrderId)
    writer.name("adoptViolationType")
    intAdapter.toJson(writer, value.adoptViolationType)
    writer.name("adoptViolationUserId")
    stringAdapter.toJson(writer, value.adoptViolationUserId)
    writer.name("createTime")
    stringAdapter.toJson(writer, value.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }
}
