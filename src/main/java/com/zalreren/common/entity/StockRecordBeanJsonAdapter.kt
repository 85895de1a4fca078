/*
 * Converts StockRecordBean to and from a JSON object with Moshi, reusing one Int adapter and one
 * String adapter for all fourteen properties. Reading matches each key against a fixed name table
 * and records in a bitmask which keys arrived. It then builds the bean through the plain
 * constructor, or, when keys were absent, through a cached reflective constructor that lets
 * defaults fill the gaps. Writing emits every property in the same fixed key order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StockRecordBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StockRecordBean>() {
  /**
   * Position in this table is the index selectName returns, the when branch taken and the bit
   * cleared in mask0, so reordering or inserting a name must be matched in all three places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("diffDay", "endTime",
      "startTime", "stockExpirationDate", "stockGoodsCate", "stockGoodsName",
      "stockGoodsPrice", "stockGoodsUnit", "stockGoodsWeight", "stockId",
      "stockImage", "stockPetId", "stockRemark", "stockTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "diffDay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "endTime")

  /**
   * The capacity 37 is exactly the output length: 21 characters of prefix, 15 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StockRecordBean").append(')') }

  /**
   * Holds the reflective constructor after its first lookup; Volatile makes the stored reference
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StockRecordBean>? = null

  override fun fromJson(reader: JsonReader): StockRecordBean {
    // These starting values are placeholders, 0 for Int and null for String, which reach a
    // constructor only for keys that never appeared, where its mask makes defaults replace them.
    var result0: Int? = 0
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: Int? = 0
    var result5: String? = null
    var result6: String? = null
    var result7: Int? = 0
    var result8: String? = null
    var result9: String? = null
    var result10: String? = null
    var result11: String? = null
    var result12: String? = null
    var result13: String? = null
    reader.beginObject()
    // All 32 bits start set and each key read clears its own bit, bit 0 for diffDay up to bit 13
    // for stockTime, so bits still set mark absent keys.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, so unknown keys are skipped along with
      // their values instead of failing the read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null throws here rather than taking a default; only a
          // missing key gets one.
          result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diffDay", "diffDay",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "startTime", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockExpirationDate",
              "stockExpirationDate", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          result4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockGoodsCate",
              "stockGoodsCate", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          result5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockGoodsName",
              "stockGoodsName", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          result6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockGoodsPrice",
              "stockGoodsPrice", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          result7 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockGoodsUnit",
              "stockGoodsUnit", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          result8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockGoodsWeight",
              "stockGoodsWeight", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          result9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockId", "stockId",
              reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          result10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockImage",
              "stockImage", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          result11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockPetId",
              "stockPetId", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          result12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockRemark",
              "stockRemark", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          result13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockTime",
              "stockTime", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has every bit but the low 14 set, which is what remains when all fourteen keys
    // arrived. Example: if only stockTime is missing, bit 13 (0x2000) stays set, mask0 is
    // 0xffffe000 and the reflective branch runs.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xffffc000.toInt()) {
      StockRecordBean(
          diffDay = result0 as Int,
          endTime = result1 as String,
          startTime = result2 as String,
          stockExpirationDate = result3 as String,
          stockGoodsCate = result4 as Int,
          stockGoodsName = result5 as String,
          stockGoodsPrice = result6 as String,
          stockGoodsUnit = result7 as Int,
          stockGoodsWeight = result8 as String,
          stockId = result9 as String,
          stockImage = result10 as String,
          stockPetId = result11 as String,
          stockRemark = result12 as String,
          stockTime = result13 as String
      )
    } else {
      // The signature asked for is the fourteen property types followed by an Int for the mask and
      // the default-constructor marker, the shape Kotlin gives a constructor with default
      // parameters.
      val localConstructor: Constructor<StockRecordBean> = this.constructorRef ?:
          StockRecordBean::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, String::class.java,
          String::class.java, Int::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 tells this constructor which parameters to default; the trailing null fills
      // the marker slot.
      localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          result6,
          result7,
          result8,
          result9,
          result10,
          result11,
          result12,
          result13,
          mask0,
          null
      )
    }
  }

  /**
   * A null bean throws instead of being written as JSON null, and every property is written, empty
   * strings included.
   */
  override fun toJson(writer: JsonWriter, value_: StockRecordBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("diffDay")
    intAdapter.toJson(writer, value_.diffDay)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("stockExpirationDate")
    stringAdapter.toJson(writer, value_.stockExpirationDate)
    writer.name("stockGoodsCate")
    intAdapter.toJson(writer, value_.stockGoodsCate)
    writer.name("stockGoodsName")
    stringAdapter.toJson(writer, value_.stockGoodsName)
    writer.name("stockGoodsPrice")
    stringAdapter.toJson(writer, value_.stockGoodsPrice)
    writer.name("stockGoodsUnit")
    intAdapter.toJson(writer, value_.stockGoodsUnit)
    writer.name("stockGoodsWeight")
    stringAdapter.toJson(writer, value_.stockGoodsWeight)
    writer.name("stockId")
    stringAdapter.toJson(writer, value_.stockId)
    writer.name("stockImage")
    stringAdapter.toJson(writer, value_.stockImage)
    writer.name("stockPetId")
    stringAdapter.toJson(writer, value_.stockPetId)
    writer.name("stockRemark")
    stringAdapter.toJson(writer, value_.stockRemark)
    writer.name("stockTime")
    stringAdapter.toJson(writer, value_.stockTime)
    writer.endObject()
  }
}
