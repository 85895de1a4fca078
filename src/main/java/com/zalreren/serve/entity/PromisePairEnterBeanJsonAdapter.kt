/*
 * Converts PromisePairEnterBean to and from JSON objects through Moshi. Reading matches each name
 * against a fixed option list, parses known values with a shared String or Int adapter, rejects
 * JSON null, and clears one bit per field seen in a mask. That mask then picks between the plain
 * constructor and a reflected defaults constructor, which is looked up once and cached in a field.
 * Writing always emits all nine fields in one fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PromisePairEnterBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromisePairEnterBean>() {
  /**
   * Order here must match the when branches in fromJson, because selectName returns the matched
   * name's index, or -1 for names not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pairOrderCancelReason",
      "pairOrderId", "pairOrderNo", "pairOrderPetId", "pairOrderRemark", "pairOrderStatus",
      "pairOrderTableId", "pairOrderTime", "pairOrderUserId")

  /**
   * One String adapter serves all eight text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pairOrderCancelReason")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pairOrderStatus")

  @Volatile
  private var constructorRef: Constructor<PromisePairEnterBean>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PromisePairEnterBean").append(')') }

  override fun fromJson(reader: JsonReader): PromisePairEnterBean {
    var pairOrderCancelReason: String? = null
    var pairOrderId: String? = null
    var pairOrderNo: String? = null
    var pairOrderPetId: String? = null
    var pairOrderRemark: String? = null
    // Starts at 0 rather than null so a missing status still has a value for the primitive int
    // parameter; the defaults constructor then swaps in the declared default.
    var pairOrderStatus: Int? = 0
    var pairOrderTableId: String? = null
    var pairOrderTime: String? = null
    var pairOrderUserId: String? = null
    // All bits start set; reading option n clears bit n, so any bit still set afterwards marks a
    // field that must take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of falling back to the default, so only an absent name
          // gives the default.
          pairOrderCancelReason = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pairOrderCancelReason", "pairOrderCancelReason", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          pairOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairOrderId",
              "pairOrderId", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          pairOrderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairOrderNo",
              "pairOrderNo", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          pairOrderPetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairOrderPetId",
              "pairOrderPetId", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          pairOrderRemark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairOrderRemark",
              "pairOrderRemark", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          pairOrderStatus = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pairOrderStatus", "pairOrderStatus", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pairOrderTableId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pairOrderTableId", "pairOrderTableId", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          pairOrderTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairOrderTime", "pairOrderTime",
              reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          pairOrderUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairOrderUserId",
              "pairOrderUserId", reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine fields present: call the primary constructor directly.
    if (mask0 == 0xfffffe00.toInt()) {
      return PromisePairEnterBean(
        pairOrderCancelReason = pairOrderCancelReason!!,
        pairOrderId = pairOrderId!!,
        pairOrderNo = pairOrderNo!!,
        pairOrderPetId = pairOrderPetId!!,
        pairOrderRemark = pairOrderRemark!!,
        pairOrderStatus = pairOrderStatus!!,
        pairOrderTableId = pairOrderTableId!!,
        pairOrderTime = pairOrderTime!!,
        pairOrderUserId = pairOrderUserId!!
      )
    }
    // Some field was absent: Kotlin's defaults constructor takes the nine values, the mask and a
    // marker, and each parameter whose mask bit is set gets its declared default. Example: if only
    // pairOrderId was read, the mask is -1 and not 0x2, so the other eight fields become "" or 0.
    val localConstructorRef = this.constructorRef
        ?: PromisePairEnterBean::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The null values of absent fields are ignored because their mask bits are set; the final null
    // fills the marker slot.
    return localConstructorRef.newInstance(
      pairOrderCancelReason,
      pairOrderId,
      pairOrderNo,
      pairOrderPetId,
      pairOrderRemark,
      pairOrderStatus,
      pairOrderTableId,
      pairOrderTime,
      pairOrderUserId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromisePairEnterBean?) {
    // Null input is rejected, so callers that need null written must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaults are written too, so reading this output back takes the all-fields path above.
    writer.beginObject()
    writer.name("pairOrderCancelReason")
    stringAdapter.toJson(writer, value_.pairOrderCancelReason)
    writer.name("pairOrderId")
    stringAdapter.toJson(writer, value_.pairOrderId)
    writer.name("pairOrderNo")
    stringAdapter.toJson(writer, value_.pairOrderNo)
    writer.name("pairOrderPetId")
    stringAdapter.toJson(writer, value_.pairOrderPetId)
    writer.name("pairOrderRemark")
    stringAdapter.toJson(writer, value_.pairOrderRemark)
    writer.name("pairOrderStatus")
    intAdapter.toJson(writer, value_.pairOrderStatus)
    writer.name("pairOrderTableId")
    stringAdapter.toJson(writer, value_.pairOrderTableId)
    writer.name("pairOrderTime")
    stringAdapter.toJson(writer, value_.pairOrderTime)
    writer.name("pairOrderUserId")
    stringAdapter.toJson(writer, value_.pairOrderUserId)
    writer.endObject()
  }
}
