/*
 * Converts PointConfigBean to and from a JSON object with five fixed keys, using Moshi's Int and
 * String adapters for the values. Reading matches each key by its index in options and records
 * which properties were seen in a bitmask. It then builds the bean through its primary
 * constructor, or through the Kotlin defaults constructor when any key was absent; that
 * constructor is found by reflection and cached. Writing always emits all five keys in the same
 * order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointConfigBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointConfigBean>() {
  /**
   * Order matters: selectName returns the index into this list, and each index is also the bit
   * cleared in mask0 for that property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pointsConfigId",
      "pointsConfigDescription", "pointsConfigKind", "pointsConfigScore",
      "pointsConfigUrl")

  /**
   * One Int adapter is shared by all three Int properties; the name argument only labels it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pointsConfigId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pointsConfigDescription")

  /**
   * Cached after the first reflective lookup; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<PointConfigBean>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PointConfigBean").append(')') }

  override fun fromJson(reader: JsonReader): PointConfigBean {
    // These initial values are placeholders; for an absent property the defaults constructor
    // ignores the argument because its mask bit stays set.
    var pointsConfigId: Int? = 0
    var pointsConfigDescription: String? = null
    var pointsConfigKind: Int? = 0
    var pointsConfigScore: Int? = 0
    var pointsConfigUrl: String? = null
    // Each bit still set marks a property that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a present key throws rather than falling back to the default.
          pointsConfigId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pointsConfigId", "pointsConfigId", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          pointsConfigDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pointsConfigDescription", "pointsConfigDescription",
                  reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          pointsConfigKind = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pointsConfigKind", "pointsConfigKind", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          pointsConfigScore = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pointsConfigScore", "pointsConfigScore", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          pointsConfigUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pointsConfigUrl", "pointsConfigUrl", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 from -1 leaves -32. If only pointsConfigUrl was missing, bit 4 stays
    // set and mask0 is -16, so the else branch runs.
    if (mask0 == -32) {
      // All properties were present, so the primary constructor is used directly.
      return PointConfigBean(
          pointsConfigId = pointsConfigId as Int,
          pointsConfigDescription = pointsConfigDescription as String,
          pointsConfigKind = pointsConfigKind as Int,
          pointsConfigScore = pointsConfigScore as Int,
          pointsConfigUrl = pointsConfigUrl as String
      )
    } else {
      // Some properties are missing, so the synthetic defaults constructor is invoked.
      val localConstructor: Constructor<PointConfigBean> = this.constructorRef ?:
          PointConfigBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the reflected signature: the five values, then the mask, then null for
      // the marker parameter.
      return localConstructor.newInstance(
          pointsConfigId,
          pointsConfigDescription,
          pointsConfigKind,
          pointsConfigScore,
          pointsConfigUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PointConfigBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, including any that took its default when read.
    writer.name("pointsConfigId")
    intAdapter.toJson(writer, value_.pointsConfigId)
    writer.name("pointsConfigDescription")
    stringAdapter.toJson(writer, value_.pointsConfigDescription)
    writer.name("pointsConfigKind")
    intAdapter.toJson(writer, value_.pointsConfigKind)
    writer.name("pointsConfigScore")
    intAdapter.toJson(writer, value_.pointsConfigScore)
    writer.name("pointsConfigUrl")
    stringAdapter.toJson(writer, value_.pointsConfigUrl)
    writer.endObject()
  }
}
