/*
 * Converts PetPlanNoticeBean to and from JSON objects with Moshi, using one shared String adapter
 * and one Int adapter for all thirteen fields. Reading matches each name against a fixed option
 * table and stores the value in a local variable. It also clears one bit of a mask for each field
 * it sees. The final mask chooses between the plain constructor and a constructor found by
 * reflection that lets absent fields take their Kotlin defaults. Writing always emits all thirteen
 * names in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PetPlanNoticeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PetPlanNoticeBean>() {
  /**
   * The indexes returned by selectName follow this list's order, which is not the constructor's
   * order. For example, index 12 (updateTime) is the last constructor argument, while index 1
   * (difference) is the second.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "difference",
      "notificationRecordDelay", "notificationRecordId", "notificationRecordPlanId",
      "notificationRecordStatus", "notificationRecordType", "notificationRecordUserId",
      "petNickName", "remindPlanStatus", "remindPlanTime", "remindTypeName", "updateTime")

  /**
   * The name argument only feeds Moshi's error messages, and this one adapter serves every String
   * field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "difference")

  /**
   * Filled on first need and reused after that; two threads racing here may both look it up, which
   * only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PetPlanNoticeBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PetPlanNoticeBean)"

  override fun fromJson(reader: JsonReader): PetPlanNoticeBean {
    // Int slots start at 0 rather than null so the reflective call has a value to pass when the
    // key is absent; the mask bit still tells the constructor to ignore that value.
    var result0: Int? = 0
    var result1: String? = null
    var result6: String? = null
    var result9: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result7: Int? = 0
    var result8: String? = null
    var result10: Int? = 0
    var result11: String? = null
    var result12: String? = null
    // Each bit stands for one constructor parameter position and starts set, meaning the field has
    // not been read; bit 0 is createTime and bit 12 is updateTime.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next name.
          reader.skipValue()
        }
        0 -> {
          result2 = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected, with both the property and JSON names in the error,
          // rather than being treated as a missing key.
          if (result2 == null) throw Util.unexpectedNull("createTime", "createTime", reader)
          // A repeated key overwrites the earlier value, and clearing a bit that is already
          // cleared changes nothing.
          mask = mask and (1.inv())
        }
        1 -> {
          result0 = intAdapter.fromJson(reader)
          if (result0 == null) throw Util.unexpectedNull("difference", "difference", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          result3 = stringAdapter.fromJson(reader)
          if (result3 == null) throw Util.unexpectedNull("notificationRecordDelay",
              "notificationRecordDelay", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          result4 = stringAdapter.fromJson(reader)
          if (result4 == null) throw Util.unexpectedNull("notificationRecordId", "notificationRecordId",
              reader)
          mask = mask and (8.inv())
        }
        4 -> {
          result5 = stringAdapter.fromJson(reader)
          if (result5 == null) throw Util.unexpectedNull("notificationRecordPlanId",
              "notificationRecordPlanId", reader)
          mask = mask and (16.inv())
        }
        5 -> {
          result6 = stringAdapter.fromJson(reader)
          if (result6 == null) throw Util.unexpectedNull("notificationRecordStatus",
              "notificationRecordStatus", reader)
          mask = mask and (32.inv())
        }
        6 -> {
          result7 = intAdapter.fromJson(reader)
          if (result7 == null) throw Util.unexpectedNull("notificationRecordType", "notificationRecordType",
              reader)
          mask = mask and (64.inv())
        }
        7 -> {
          result8 = stringAdapter.fromJson(reader)
          if (result8 == null) throw Util.unexpectedNull("notificationRecordUserId",
              "notificationRecordUserId", reader)
          mask = mask and (128.inv())
        }
        8 -> {
          result9 = stringAdapter.fromJson(reader)
          if (result9 == null) throw Util.unexpectedNull("petNickName", "petNickName", reader)
          mask = mask and (256.inv())
        }
        9 -> {
          result10 = intAdapter.fromJson(reader)
          if (result10 == null) throw Util.unexpectedNull("remindPlanStatus", "remindPlanStatus", reader)
          mask = mask and (512.inv())
        }
        10 -> {
          result11 = stringAdapter.fromJson(reader)
          if (result11 == null) throw Util.unexpectedNull("remindPlanTime", "remindPlanTime", reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          result12 = stringAdapter.fromJson(reader)
          if (result12 == null) throw Util.unexpectedNull("remindTypeName", "remindTypeName", reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          result1 = stringAdapter.fromJson(reader)
          if (result1 == null) throw Util.unexpectedNull("updateTime", "updateTime", reader)
          mask = mask and (4096.inv())
        }
      }
    }
    reader.endObject()
    // -8192 is -1 with its low 13 bits cleared, so every field was present. If only updateTime is
    // absent, bits 0 to 11 are cleared, the mask is -4096, and the else branch runs.
    return if (mask == -8192) {
      PetPlanNoticeBean(result2!!, result0!!, result3!!, result4!!, result5!!, result6!!, result7!!,
          result8!!, result9!!, result10!!, result11!!, result12!!, result1!!)
    } else {
      // The signature lists the 13 parameter types, then the Int mask and Moshi's marker type,
      // matching the shape of Kotlin's default-argument constructor.
      val localConstructor: Constructor<PetPlanNoticeBean> = this.constructorRef ?:
          PetPlanNoticeBean::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, String::class.java, String::class.java, Int::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in the mask make that constructor use the declared default for those positions;
      // the trailing null fills the marker slot.
      localConstructor.newInstance(result2, result0, result3, result4, result5, result6, result7,
          result8,
          result9, result10, result11, result12, result1, mask, null)
    }
  }

  /**
   * A null value is refused here; wrapping the adapter with nullSafe() makes it write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: PetPlanNoticeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("difference")
    intAdapter.toJson(writer, value_.difference)
    writer.name("notificationRecordDelay")
    stringAdapter.toJson(writer, value_.notificationRecordDelay)
    writer.name("notificationRecordId")
    stringAdapter.toJson(writer, value_.notificationRecordId)
    writer.name("notificationRecordPlanId")
    stringAdapter.toJson(writer, value_.notificationRecordPlanId)
    writer.name("notificationRecordStatus")
    stringAdapter.toJson(writer, value_.notificationRecordStatus)
    writer.name("notificationRecordType")
    intAdapter.toJson(writer, value_.notificationRecordType)
    writer.name("notificationRecordUserId")
    stringAdapter.toJson(writer, value_.notificationRecordUserId)
    writer.name("petNickName")
    stringAdapter.toJson(writer, value_.petNickName)
    writer.name("remindPlanStatus")
    intAdapter.toJson(writer, value_.remindPlanStatus)
    writer.name("remindPlanTime")
    stringAdapter.toJson(writer, value_.remindPlanTime)
    writer.name("remindTypeName")
    stringAdapter.toJson(writer, value_.remindTypeName)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
