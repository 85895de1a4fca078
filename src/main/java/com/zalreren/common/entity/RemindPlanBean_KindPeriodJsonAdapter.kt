/*
 * Converts RemindPlanBean.KindPeriod to and from a JSON object with one integer key and four
 * string keys. One int adapter and one string adapter, both from the given Moshi, handle every
 * value. During fromJson each key read clears its own bit in a mask. When all five keys were read,
 * the primary constructor is used; otherwise a cached defaults constructor receives the mask.
 * toJson always writes all five keys, in the same order as the options list.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zalreren.common.entity.RemindPlanBean.KindPeriod

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class RemindPlanBean_KindPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KindPeriod>() {
  /**
   * This order fixes the selectName indexes 0 to 4 in fromJson and the bit each one clears, from 1
   * for kindPeriodDefault up to 16 for kindPeriodTypeId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kindPeriodDefault",
      "kindPeriodId", "kindPeriodInjectionNumbers", "kindPeriodKindId", "kindPeriodTypeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "kindPeriodDefault")

  /**
   * All four string keys share this one adapter, so each follows the same parsing and null rules.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kindPeriodId")

  /**
   * The defaults constructor is looked up once and then reused. A race on the first call only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KindPeriod>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "RemindPlanBean.KindPeriod" + ')'

  override fun fromJson(reader: JsonReader): KindPeriod {
    // This starts at 0 rather than null, so the primitive int parameter of the defaults
    // constructor still receives a value when the key is absent. Because its bit stays set in that
    // case, the constructor replaces that 0 with the declared default.
    var kindPeriodDefault: Int? = 0

    var kindPeriodId: String? = null
    var kindPeriodInjectionNumbers: String? = null
    var kindPeriodKindId: String? = null
    var kindPeriodTypeId: String? = null
    // Bits 0 through 4 start set and are cleared as their keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys have both name and value skipped, so extra fields in the input are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for any of the five keys throws here instead of being kept. A
          // repeated key overwrites the earlier value.
          kindPeriodDefault = intAdapter.fromJson(reader) ?: throw unexpectedNull(
              "kindPeriodDefault", "kindPeriodDefault", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          kindPeriodId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kindPeriodId",
              "kindPeriodId", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          kindPeriodInjectionNumbers = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "kindPeriodInjectionNumbers", "kindPeriodInjectionNumbers", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          kindPeriodKindId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "kindPeriodKindId", "kindPeriodKindId", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          kindPeriodTypeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "kindPeriodTypeId", "kindPeriodTypeId", reader)
          mask0 = mask0 and 16.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has its low five bits clear, which means all five keys were read. For example,
    // input with only kindPeriodId and kindPeriodTypeId gives -1 and not 2 and not 16 =
    // 0xffffffed, so the reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      return KindPeriod(
        kindPeriodDefault = kindPeriodDefault as Int,
        kindPeriodId = kindPeriodId as String,
        kindPeriodInjectionNumbers = kindPeriodInjectionNumbers as String,
        kindPeriodKindId = kindPeriodKindId as String,
        kindPeriodTypeId = kindPeriodTypeId as String
      )
    }
    // The parameter types must match the declared order: one int, four Strings, then the mask int
    // and the marker.
    val localConstructor = this.constructorRef ?:
        KindPeriod::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // String slots for absent keys are passed as null, and their set bits in mask0 tell the
    // constructor to use defaults instead. The final null fills the marker slot.
    return localConstructor.newInstance(
        kindPeriodDefault,
        kindPeriodId,
        kindPeriodInjectionNumbers,
        kindPeriodKindId,
        kindPeriodTypeId,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KindPeriod?) {
    // A null instance is refused here. Nullable output needs the adapter wrapped with nullSafe(),
    // as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every field is written, including kindPeriodDefault when it is 0, so the output always
    // carries all five keys.
    writer.beginObject()
    writer.name("kindPeriodDefault")
    intAdapter.toJson(writer, value_.kindPeriodDefault)
    writer.name("kindPeriodId")
    stringAdapter.toJson(writer, value_.kindPeriodId)
    writer.name("kindPeriodInjectionNumbers")
    stringAdapter.toJson(writer, value_.kindPeriodInjectionNumbers)
    writer.name("kindPeriodKindId")
    stringAdapter.toJson(writer, value_.kindPeriodKindId)
    writer.name("kindPeriodTypeId")
    stringAdapter.toJson(writer, value_.kindPeriodTypeId)
    writer.endObject()
  }
}
