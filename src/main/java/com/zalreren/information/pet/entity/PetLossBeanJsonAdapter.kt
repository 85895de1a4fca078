/*
 * Reads and writes PetLossBean as JSON through Moshi's streaming API. fromJson matches keys
 * against a fixed options table, parses values with two delegate adapters and records the keys it
 * has seen in a bitmask. With every key present it calls the primary constructor. Otherwise it
 * passes the mask to the Kotlin defaults constructor, found once by reflection and cached, so
 * missing keys take the class defaults. toJson always writes all six keys.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [PetLossBean].
 *
 * @see PetLossBean
 * @see JsonAdapter
 */
class PetLossBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PetLossBean>() {
  /**
   * Order matters: selectName returns the index into this list, and the when branches in fromJson
   * rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardScanCodeRecordAddress",
      "cardScanCodeRecordCardId", "cardScanCodeRecordId", "cardScanCodeRecordLatitude",
      "cardScanCodeRecordLongitude", "createTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  /**
   * Caches the defaults constructor found by reflection across calls; concurrent first calls may
   * each look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<PetLossBean>? = null

  override fun fromJson(reader: JsonReader): PetLossBean {
    var address: String? = null
    var cardId: String? = null
    var recordId: String? = null
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var createTime: String? = null
    // Starts with all bits set, and each parsed key clears its own bit (address is bit 0 through
    // createTime at bit 5), so a bit still set means that property uses its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default; only an absent
          // key uses the default.
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "cardScanCodeRecordAddress", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
              "cardScanCodeRecordCardId", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
              "cardScanCodeRecordId", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
              "cardScanCodeRecordLatitude", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
              "cardScanCodeRecordLongitude", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all six bits cleared, -1 with ~63 gives -64. Example: a document missing only the
    // latitude leaves bit 3 set, giving -56, so the else branch runs and lat gets its class
    // default.
    return if (mask0 == -64) {
      // All parameters present, invoke the constructor.
      PetLossBean(address as String, cardId as String, recordId as String, lat!!, lng!!,
          createTime as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
      PetLossBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
      localConstructor.newInstance(address, cardId, recordId, lat, lng, createTime, mask0, null)
    }
  }

  /**
   * A null value throws, so callers that need to write null must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PetLossBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cardScanCodeRecordAddress")
    stringAdapter.toJson(writer, value_.address)
    writer.name("cardScanCodeRecordCardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("cardScanCodeRecordId")
    stringAdapter.toJson(writer, value_.recordId)
    writer.name("cardScanCodeRecordLatitude")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("cardScanCodeRecordLongitude")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PetLossBean)"
}
