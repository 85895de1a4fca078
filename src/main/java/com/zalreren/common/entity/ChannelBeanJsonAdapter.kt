/*
 * Converts ChannelBean to and from a JSON object keyed by its five property names, using one
 * shared String adapter for every field. fromJson clears one mask bit for each key it reads. If
 * all five keys appear, it builds the bean directly. Otherwise it hands the mask to the synthetic
 * defaults constructor, so absent keys take their empty-string defaults. That constructor is found
 * by reflection once and cached. toJson always writes all five keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChannelBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelBean>() {
  /**
   * selectName returns a key's position in this list, 0 to 4, and each when branch in fromJson
   * matches one position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelCoverImage",
      "channelDescription", "channelId", "channelName", "groupNames")

  /**
   * One adapter serves all five fields because every field is a String.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "channelCoverImage")

  /**
   * Filled on the first partial input and reused afterwards. Volatile so a constructor found on
   * one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelBean>? = null

  /**
   * 33 is the exact result length: a 21-character prefix, an 11-character class name and a closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChannelBean").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelBean {
    reader.beginObject()
    // Bit i stays set while the key at options index i is missing. The set bits tell the defaults
    // constructor which parameters to default.
    var mask = -1
    var channelCoverImage: String? = null
    var channelDescription: String? = null
    var channelId: String? = null
    var channelName: String? = null
    var groupNames: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys are dropped together with their values, including nested objects or
          // arrays.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws through unexpectedNull rather than using the default. The same
          // rule holds for the four branches below.
          channelCoverImage = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channelCoverImage", "channelCoverImage", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          channelDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channelDescription", "channelDescription", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          channelId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channelId", "channelId", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          channelName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channelName", "channelName", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          groupNames = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("groupNames", "groupNames", reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present and no default is
    // needed.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChannelBean(
          channelCoverImage = channelCoverImage as String,
          channelDescription = channelDescription as String,
          channelId = channelId as String,
          channelName = channelName as String,
          groupNames = groupNames as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = constructorRef ?:
        ChannelBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // Example: {"channelId":"7","groupNames":"a"} clears bits 2 and 4, which gives 0xffffffeb.
    // Bits 0, 1 and 3 stay set, so cover image, description and name become "". The final null
    // fills the marker parameter.
    return localConstructor.newInstance(
        channelCoverImage,
        channelDescription,
        channelId,
        channelName,
        groupNames,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and an empty string is written as "" rather than left
    // out.
    writer.beginObject()
    writer.name("channelCoverImage")
    stringAdapter.toJson(writer, value_.channelCoverImage)
    writer.name("channelDescription")
    stringAdapter.toJson(writer, value_.channelDescription)
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("channelName")
    stringAdapter.toJson(writer, value_.channelName)
    writer.name("groupNames")
    stringAdapter.toJson(writer, value_.groupNames)
    writer.endObject()
  }
}
