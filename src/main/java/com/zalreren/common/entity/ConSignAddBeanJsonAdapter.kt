/*
 * Converts ConSignAddBean to and from JSON with Moshi, using one Int adapter and one String
 * adapter taken from the Moshi instance. fromJson records in a bit mask which of the five keys
 * appeared. When all five appear, it builds the object directly; otherwise it calls a defaults
 * constructor found by reflection. toJson always writes all five keys in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConSignAddBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConSignAddBean>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; any unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewardType",
      "prizeType", "eventRecordId", "prizeImage", "prizeName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "rewardType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventRecordId")

  /**
   * Filled on the first parse that lacks a key. It is volatile so other threads see it, and a race
   * only repeats the same reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConSignAddBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ConSignAddBean"})"

  override fun fromJson(reader: JsonReader): ConSignAddBean {
    var rewardType: Int? = 0
    var prizeType: Int? = 0
    var eventRecordId: String? = null
    var prizeImage: String? = null
    var prizeName: String? = null
    // All bits start set, and each key read clears its own bit (bit 0 for rewardType through bit 4
    // for prizeName). A key whose value is JSON null throws instead.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rewardType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType",
              "rewardType", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          prizeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeType",
              "prizeType", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          eventRecordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventRecordId",
              "eventRecordId", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          prizeImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeImage",
              "prizeImage", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          prizeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeName",
              "prizeName", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the low five bits are all cleared, every key was present and no defaults are needed.
    if (mask == 0xffffffe0.toInt()) {
      return ConSignAddBean(
          rewardType = rewardType!!,
          prizeType = prizeType!!,
          eventRecordId = eventRecordId!!,
          prizeImage = prizeImage!!,
          prizeName = prizeName!!
      )
    } else {
      // Kotlin's defaults constructor takes the five values, the mask and a marker, and a set bit
      // makes it use that parameter's declared default. For example, input with only prizeName
      // gives mask 0xffffffef, which yields rewardType 0, prizeType 7 and empty strings for the
      // other two.
      val localConstructor: Constructor<ConSignAddBean> = this.constructorRef ?:
          ConSignAddBean::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          rewardType,
          prizeType,
          eventRecordId,
          prizeImage,
          prizeName,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ConSignAddBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardType")
    intAdapter.toJson(writer, value.rewardType)
    writer.name("prizeType")
    intAdapter.toJson(writer, value.prizeType)
    writer.name("eventRecordId")
    stringAdapter.toJson(writer, value.eventRecordId)
    writer.name("prizeImage")
    stringAdapter.toJson(writer, value.prizeImage)
    writer.name("prizeName")
    stringAdapter.toJson(writer, value.prizeName)
    writer.endObject()
  }
}
