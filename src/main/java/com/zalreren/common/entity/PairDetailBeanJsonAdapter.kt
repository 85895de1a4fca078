/*
 * Moshi adapter that converts between a flat JSON object and a PairDetailBean, reading and writing
 * forty named properties. fromJson matches each key against a fixed name table, decodes the value
 * with one of four shared type adapters, and marks that property as seen by clearing a bit in one
 * of two int masks. When every property was present it calls the full constructor directly.
 * Otherwise it passes the masks to Kotlin's default-argument constructor, found by reflection and
 * cached, so absent properties take their declared defaults. toJson writes all forty properties
 * back under the same JSON names and in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so a single instance can serve
 * repeated fromJson and toJson calls; the Moshi instance is used only during construction to look
 * up the four value adapters.
 */
internal class PairDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PairDetailBean>() {

  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson exactly. Inserting a name shifts every later index, and each later branch
   * would then store into the wrong variable and clear the wrong mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pairUserId",
      "userAvatar", "userNickname", "rankingLevel", "growthValue", "userPetTime",
      "mobileAuthenticationResult", "userAuthenticationIdResult", "pairPetId",
      "petNickname", "petAvatar", "pairPetBreedId", "breedName", "pairPetGender",
      "pairPetBirthday", "pairPetWeight", "pairPetBloodline", "pairPetImmunityStatus",
      "pairPetInternalDewormingStatus", "pairPetExternalDewormingStatus", "pairPetImage",
      "pairId", "pairTitle", "pairPaid", "pairContact", "pairAddress", "pairCityCode",
      "pairDistrictCode", "pairLatitude", "pairLongitude", "pairPoi", "pairDescription",
      "pairStatus", "isDeleted", "pairAuditResult", "pairAuditRefuseReason", "createTime", "webUrl", "distance", "score")

  /**
   * Shared by every String property in both directions. The trailing name is used only to label
   * errors from the adapter lookup, which is why it reads "userId" even though other string
   * properties use the same adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userId")

  /**
   * Used for rankingLevel, growthValue, pairStatus, isDeleted and auditResult, in both reading and
   * writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "rankingLevel")

  /**
   * Used for the two authentication flags, which must appear in JSON as true or false literals.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isMobileAuth")

  /**
   * Used only for the latitude and longitude pair.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.java, emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<PairDetailBean>? = null

  /**
   * The capacity of 36 is only a StringBuilder sizing hint and does not limit the text; the result
   * is "GeneratedJsonAdapter(PairDetailBean)".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PairDetailBean").append(')') }

  /**
   * Reads one JSON object and returns a new PairDetailBean. A JSON null for any known key throws.
   * A key that never appears is filled from the constructor default through the mask path below.
   * Unknown keys are ignored.
   */
  override fun fromJson(reader: JsonReader): PairDetailBean {
    var userId: String? = null
    var userAvatar: String? = null
    var userNickname: String? = null
    // These 0, 0.0 and false starting values are placeholders so the reflective call has non-null
    // values for primitive parameters. When the key is absent, its mask bit stays set and Kotlin's
    // default constructor replaces the placeholder with the declared default.
    var rankingLevel: Int? = 0
    var growthValue: Int? = 0
    var userPetTime: String? = null
    var mobileAuthenticationResult: Boolean? = false
    var userAuthenticationIdResult: Boolean? = false
    var pairPetId: String? = null
    var petNickname: String? = null
    var petAvatar: String? = null
    var pairPetBreedId: String? = null
    var breedName: String? = null
    var pairPetGender: String? = null
    var pairPetBirthday: String? = null
    var pairPetWeight: String? = null
    var pairPetBloodline: String? = null
    var pairPetImmunityStatus: String? = null
    var pairPetInternalDewormingStatus: String? = null
    var pairPetExternalDewormingStatus: String? = null
    var images: String? = null
    var pairId: String? = null
    var title: String? = null
    var paid: String? = null
    var phone: String? = null
    var address: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    var poi: String? = null
    var explain: String? = null
    var pairStatus: Int? = 0
    var isDeleted: Int? = 0
    var auditResult: Int? = 0
    var reason: String? = null
    var createTime: String? = null
    var webUrl: String? = null
    var distance: String? = null
    var score: String? = null
    // Each bit stands for one property: bits 0–31 of mask0 cover indexes 0–31 and bits 0–7 of
    // mask1 cover indexes 32–39. Starting at -1 means "all missing". A set bit tells the default
    // constructor to use that parameter's default.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated key runs its branch again: the later value replaces the earlier one, and
      // clearing an already cleared bit changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // Explicit JSON null is rejected here instead of being treated like an absent key. The
          // error carries both the Kotlin property name and the JSON key.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "pairUserId", reader)
          // -2 is every bit set except bit 0, so AND with it clears only bit 0. Each later branch
          // uses the complement of 1 shifted by its own index.
          mask0 = mask0 and -2
        }
        1 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
              "userAvatar", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname",
              "userNickname", reader)
          mask0 = mask0 and -5
        }
        3 -> {
          rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel",
              "rankingLevel", reader)
          // Index 3 uses -9, the complement of 8 (1 shl 3), which clears bit 3 and leaves the
          // other bits unchanged.
          mask0 = mask0 and -9
        }
        4 -> {
          growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
          mask0 = mask0 and -17
        }
        5 -> {
          userPetTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPetTime",
              "userPetTime", reader)
          mask0 = mask0 and -33
        }
        6 -> {
          // The first name in the error is the bean property isMobileAuth and the second is the
          // JSON key. The same split between property and key appears in many branches below.
          mobileAuthenticationResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isMobileAuth", "mobileAuthenticationResult", reader)
          mask0 = mask0 and -65
        }
        7 -> {
          userAuthenticationIdResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isIdCardAuth", "userAuthenticationIdResult", reader)
          mask0 = mask0 and -129
        }
        8 -> {
          pairPetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId", "pairPetId", reader)
          mask0 = mask0 and -257
        }
        9 -> {
          petNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petNickname",
              "petNickname", reader)
          mask0 = mask0 and -513
        }
        10 -> {
          petAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petAvatar", "petAvatar", reader)
          mask0 = mask0 and -1025
        }
        11 -> {
          pairPetBreedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBreedId",
              "pairPetBreedId", reader)
          mask0 = mask0 and -2049
        }
        12 -> {
          breedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBreedName", "breedName",
              reader)
          mask0 = mask0 and -4097
        }
        13 -> {
          pairPetGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petGender",
              "pairPetGender", reader)
          mask0 = mask0 and -8193
        }
        14 -> {
          pairPetBirthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBirthday",
              "pairPetBirthday", reader)
          mask0 = mask0 and -16385
        }
        15 -> {
          pairPetWeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petWeight",
              "pairPetWeight", reader)
          mask0 = mask0 and -32769
        }
        16 -> {
          pairPetBloodline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petDescent",
              "pairPetBloodline", reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          pairPetImmunityStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petImmune",
              "pairPetImmunityStatus", reader)
          mask0 = mask0 and -131073
        }
        18 -> {
          pairPetInternalDewormingStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "petExpelIn", "pairPetInternalDewormingStatus", reader)
          mask0 = mask0 and -262145
        }
        19 -> {
          pairPetExternalDewormingStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "petExpelOut", "pairPetExternalDewormingStatus", reader)
          mask0 = mask0 and -524289
        }
        20 -> {
          images = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "pairPetImage", reader)
          mask0 = mask0 and -1048577
        }
        21 -> {
          pairId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairId", "pairId", reader)
          mask0 = mask0 and -2097153
        }
        22 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "pairTitle", reader)
          mask0 = mask0 and -4194305
        }
        23 -> {
          paid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "pairPaid", reader)
          mask0 = mask0 and -8388609
        }
        24 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "pairContact", reader)
          mask0 = mask0 and -16777217
        }
        25 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "pairAddress", reader)
          mask0 = mask0 and -33554433
        }
        26 -> {
          cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode", "pairCityCode", reader)
          mask0 = mask0 and -67108865
        }
        27 -> {
          adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCode", "pairDistrictCode", reader)
          mask0 = mask0 and -134217729
        }
        28 -> {
          // The double adapter accepts JSON numbers and rejects a null value, just as the string
          // and int branches do.
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "pairLatitude", reader)
          mask0 = mask0 and -268435457
        }
        29 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "pairLongitude", reader)
          mask0 = mask0 and -536870913
        }
        30 -> {
          poi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poi", "pairPoi", reader)
          mask0 = mask0 and -1073741825
        }
        31 -> {
          explain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explain", "pairDescription",
              reader)
          // Bit 31 is the sign bit, so its mask is written as 0x7fffffff instead of a negative
          // decimal. With all 32 keys present, mask0 becomes exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          pairStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairStatus", "pairStatus", reader)
          // Indexes 32 and above have no room left in mask0, so they continue in mask1, restarting
          // at bit 0.
          mask1 = mask1 and -2
        }
        33 -> {
          isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
          mask1 = mask1 and -3
        }
        34 -> {
          auditResult = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auditResult",
              "pairAuditResult", reader)
          mask1 = mask1 and -5
        }
        35 -> {
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "pairAuditRefuseReason", reader)
          mask1 = mask1 and -9
        }
        36 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask1 = mask1 and -17
        }
        37 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl", reader)
          mask1 = mask1 and -33
        }
        38 -> {
          distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance",
              reader)
          mask1 = mask1 and -65
        }
        39 -> {
          score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
              reader)
          mask1 = mask1 and -129
        }
        -1 -> {
          // Returned when the name is not in options. The name and its whole value, including
          // nested objects or arrays, are both consumed so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must come before construction: it checks that the object really closed, so trailing
    // malformed input fails here before any bean is built.
    reader.endObject()
    // -256 has bits 0–7 clear and every higher bit set. That is the value mask1 reaches only when
    // all eight of keys 32–39 were read, so together with mask0 == 0 it means every property was
    // supplied.
    if (mask0 == 0 && mask1 == -256) {
      // In this branch every variable was assigned a non-null value inside the loop, so the casts
      // and !! cannot fail. The plain constructor is called without reflection.
      return PairDetailBean(userId as String, userAvatar as String, userNickname as String, rankingLevel!!, growthValue!!, userPetTime as String, mobileAuthenticationResult!!,
          userAuthenticationIdResult!!, pairPetId as String, petNickname as String, petAvatar as String, pairPetBreedId as String,
          breedName as String, pairPetGender as String, pairPetBirthday as String, pairPetWeight as String, pairPetBloodline as String,
          pairPetImmunityStatus as String, pairPetInternalDewormingStatus as String,
          pairPetExternalDewormingStatus as String, images as String, pairId as String, title as String, paid as String, phone as String,
          address as String, cityCode as String, adCode as String, lat!!, lng!!, poi as String, explain as String, pairStatus!!,
          isDeleted!!, auditResult!!, reason as String, createTime as String, webUrl as String, distance as String, score as String)
    } else {
      // Looks up Kotlin's default-argument constructor. Its parameters are the forty declared
      // types with primitives for Int, Boolean and Double, then two int masks, then the marker
      // type, and this order must match the bean's primary constructor. The list is built only on
      // a cache miss.
      val localConstructor: Constructor<PairDetailBean> = this.constructorRef ?: PairDetailBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
          String::class.java, Boolean::class.javaPrimitiveType!!,
          Boolean::class.javaPrimitiveType!!, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java,
          Double::class.javaPrimitiveType!!, Double::class.javaPrimitiveType!!,
          String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
          Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
        // Stored after a successful lookup, so later partial objects reuse this constructor
        // instead of searching again.
        this.constructorRef = it
      }
      // The two masks tell the constructor which arguments to replace with defaults. For example,
      // if only "score" was missing, mask0 is 0 and mask1 is -256 or 128, which is -128, so only
      // the last parameter takes its default. The trailing null fills the marker slot.
      return localConstructor.newInstance(userId, userAvatar, userNickname, rankingLevel,
          growthValue, userPetTime, mobileAuthenticationResult, userAuthenticationIdResult,
          pairPetId, petNickname, petAvatar, pairPetBreedId, breedName, pairPetGender,
          pairPetBirthday, pairPetWeight, pairPetBloodline, pairPetImmunityStatus,
          pairPetInternalDewormingStatus, pairPetExternalDewormingStatus, images, pairId, title,
          paid, phone, address, cityCode, adCode, lat, lng, poi, explain, pairStatus, isDeleted,
          auditResult, reason, createTime, webUrl, distance, score, mask0, mask1, null)
    }
  }

  /**
   * Writes every property, with no skipping of defaults. A null bean is rejected instead of being
   * written as JSON null, and callers that need null support wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PairDetailBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under the same JSON names fromJson reads, so a bean written here and read
    // back fills all forty properties and takes the direct constructor path.
    writer.name("pairUserId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.name("rankingLevel")
    intAdapter.toJson(writer, value_.rankingLevel)
    writer.name("growthValue")
    intAdapter.toJson(writer, value_.growthValue)
    writer.name("userPetTime")
    stringAdapter.toJson(writer, value_.userPetTime)
    writer.name("mobileAuthenticationResult")
    // The bean exposes these flags as isMobileAuth and isIdCardAuth, but they are written under
    // the longer JSON keys that options index 6 and 7 expect.
    booleanAdapter.toJson(writer, value_.isMobileAuth)
    writer.name("userAuthenticationIdResult")
    booleanAdapter.toJson(writer, value_.isIdCardAuth)
    writer.name("pairPetId")
    stringAdapter.toJson(writer, value_.petId)
    writer.name("petNickname")
    stringAdapter.toJson(writer, value_.petNickname)
    writer.name("petAvatar")
    stringAdapter.toJson(writer, value_.petAvatar)
    writer.name("pairPetBreedId")
    stringAdapter.toJson(writer, value_.petBreedId)
    writer.name("breedName")
    stringAdapter.toJson(writer, value_.petBreedName)
    writer.name("pairPetGender")
    stringAdapter.toJson(writer, value_.petGender)
    writer.name("pairPetBirthday")
    stringAdapter.toJson(writer, value_.petBirthday)
    writer.name("pairPetWeight")
    stringAdapter.toJson(writer, value_.petWeight)
    writer.name("pairPetBloodline")
    stringAdapter.toJson(writer, value_.petDescent)
    writer.name("pairPetImmunityStatus")
    stringAdapter.toJson(writer, value_.petImmune)
    writer.name("pairPetInternalDewormingStatus")
    stringAdapter.toJson(writer, value_.petExpelIn)
    writer.name("pairPetExternalDewormingStatus")
    stringAdapter.toJson(writer, value_.petExpelOut)
    writer.name("pairPetImage")
    stringAdapter.toJson(writer, value_.images)
    writer.name("pairId")
    stringAdapter.toJson(writer, value_.pairId)
    writer.name("pairTitle")
    stringAdapter.toJson(writer, value_.title)
    writer.name("pairPaid")
    stringAdapter.toJson(writer, value_.paid)
    writer.name("pairContact")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("pairAddress")
    stringAdapter.toJson(writer, value_.address)
    writer.name("pairCityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("pairDistrictCode")
    stringAdapter.toJson(writer, value_.adCode)
    writer.name("pairLatitude")
    // Both coordinates are written through the double adapter, so fromJson reads them back as
    // numbers.
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("pairLongitude")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("pairPoi")
    stringAdapter.toJson(writer, value_.poi)
    writer.name("pairDescription")
    stringAdapter.toJson(writer, value_.explain)
    writer.name("pairStatus")
    intAdapter.toJson(writer, value_.pairStatus)
    writer.name("isDeleted")
    intAdapter.toJson(writer, value_.isDeleted)
    writer.name("pairAuditResult")
    intAdapter.toJson(writer, value_.auditResult)
    writer.name("pairAuditRefuseReason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    // Closes the object that beginObject opened; without it the writer would reject further output
    // or leave the document unterminated.
    writer.endObject()
  }
}
