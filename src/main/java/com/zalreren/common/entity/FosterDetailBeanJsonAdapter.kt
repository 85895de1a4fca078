/*
 * Converts between JSON objects and FosterDetailBean with Moshi, mapping 41 JSON keys onto
 * property names that often differ, such as fosteragePlaceContact to phone. Reading walks the
 * object once and matches each key against the options table by index. It stores each value in a
 * local and clears one bit in one of two 32-bit masks to record which keys were seen. When every
 * key was seen, the bean comes from its primary constructor. Otherwise a cached reflective handle
 * to the defaults-aware constructor is used, and the masks tell it which parameters to fill from
 * declared defaults. Writing emits the same keys in the same order through the same four value
 * adapters.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used while the adapter is being built, to obtain the four value
 * adapters, and the only mutable state afterwards is the cached constructor.
 */
class FosterDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FosterDetailBean>() {
  /**
   * A name's position in this list is the index selectName returns, and the when branches and mask
   * bits in fromJson are keyed to those indices. Inserting or reordering a name shifts every
   * branch after it. For example, "fosteragePlaceLatitude" sits at index 8, which branch 8 reads
   * into lat and records as bit 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fosteragePlaceUserId",
      "fosteragePlaceId", "fosteragePlaceName", "fosteragePlaceContact", "fosteragePlaceAddress",
      "fosteragePlacePoi", "fosteragePlaceCityCode", "fosteragePlaceDistrictCode",
      "fosteragePlaceLatitude", "fosteragePlaceLongitude", "fosteragePlaceArea", "fosteragePlaceRoom",
      "fosteragePlaceFloor", "fosteragePlaceWindow", "fosteragePlaceBalcony",
      "fosteragePlaceAirConditioning", "fosteragePlaceHeating", "fosteragePlaceInstruction",
      "fosteragePlaceImage", "fosteragePlaceTableware", "fosteragePlaceDrinking",
      "fosteragePlaceToilet", "fosteragePlaceNest", "fosteragePlaceCutNails", "fosteragePlaceBathe",
      "fosteragePlaceFeedingMedicine", "fosteragePlaceWalkDog", "createTime",
      "fosteragePlaceAuditResult", "isDeleted", "fosteragePlaceStatus",
      "fosteragePlaceAuditRefuseReason", "mobileAuthenticationResult", "userAuthenticationIdResult",
      "userAvatar", "userNickname", "growthValue", "rankingLevel", "userPetTime", "webUrl", "score")

  /**
   * One String adapter is shared by all 32 String properties. Each call site checks the result for
   * null itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * This adapter serves only lat and lng (options 8 and 9).
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  /**
   * This adapter serves five properties: options 28 to 30 and 36 to 37.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * This adapter serves only the two flags at options 32 and 33.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMobileAuth")

  @Volatile
  private var constructorRef: Constructor<FosterDetailBean>? = null

  /**
   * The reader must be positioned at a JSON object. An array or primitive fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): FosterDetailBean {
    // Both masks start with every bit set (-1). A bit still set when the constructor is called
    // means the property was not seen and should take its default.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    var userId: String? = null
    var placeId: String? = null
    var name: String? = null
    var phone: String? = null
    var address: String? = null
    var poi: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    // The Double, Int and Boolean locals start at 0.0, 0 or false rather than null. On the
    // reflective path they are unboxed into primitive parameters, where a null would make
    // newInstance throw. The constructor ignores these placeholder values whenever the matching
    // mask bit is still set.
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var area: String? = null
    var room: String? = null
    var floor: String? = null
    var window: String? = null
    var balcony: String? = null
    var air: String? = null
    var heating: String? = null
    var explain: String? = null
    var images: String? = null
    var soloEat: String? = null
    var soloDrink: String? = null
    var soloToilet: String? = null
    var soloNest: String? = null
    var cutNails: String? = null
    var bathe: String? = null
    var medicine: String? = null
    var walkDog: String? = null
    var createTime: String? = null
    var status: Int? = 0
    var isDeleted: Int? = 0
    var placeStatus: Int? = 0
    var refuseReason: String? = null
    var isMobileAuth: Boolean? = false
    var isIdCardAuth: Boolean? = false
    var userAvatar: String? = null
    var userNickname: String? = null
    var growthValue: Int? = 0
    var rankingLevel: Int? = 0
    var userPetTime: String? = null
    var webUrl: String? = null
    var score: String? = null
    // Keys may come in any order. A repeated key overwrites the earlier value and clears an
    // already cleared bit, so the last occurrence wins.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so extra
          // keys never fail parsing.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a null value is rejected rather than treated as missing.
          // The ?: throw raises the JsonDataException from Util.unexpectedNull, naming both the
          // property and the JSON key, so "fosteragePlaceUserId": null fails instead of falling
          // back to a default.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "fosteragePlaceUserId", reader)
          // Bit n of mask0 stands for option index n. Index 0 clears 0x1 and index 30 clears
          // 0x40000000 (1 shl 30).
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId",
              "fosteragePlaceId", reader)
          // Index 1 clears bit 1 (0x2). Any new branch must keep using 1 shl index so the
          // all-present test still holds.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "fosteragePlaceName", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
              "fosteragePlaceContact", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "fosteragePlaceAddress", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          poi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poi",
              "fosteragePlacePoi", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
              "fosteragePlaceCityCode", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCode",
              "fosteragePlaceDistrictCode", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
              "fosteragePlaceLatitude", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // Longitude clears bit 9 (0x200), right after latitude's 0x100.
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
              "fosteragePlaceLongitude", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area",
              "fosteragePlaceArea", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          room = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room",
              "fosteragePlaceRoom", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          floor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floor",
              "fosteragePlaceFloor", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          window = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("window",
              "fosteragePlaceWindow", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          balcony = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balcony",
              "fosteragePlaceBalcony", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          air = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("air",
              "fosteragePlaceAirConditioning", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          heating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heating",
              "fosteragePlaceHeating", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          explain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explain",
              "fosteragePlaceInstruction", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          images = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
              "fosteragePlaceImage", reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          soloEat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soloEat",
              "fosteragePlaceTableware", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          soloDrink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soloDrink",
              "fosteragePlaceDrinking", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          soloToilet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soloToilet",
              "fosteragePlaceToilet", reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          soloNest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("soloNest",
              "fosteragePlaceNest", reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          cutNails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cutNails",
              "fosteragePlaceCutNails", reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          bathe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bathe",
              "fosteragePlaceBathe", reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          medicine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medicine",
              "fosteragePlaceFeedingMedicine", reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          walkDog = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walkDog",
              "fosteragePlaceWalkDog", reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          // The JSON key fosteragePlaceAuditResult fills status, while fosteragePlaceStatus at
          // index 30 fills placeStatus. The two similar names must not be swapped.
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "fosteragePlaceAuditResult", reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
              "isDeleted", reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          placeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeStatus",
              "fosteragePlaceStatus", reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          // Index 31 owns the sign bit of mask0. And-ing with 0x7fffffff clears it exactly as
          // 0x80000000.inv() would, so mask0 reaches exactly 0 only when all 32 of options 0 to 31
          // were read.
          refuseReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refuseReason",
              "fosteragePlaceAuditRefuseReason", reader)
          // $mask = 0x7fffffff
          mask0 = mask0 and 0x7fffffff
        }
        // mask1 restarts the numbering at bit 0 for option 32. Option k uses bit k - 32, so option
        // 40 (score) uses 0x100.
        32 -> {
          isMobileAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMobileAuth",
              "mobileAuthenticationResult", reader)
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          isIdCardAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIdCardAuth",
              "userAuthenticationIdResult", reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
              "userAvatar", reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname",
              "userNickname", reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          // growthValue is option 36 and clears bit 4 (0x10) of mask1.
          growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue",
              "growthValue", reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel",
              "rankingLevel", reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          userPetTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPetTime",
              "userPetTime", reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
              reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          // score is the last option, and its bit 0x100 is the highest one the all-present test
          // expects mask1 to have cleared.
          score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
              reader)
          mask1 = mask1 and 0x100.inv()
        }
      }
    }
    // endObject consumes the closing brace, so the caller's reader is left just after this object.
    reader.endObject()
    // -512 is 0xFFFFFE00: mask1 with only its low nine bits cleared, meaning all of options 32 to
    // 40 were read. Together with mask0 == 0, this means every key was present. An object missing
    // only "score" leaves mask1 at -256 (0xFFFFFF00) and takes the else branch. The !! calls below
    // cannot fail, because every local received a non-null value.
    if (mask0 == 0 && mask1 == -512) {
      return FosterDetailBean(
          userId!!,
          placeId!!,
          name!!,
          phone!!,
          address!!,
          poi!!,
          cityCode!!,
          adCode!!,
          lat!!,
          lng!!,
          area!!,
          room!!,
          floor!!,
          window!!,
          balcony!!,
          air!!,
          heating!!,
          explain!!,
          images!!,
          soloEat!!,
          soloDrink!!,
          soloToilet!!,
          soloNest!!,
          cutNails!!,
          bathe!!,
          medicine!!,
          walkDog!!,
          createTime!!,
          status!!,
          isDeleted!!,
          placeStatus!!,
          refuseReason!!,
          isMobileAuth!!,
          isIdCardAuth!!,
          userAvatar!!,
          userNickname!!,
          growthValue!!,
          rankingLevel!!,
          userPetTime!!,
          webUrl!!,
          score!!
      )
    } else {
      // The parameter list must match the defaults-aware constructor exactly: the 41 property
      // types in declaration order, with primitive classes for Double, Int and Boolean, then two
      // Int masks and the DEFAULT_CONSTRUCTOR_MARKER type. If a property's type or position in
      // FosterDetailBean changes without this list changing, getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FosterDetailBean::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType,
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        String::class.java, 
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java, 
        Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType,
        String::class.java, 
        String::class.java, 
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java, 
        String::class.java, 
        String::class.java, 
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // Unseen locals are passed as null or as their placeholder. The constructor substitutes its
      // declared default for each parameter whose mask bit is still set. mask0 and mask1 fill the
      // two Int slots, and the trailing null fills the marker slot. For example, a missing
      // "webUrl" leaves bit 7 (0x80) of mask1 set, so webUrl takes the bean's default.
      return localConstructor.newInstance(
          userId,
          placeId,
          name,
          phone,
          address,
          poi,
          cityCode,
          adCode,
          lat,
          lng,
          area,
          room,
          floor,
          window,
          balcony,
          air,
          heating,
          explain,
          images,
          soloEat,
          soloDrink,
          soloToilet,
          soloNest,
          cutNails,
          bathe,
          medicine,
          walkDog,
          createTime,
          status,
          isDeleted,
          placeStatus,
          refuseReason,
          isMobileAuth,
          isIdCardAuth,
          userAvatar,
          userNickname,
          growthValue,
          rankingLevel,
          userPetTime,
          webUrl,
          score,
          mask0,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FosterDetailBean?) {
    // A null bean is rejected with this exception. Callers that need JSON null output wrap this
    // adapter with nullSafe(), which writes null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as options and under the key it is read from.
    // The output therefore always holds all 41 keys, and reading it back here takes the
    // primary-constructor path.
    writer.beginObject()
    writer.name("fosteragePlaceUserId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("fosteragePlaceId")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("fosteragePlaceName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("fosteragePlaceContact")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("fosteragePlaceAddress")
    stringAdapter.toJson(writer, value_.address)
    writer.name("fosteragePlacePoi")
    stringAdapter.toJson(writer, value_.poi)
    writer.name("fosteragePlaceCityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("fosteragePlaceDistrictCode")
    stringAdapter.toJson(writer, value_.adCode)
    writer.name("fosteragePlaceLatitude")
    // Doubles are written through the Double adapter as JSON numbers.
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("fosteragePlaceLongitude")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("fosteragePlaceArea")
    stringAdapter.toJson(writer, value_.area)
    writer.name("fosteragePlaceRoom")
    stringAdapter.toJson(writer, value_.room)
    writer.name("fosteragePlaceFloor")
    stringAdapter.toJson(writer, value_.floor)
    writer.name("fosteragePlaceWindow")
    stringAdapter.toJson(writer, value_.window)
    writer.name("fosteragePlaceBalcony")
    stringAdapter.toJson(writer, value_.balcony)
    writer.name("fosteragePlaceAirConditioning")
    stringAdapter.toJson(writer, value_.air)
    writer.name("fosteragePlaceHeating")
    stringAdapter.toJson(writer, value_.heating)
    writer.name("fosteragePlaceInstruction")
    stringAdapter.toJson(writer, value_.explain)
    writer.name("fosteragePlaceImage")
    stringAdapter.toJson(writer, value_.images)
    writer.name("fosteragePlaceTableware")
    stringAdapter.toJson(writer, value_.soloEat)
    writer.name("fosteragePlaceDrinking")
    stringAdapter.toJson(writer, value_.soloDrink)
    writer.name("fosteragePlaceToilet")
    stringAdapter.toJson(writer, value_.soloToilet)
    writer.name("fosteragePlaceNest")
    stringAdapter.toJson(writer, value_.soloNest)
    writer.name("fosteragePlaceCutNails")
    stringAdapter.toJson(writer, value_.cutNails)
    writer.name("fosteragePlaceBathe")
    stringAdapter.toJson(writer, value_.bathe)
    writer.name("fosteragePlaceFeedingMedicine")
    stringAdapter.toJson(writer, value_.medicine)
    writer.name("fosteragePlaceWalkDog")
    stringAdapter.toJson(writer, value_.walkDog)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("fosteragePlaceAuditResult")
    // status goes back out under fosteragePlaceAuditResult, mirroring branch 28 of fromJson.
    intAdapter.toJson(writer, value_.status)
    writer.name("isDeleted")
    intAdapter.toJson(writer, value_.isDeleted)
    writer.name("fosteragePlaceStatus")
    intAdapter.toJson(writer, value_.placeStatus)
    writer.name("fosteragePlaceAuditRefuseReason")
    stringAdapter.toJson(writer, value_.refuseReason)
    writer.name("mobileAuthenticationResult")
    // Booleans are written as JSON true or false.
    booleanAdapter.toJson(writer, value_.isMobileAuth)
    writer.name("userAuthenticationIdResult")
    booleanAdapter.toJson(writer, value_.isIdCardAuth)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.name("growthValue")
    intAdapter.toJson(writer, value_.growthValue)
    writer.name("rankingLevel")
    intAdapter.toJson(writer, value_.rankingLevel)
    writer.name("userPetTime")
    stringAdapter.toJson(writer, value_.userPetTime)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("score")
    // score is written last, matching its final position in options.
    stringAdapter.toJson(writer, value_.score)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of the result: a 21-character prefix, the 16-character
   * class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FosterDetailBean").append(')')
    }
}
