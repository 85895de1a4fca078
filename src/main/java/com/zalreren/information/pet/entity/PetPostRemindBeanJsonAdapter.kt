/*
 * Converts PetPostRemindBean to and from JSON objects with Moshi. fromJson walks the object's keys
 * and reads each known one through a shared String or Int adapter. It also records in a bit mask
 * which of the seven fields appeared. When all seven appear it calls the constructor directly;
 * otherwise it looks up, caches and invokes the constructor variant that fills the missing fields
 * with their defaults. toJson writes every field back in a fixed order.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PetPostRemindBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetPostRemindBean>() {
  /**
   * The position of each name here is the index matched by the when branches in fromJson;
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastTime",
      "remindTypeAvatar", "remindTypeCategory", "remindTypeId", "remindTypeName", "remindTypeRemark",
      "remindTypeTypeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "remindTypeCategory")

  @Volatile
  private var constructorRef: Constructor<PetPostRemindBean>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PetPostRemindBean").append(')')
    }

  override fun fromJson(reader: JsonReader): PetPostRemindBean {
    var lastTime: String? = null
    var remindTypeAvatar: String? = null
    // Starts at 0 rather than null so the reflective call can pass it to the primitive int
    // parameter; when the key is absent its bit stays set and the default is used instead.
    var remindTypeCategory: Int? = 0
    var remindTypeId: String? = null
    var remindTypeName: String? = null
    var remindTypeRemark: String? = null
    var remindTypeTypeId: String? = null

    // All bits start set, and reading field n clears bit n, so the bits still set mark fields that
    // need their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this non-null field throws instead of falling back to the default.
          lastTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTime",
              "lastTime", reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          remindTypeAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "remindTypeAvatar", "remindTypeAvatar", reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          remindTypeCategory = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindTypeCategory",
              "remindTypeCategory", reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          remindTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindTypeId",
              "remindTypeId", reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          remindTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindTypeName",
              "remindTypeName", reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          remindTypeRemark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindTypeRemark", "remindTypeRemark",
              reader)
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          remindTypeTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindTypeTypeId", "remindTypeTypeId",
              reader)
          mask0 = mask0 and (0x40.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading all seven keys clears bits 0 to 6, which gives 0xFFFFFF80; if only lastTime
    // and remindTypeId appear, the mask is 0xFFFFFFF6 and the else branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PetPostRemindBean(
          lastTime = lastTime!!,
          remindTypeAvatar = remindTypeAvatar!!,
          remindTypeCategory = remindTypeCategory!!,
          remindTypeId = remindTypeId!!,
          remindTypeName = remindTypeName!!,
          remindTypeRemark = remindTypeRemark!!,
          remindTypeTypeId = remindTypeTypeId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          PetPostRemindBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The set bits in the mask tell this constructor which parameters to replace with defaults,
      // so the nulls passed for absent String fields are not used; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          lastTime,
          remindTypeAvatar,
          remindTypeCategory,
          remindTypeId,
          remindTypeName,
          remindTypeRemark,
          remindTypeTypeId,
          mask0,
          null
      )
    }
  }

  /**
   * Every field is written even when it still holds its default, so the output carries all seven
   * keys.
   */
  override fun toJson(writer: JsonWriter, value: PetPostRemindBean?) {
    if (value == null) {
      // A null bean throws instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastTime")
    stringAdapter.toJson(writer, value.lastTime)
    writer.name("remindTypeAvatar")
    stringAdapter.toJson(writer, value.remindTypeAvatar)
    writer.name("remindTypeCategory")
    intAdapter.toJson(writer, value.remindTypeCategory)
    writer.name("remindTypeId")
    stringAdapter.toJson(writer, value.remindTypeId)
    writer.name("remindTypeName")
    stringAdapter.toJson(writer, value.remindTypeName)
    writer.name("remindTypeRemark")
    stringAdapter.toJson(writer, value.remindTypeRemark)
    writer.name("remindTypeTypeId")
    stringAdapter.toJson(writer, value.remindTypeTypeId)
    writer.endObject()
  }
}
