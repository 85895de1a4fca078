/*
 * Converts PrizeBean to and from a JSON object whose first six keys carry an "eventPrize" prefix.
 * Reading walks the object once, stores each known value in a local and clears that field's bit in
 * a mask. After the object closes, the mask decides between the plain constructor and a defaults
 * constructor found by reflection, which is cached in a volatile field. Writing emits all ten keys
 * in a fixed order, and the shared int, string and long adapters serve every field of their type.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrizeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrizeBean>() {
  /**
   * A name's position in this list is the index selectName returns, and fromJson uses that index
   * as both the when branch and the mask bit, so reordering names means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventPrizeType",
      "eventPrizeId", "eventPrizeAbbreviation", "eventPrizeName", "eventPrizeImage",
      "eventPrizeDetail", "freeTimes", "userPoints", "userPointsTimes", "eventRecordId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "prizeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prizeId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "userPoints")

  /**
   * Filled on the first object that lacks some key; if two threads race, each looks the
   * constructor up and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<PrizeBean>? = null

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(PrizeBean)": 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PrizeBean").append(')') }

  override fun fromJson(reader: JsonReader): PrizeBean {
    // Zero and null starting values are placeholders; a field whose mask bit is still set reaches
    // the defaults constructor, where Kotlin substitutes the declared default instead.
    var prizeType: Int? = 0
    var prizeId: String? = null
    var prizeAbbreviation: String? = null
    var prizeName: String? = null
    var prizeImg: String? = null
    var prizeDetail: String? = null
    var freeTimes: Int? = 0
    var userPoints: Long? = 0L
    var userPointsTimes: Long? = 0L
    var eventRecordId: String? = null
    // Starts with all 32 bits set; reading option index i clears bit i.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to a default; only an
          // absent key gets the default.
          prizeType = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prizeType", "eventPrizeType", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          prizeId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prizeId", "eventPrizeId", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          prizeAbbreviation = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prizeAbbreviation", "eventPrizeAbbreviation", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          prizeName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prizeName", "eventPrizeName", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          prizeImg = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prizeImg", "eventPrizeImage", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          prizeDetail = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("prizeDetail", "eventPrizeDetail", reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          freeTimes = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("freeTimes", "freeTimes", reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          userPoints = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userPoints", "userPoints", reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          userPointsTimes = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userPointsTimes", "userPointsTimes", reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          eventRecordId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eventRecordId", "eventRecordId", reader)
          mask = mask and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning all ten keys appeared. Example: a
    // body with only eventPrizeType and eventPrizeId leaves mask 0xfffffffc, so the defaults
    // branch runs and bits 2 through 9 select defaults for the other eight fields.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PrizeBean(
          prizeType = prizeType as Int,
          prizeId = prizeId as String,
          prizeAbbreviation = prizeAbbreviation as String,
          prizeName = prizeName as String,
          prizeImg = prizeImg as String,
          prizeDetail = prizeDetail as String,
          freeTimes = freeTimes as Int,
          userPoints = userPoints as Long,
          userPointsTimes = userPointsTimes as Long,
          eventRecordId = eventRecordId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PrizeBean> = this.constructorRef ?:
          PrizeBean::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, Long::class.java, Long::class.java, String::class.java,
              Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      // Arguments follow the parameter order given to getDeclaredConstructor above, and set bits
      // in mask mark the parameters that take their defaults.
      return localConstructor.newInstance(
          prizeType,
          prizeId,
          prizeAbbreviation,
          prizeName,
          prizeImg,
          prizeDetail,
          freeTimes,
          userPoints,
          userPointsTimes,
          eventRecordId,
          0,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Null is rejected, so callers that need to write null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PrizeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value equals the default.
    writer.beginObject()
    writer.name("eventPrizeType")
    intAdapter.toJson(writer, value_.prizeType)

    writer.name("eventPrizeId")
    stringAdapter.toJson(writer, value_.prizeId)

    writer.name("eventPrizeAbbreviation")
    stringAdapter.toJson(writer, value_.prizeAbbreviation)

    writer.name("eventPrizeName")
    stringAdapter.toJson(writer, value_.prizeName)

    writer.name("eventPrizeImage")
    stringAdapter.toJson(writer, value_.prizeImg)

    writer.name("eventPrizeDetail")
    stringAdapter.toJson(writer, value_.prizeDetail)

    writer.name("freeTimes")
    intAdapter.toJson(writer, value_.freeTimes)

    writer.name("userPoints")
    longAdapter.toJson(writer, value_.userPoints)

    writer.name("userPointsTimes")
    longAdapter.toJson(writer, value_.userPointsTimes)

    writer.name("eventRecordId")
    stringAdapter.toJson(writer, value_.eventRecordId)

    writer.endObject()
  }
}
