/*
 * Converts TrackPointBean to and from a JSON object with six string properties using Moshi.
 * fromJson matches each name against `options`, stores the value, and clears one bit in a mask per
 * property found. If all six were found, it calls the constructor directly. Otherwise it calls a
 * default-filling constructor, found by reflection and cached in `constructorRef`. toJson writes
 * all six properties in a fixed order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackPointBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackPointBean>() {
  /**
   * The order of these names gives the indices 0 to 5 handled in fromJson, and each index is also
   * the mask bit for that property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("evCtime", "usId", "apPid",
      "evType", "evId", "evData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "evCtime")

  /**
   * Volatile so a constructor cached by one thread is visible to other threads; if two threads
   * look it up at once, both store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TrackPointBean>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TrackPointBean").append(')')
  }

  public override fun fromJson(reader: JsonReader): TrackPointBean {
    var evCtime: String? = null
    var usId: String? = null
    var apPid: String? = null
    var evType: String? = null
    var evId: String? = null
    var evData: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          // An absent key is allowed and left to defaults, but an explicit JSON null throws.
          evCtime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evCtime",
              "evCtime", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          usId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usId", "usId",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          apPid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apPid", "apPid",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          evType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evType", "evType",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          evId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evId", "evId",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          evData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evData", "evData",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (all bits set), clearing bits 0 to 5 leaves -64, so this holds only when
    // all six keys were read.
    if (mask0 == -64) {
      // All properties are present, call the constructor directly.
      return TrackPointBean(
          evCtime = evCtime as String,
          usId = usId as String,
          apPid = apPid as String,
          evType = evType as String,
          evId = evId as String,
          evData = evData as String
      )
    } else {
      // Some properties are missing, use the synthetic constructor that fills in defaults.
      val localConstructor: Constructor<TrackPointBean> = this.constructorRef
          ?: TrackPointBean::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, and those arguments
      // are passed as null. For example, if only evData is missing, the mask is -32 (bit 5 still
      // set). The final null fills the marker parameter.
      return localConstructor.newInstance(
          evCtime,
          usId,
          apPid,
          evType,
          evId,
          evData,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TrackPointBean?) {
    // Null is rejected here; nullable values need the adapter's nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("evCtime")
    stringAdapter.toJson(writer, value_.evCtime)
    writer.name("usId")
    stringAdapter.toJson(writer, value_.usId)
    writer.name("apPid")
    stringAdapter.toJson(writer, value_.apPid)
    writer.name("evType")
    stringAdapter.toJson(writer, value_.evType)
    writer.name("evId")
    stringAdapter.toJson(writer, value_.evId)
    writer.name("evData")
    stringAdapter.toJson(writer, value_.evData)
    writer.endObject()
  }
}
