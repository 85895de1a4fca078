/*
 * Maps TabSettingBean to and from JSON under the keys channelId and channelStatus, using Moshi's
 * String and primitive int adapters. fromJson clears a mask bit for each key it reads and calls
 * the direct constructor only when both keys were present. Otherwise it calls a reflectively found
 * constructor that takes the mask, so missing keys get the class defaults.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabSettingBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabSettingBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "channelStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "channelStatus")

  @Volatile
  private var constructorRef: Constructor<TabSettingBean>? = null

  override fun toString(): String = buildString (36) {
      append("GeneratedJsonAdapter(").append("TabSettingBean").append(')')
    }

  override fun fromJson(reader: JsonReader): TabSettingBean {
    // Starts at 0 so a non-null Int can be passed to the reflective constructor when the key is
    // missing; the set mask bit makes the default apply instead.
    var channelStatus: Int? = 0
    reader.beginObject()
    var channelId: String? = null
    // Bit 0 tracks channelId and bit 1 tracks channelStatus; a cleared bit means that key was
    // read.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
              "channelId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          channelStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelStatus",
              "channelStatus", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()

    // Example: if only channelId is present, mask0 is 0xfffffffe rather than 0xfffffffc, so the
    // reflective path runs and channelStatus takes its default of 0.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TabSettingBean(
          channelId = channelId as String,
          channelStatus = channelStatus!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TabSettingBean> = constructorRef ?:
          TabSettingBean::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          channelId,
          channelStatus,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes both keys, even when they hold defaults; a null value throws.
   */
  override fun toJson(writer: JsonWriter, value_: TabSettingBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("channelStatus")
    intAdapter.toJson(writer, value_.channelStatus)
    writer.endObject()
  }
}
