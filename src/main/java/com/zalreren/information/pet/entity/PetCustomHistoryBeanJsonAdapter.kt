/*
 * Converts PetCustomHistoryBean to and from a JSON object with Moshi, using the five backlog keys.
 * fromJson reads keys in any order and records in a bit mask which ones appeared. If all five
 * appeared, it calls the primary constructor. Otherwise it calls a constructor that takes the
 * values, the mask and a marker, so the data class defaults fill the missing fields. That
 * constructor is looked up by reflection once and cached in a volatile field shared by later
 * calls.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PetCustomHistoryBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PetCustomHistoryBean>() {
  /**
   * The order here fixes the index selectName returns: 0 backlogId through 4 backlogStatus. The
   * when branches and mask bits 0x1 to 0x10 depend on it, so adding or reordering keys means
   * updating all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backlogId",
      "backlogName", "backlogDate", "backlogTime", "backlogStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backlogId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "backlogStatus")

  /**
   * It stays null until the first object with a missing key is read. Concurrent first calls may
   * each look it up and store it; volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PetCustomHistoryBean>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PetCustomHistoryBean").append(')')
  }

  override fun fromJson(reader: JsonReader): PetCustomHistoryBean {
    var backlogId: String? = null
    var backlogName: String? = null
    var backlogDate: String? = null
    var backlogTime: String? = null
    // When the key is absent, this 0 is not what ends up in the object; the set mask bit makes the
    // constructor use the declared default.
    var backlogStatus: Int? = 0
    // Each cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the empty-string default;
          // only an absent key gets the default.
          backlogId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backlogId",
              "backlogId", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          backlogName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backlogName",
              "backlogName", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          backlogDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backlogDate",
              "backlogDate", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          backlogTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backlogTime",
              "backlogTime", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          backlogStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backlogStatus",
              "backlogStatus", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its low five bits cleared, so it means every key was read. For example, a
    // JSON object with only backlogId and backlogStatus gives -1 & ~0x1 & ~0x10 = -18 and takes
    // the else branch.
    if (mask0 == -32) {
      // All properties were present; call the primary constructor directly.
      return PetCustomHistoryBean(
          backlogId = backlogId as String,
          backlogName = backlogName as String,
          backlogDate = backlogDate as String,
          backlogTime = backlogTime as String,
          backlogStatus = backlogStatus as Int
      )
    } else {
      // Some properties are missing; let the defaults constructor fill them in.
      val localConstructor: Constructor<PetCustomHistoryBean> = this.constructorRef
          ?: PetCustomHistoryBean::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell the constructor which arguments to replace with defaults,
      // so the nulls passed for absent strings are ignored. The final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          backlogId,
          backlogName,
          backlogDate,
          backlogTime,
          backlogStatus,
          mask0,
          null
      )
    }
  }

  /**
   * All five fields are always written, including ones still holding defaults, in the same order
   * as the options.
   */
  override fun toJson(writer: JsonWriter, value_: PetCustomHistoryBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backlogId")
    stringAdapter.toJson(writer, value_.backlogId)
    writer.name("backlogName")
    stringAdapter.toJson(writer, value_.backlogName)
    writer.name("backlogDate")
    stringAdapter.toJson(writer, value_.backlogDate)
    writer.name("backlogTime")
    stringAdapter.toJson(writer, value_.backlogTime)
    writer.name("backlogStatus")
    intAdapter.toJson(writer, value_.backlogStatus)
    writer.endObject()
  }
}
