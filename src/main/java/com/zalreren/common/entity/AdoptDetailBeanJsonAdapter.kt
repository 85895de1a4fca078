/*
 * Converts AdoptDetailBean to and from JSON with Moshi, mapping each Kotlin property to a JSON key
 * that often has a different name, such as userId to fosterUserId. fromJson matches each incoming
 * key against the options table by index, reads the value through one of four shared type
 * adapters, and records in two Int bit masks which of the 52 properties arrived. When all of them
 * arrived it calls the primary constructor directly. Otherwise it finds the Kotlin
 * default-argument constructor by reflection, caches it in constructorRef, and passes the masks so
 * that missing properties can take their defaults. toJson writes every property back under the
 * same keys in the same order, so both directions rely on a single name mapping.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * The only state that changes after construction is the cached constructor; the four delegate
 * adapters are resolved once from the given Moshi instance, so String, Int, Boolean and Double
 * values are handled the way that instance is configured.
 */
class AdoptDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdoptDetailBean>() {
  /**
   * JSON keys in slot order: selectName returns the position of the matched key, so index 0 is
   * fosterUserId and index 51 is isHide, and the when branches and mask bits in fromJson depend on
   * this exact order. Inserting or reordering a key shifts every later branch, and the same key
   * strings are repeated by hand in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fosterUserId", "userAvatar",
          "userNickname", "rankingLevel", "growthValue", "userPetTime", "mobileAuthenticationResult",
          "userAuthenticationIdResult", "fosterPetKindId", "kindName", "fosterPetBreedId",
          "breedName", "fosterPetGender", "fosterPetBirthday", "fosterPetSterilizationStatus",
          "fosterPetInternalDewormingStatus", "fosterPetExternalDewormingStatus",
          "fosterPetImmunityStatus", "fosterPetOrigin", "fosterId", "fosterTitle",
          "fosterContact", "fosterAdoptAddress", "fosterAdoptCityCode", "fosterAdoptDistrictCode",
          "fosterAdoptLatitude", "fosterAdoptLongitude", "fosterAdoptPoi", "fosterAdoptStatus",
          "fosterAuditPaid", "fosterAuditRefuseReason", "fosterAuditResult", "isDeleted",
          "fosterConditionWindow", "fosterConditionBalcony", "fosterConditionEnvironment",
          "fosterConditionSameCity", "fosterConditionReturnVisit", "fosterConditionMark",
          "fosterConditionDeposit", "fosterConditionDogLicense", "fosterConditionLeash",
          "fosterDescription", "fosterPetImage", "webUrl", "adoptNumber", "fosterNumber", "distance",
          "createTime", "updateTime", "isApplication", "isHide")

  /**
   * One adapter serves every String property in both directions; the name argument does not limit
   * which properties use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "userId")

  /**
   * Looked up with the primitive int class and used for the five Int properties: rankingLevel,
   * growthValue, adoptStatus, auditResult and isDeleted.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
          "rankingLevel")

  /**
   * Used for the two Boolean properties, isMobileAuth and isIdCardAuth, read from
   * mobileAuthenticationResult and userAuthenticationIdResult.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
          emptySet(), "isMobileAuth")

  /**
   * Used only for lat and lng, which map to fosterAdoptLatitude and fosterAdoptLongitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
          emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<AdoptDetailBean>? = null

  /**
   * The capacity of 37 is the exact length of the result: 21 characters for the opening text and
   * parenthesis, 15 for AdoptDetailBean and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdoptDetailBean").append(')') }

  /**
   * Reads one JSON object into an AdoptDetailBean in a single pass. Each known key overwrites its
   * local and clears its bit, while unknown keys are skipped. If a key appears twice, the later
   * value wins and its bit simply stays cleared.
   */
  override fun fromJson(reader: JsonReader): AdoptDetailBean {
    // These locals mirror the constructor parameters in order. A placeholder null or 0 reaches the
    // constructor only when its mask bit is still set, and each such parameter that declares a
    // default then takes that default.
    var userId: String? = null
    var userAvatar: String? = null
    var userNickname: String? = null
    var rankingLevel: Int = 0
    var growthValue: Int = 0
    var userPetTime: String? = null
    var isMobileAuth: Boolean = false
    var isIdCardAuth: Boolean = false
    var kindId: String? = null
    var kindName: String? = null
    var petBreedId: String? = null
    var petBreedName: String? = null
    var petGender: String? = null
    var petBirthday: String? = null
    var petSterilization: String? = null
    var petExpelIn: String? = null
    var petExpelOut: String? = null
    var petImmune: String? = null
    var petOrigin: String? = null
    var fosterId: String? = null
    var title: String? = null
    var phone: String? = null
    var address: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    var poi: String? = null
    var adoptStatus: Int = 0
    var paid: String? = null
    var reason: String? = null
    var auditResult: Int = 0
    var isDeleted: Int = 0
    var window: String? = null
    var balcony: String? = null
    var environment: String? = null
    var sameCity: String? = null
    var returnVisit: String? = null
    var mark: String? = null
    var deposit: String? = null
    var dogLicense: String? = null
    var leash: String? = null
    var explain: String? = null
    var images: String? = null
    var webUrl: String? = null
    var adoptNumber: String? = null
    var fosterNumber: String? = null
    var distance: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var isApplied: String? = null
    var isHide: String? = null
    // A set bit marks a property that was not read and keeps its default value
    var mask0 = -1
    // mask1 continues the numbering: option index 32 (isDeleted) is bit 0 and index 51 (isHide) is
    // bit 19, so bits 20 to 31 are never cleared.
    var mask1 = -1
    // beginObject throws unless the next token opens an object, so a top-level array or literal
    // never reaches the loop.
    reader.beginObject()
    // Loops until the closing brace. An empty object {} leaves both masks at -1, so every property
    // goes through the defaults constructor.
    while (reader.hasNext()) {
      // selectName compares the next key with the options table and returns its index, or -1 when
      // the key is not in it.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key needs both its name and its value consumed; otherwise the next
          // selectName would see the left-over value where it expects a key.
          reader.skipName()
          reader.skipValue()
        }
        // Example: {"fosterUserId":"7"} matches index 0, stores "7" in userId and clears bit 0,
        // turning mask0 from -1 (0xffffffff) into 0xfffffffe.
        0 -> {
          // An explicit JSON null fails at once through Util.unexpectedNull, which names both the
          // property (userId) and the JSON key (fosterUserId); the bit is never cleared in that
          // case.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "fosterUserId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
                "userAvatar", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname",
                "userNickname", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel",
                "rankingLevel", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue",
                "growthValue", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userPetTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPetTime",
                "userPetTime", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // The error names isMobileAuth together with mobileAuthenticationResult, so a failure
          // report links the Kotlin property to the differently named JSON key.
          isMobileAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMobileAuth",
                "mobileAuthenticationResult", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isIdCardAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIdCardAuth",
                "userAuthenticationIdResult", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          kindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindId",
                "fosterPetKindId", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          kindName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindName", "kindName",
                reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          petBreedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBreedId",
                "fosterPetBreedId", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          petBreedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBreedName",
                "breedName", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          petGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petGender",
                "fosterPetGender", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          petBirthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petBirthday",
                "fosterPetBirthday", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          petSterilization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petSterilization", "fosterPetSterilizationStatus", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          petExpelIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petExpelIn",
                "fosterPetInternalDewormingStatus", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          petExpelOut = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petExpelOut",
                "fosterPetExternalDewormingStatus", reader)
          // Index 16 moves into the upper half of mask0: 0xfffeffff clears bit 16 only.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          petImmune = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petImmune",
                "fosterPetImmunityStatus", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          petOrigin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petOrigin",
                "fosterPetOrigin", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          fosterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosterId", "fosterId",
                reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "fosterTitle",
                reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "fosterContact",
                reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                "fosterAdoptAddress", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
                "fosterAdoptCityCode", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCode",
                "fosterAdoptDistrictCode", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // Bits follow the option index: fosterAdoptLatitude is index 25, so 0xfdffffff clears
          // bit 25 alone.
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "fosterAdoptLatitude",
                reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng",
                "fosterAdoptLongitude", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          poi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poi", "fosterAdoptPoi",
                reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          adoptStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adoptStatus",
                "fosterAdoptStatus", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          paid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "fosterAuditPaid",
                reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                "fosterAuditRefuseReason", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          auditResult = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auditResult",
                "fosterAuditResult", reader)
          // Index 31 clears the top bit. 0x7fffffff already fits in an Int, so it needs no
          // toInt(), unlike the other masks, which are Long literals above Int.MAX_VALUE.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          isDeleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted",
                reader)
          // From index 32 onward, bits are tracked in mask1 because one Int holds only 32 flags,
          // so isDeleted starts again at bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          window = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("window",
                "fosterConditionWindow", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          balcony = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balcony",
                "fosterConditionBalcony", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          environment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environment",
                "fosterConditionEnvironment", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          sameCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sameCity",
                "fosterConditionSameCity", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          returnVisit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnVisit",
                "fosterConditionReturnVisit", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          mark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mark",
                "fosterConditionMark", reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          deposit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deposit",
                "fosterConditionDeposit", reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          dogLicense = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dogLicense",
                "fosterConditionDogLicense", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          leash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leash",
                "fosterConditionLeash", reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          explain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explain",
                "fosterDescription", reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          images = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                "fosterPetImage", reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
                reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          adoptNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adoptNumber",
                "adoptNumber", reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          fosterNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fosterNumber",
                "fosterNumber", reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance",
                reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                "createTime", reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                "updateTime", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          isApplied = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplied",
                "isApplication", reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          isHide = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHide", "isHide",
                reader)
          // isHide, the last option at index 51, clears bit 19 of mask1 with 0xfff7ffff, the
          // highest bit any branch touches.
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        else -> { /* no-op */ }
      }
    }
    // endObject requires the loop to have consumed every name and value, and it runs before
    // construction, so a malformed tail fails before any bean is built.
    reader.endObject()
    // Every property was present: call the primary constructor directly
    if (mask0 == 0x0 && mask1 == 0xfff00000.toInt()) {
      // Reached only when mask0 is 0 (all 32 bits cleared) and mask1 is 0xfff00000 (bits 0 to 19
      // cleared for indices 32 to 51). Every String branch throws on null before it clears its
      // bit, so each as String cast below always succeeds.
      return AdoptDetailBean(
          userId = userId as String,
          userAvatar = userAvatar as String,
          userNickname = userNickname as String,
          rankingLevel = rankingLevel,
          growthValue = growthValue,
          userPetTime = userPetTime as String,
          isMobileAuth = isMobileAuth,
          isIdCardAuth = isIdCardAuth,
          kindId = kindId as String,
          kindName = kindName as String,
          petBreedId = petBreedId as String,
          petBreedName = petBreedName as String,
          petGender = petGender as String,
          petBirthday = petBirthday as String,
          petSterilization = petSterilization as String,
          petExpelIn = petExpelIn as String,
          petExpelOut = petExpelOut as String,
          petImmune = petImmune as String,
          petOrigin = petOrigin as String,
          fosterId = fosterId as String,
          title = title as String,
          phone = phone as String,
          address = address as String,
          cityCode = cityCode as String,
          adCode = adCode as String,
          lat = lat,
          lng = lng,
          poi = poi as String,
          adoptStatus = adoptStatus,
          paid = paid as String,
          reason = reason as String,
          auditResult = auditResult,
          isDeleted = isDeleted,
          window = window as String,
          balcony = balcony as String,
          environment = environment as String,
          sameCity = sameCity as String,
          returnVisit = returnVisit as String,
          mark = mark as String,
          deposit = deposit as String,
          dogLicense = dogLicense as String,
          leash = leash as String,
          explain = explain as String,
          images = images as String,
          webUrl = webUrl as String,
          adoptNumber = adoptNumber as String,
          fosterNumber = fosterNumber as String,
          distance = distance as String,
          createTime = createTime as String,
          updateTime = updateTime as String,
          isApplied = isApplied as String,
          isHide = isHide as String
      )
    }
    // Some properties were missing: use the synthetic defaults constructor with the masks
    val localConstructor: Constructor<AdoptDetailBean> = this.constructorRef
        ?: AdoptDetailBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor found on first use so that later partial payloads skip
            // getDeclaredConstructor. The looked-up signature lists the 52 property types, then
            // two Int mask parameters and the marker class; getDeclaredConstructor throws if
            // AdoptDetailBean has no constructor of that shape.
            this.constructorRef = it }
    // Arguments follow the parameter order: 52 values, then mask0 and mask1, then null for the
    // marker. Example: a payload missing only isDeleted leaves mask1 at 0xfff00001, so bit 0 tells
    // the constructor to use isDeleted's default, if it declares one, instead of the placeholder
    // 0. Exceptions thrown inside the constructor come back wrapped by reflection.
    return localConstructor.newInstance(userId, userAvatar, userNickname, rankingLevel, growthValue,
        userPetTime, isMobileAuth, isIdCardAuth, kindId, kindName, petBreedId, petBreedName,
        petGender, petBirthday, petSterilization, petExpelIn, petExpelOut, petImmune, petOrigin,
        fosterId, title, phone, address, cityCode, adCode, lat, lng, poi, adoptStatus, paid, reason,
        auditResult, isDeleted, window, balcony, environment, sameCity, returnVisit, mark, deposit,
        dogLicense, leash, explain, images, webUrl, adoptNumber, fosterNumber, distance, createTime,
        updateTime, isApplied, isHide, mask0, mask1, null)
  }

  /**
   * Writes all 52 properties, in options order and under the same JSON keys that fromJson reads,
   * so a written object reads back with every mask bit cleared and takes the direct constructor
   * path. No property is skipped, and each value goes through the same delegate adapter that reads
   * it.
   */
  override fun toJson(writer: JsonWriter, value_: AdoptDetailBean?) {
    // A null bean is rejected rather than written as JSON null; callers that want null output need
    // the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output begins with fosterUserId. The property-to-key pairs below must stay identical to
    // options, or the written JSON would no longer read back into the same properties.
    writer.beginObject()
    writer.name("fosterUserId")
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
    // isMobileAuth is written as a JSON boolean under mobileAuthenticationResult, the key that
    // index 6 reads.
    writer.name("mobileAuthenticationResult")
    booleanAdapter.toJson(writer, value_.isMobileAuth)
    writer.name("userAuthenticationIdResult")
    booleanAdapter.toJson(writer, value_.isIdCardAuth)
    writer.name("fosterPetKindId")
    stringAdapter.toJson(writer, value_.kindId)
    writer.name("kindName")
    stringAdapter.toJson(writer, value_.kindName)
    writer.name("fosterPetBreedId")
    stringAdapter.toJson(writer, value_.petBreedId)
    writer.name("breedName")
    stringAdapter.toJson(writer, value_.petBreedName)
    writer.name("fosterPetGender")
    stringAdapter.toJson(writer, value_.petGender)
    writer.name("fosterPetBirthday")
    stringAdapter.toJson(writer, value_.petBirthday)
    writer.name("fosterPetSterilizationStatus")
    stringAdapter.toJson(writer, value_.petSterilization)
    writer.name("fosterPetInternalDewormingStatus")
    stringAdapter.toJson(writer, value_.petExpelIn)
    writer.name("fosterPetExternalDewormingStatus")
    stringAdapter.toJson(writer, value_.petExpelOut)
    writer.name("fosterPetImmunityStatus")
    stringAdapter.toJson(writer, value_.petImmune)
    writer.name("fosterPetOrigin")
    stringAdapter.toJson(writer, value_.petOrigin)
    writer.name("fosterId")
    stringAdapter.toJson(writer, value_.fosterId)
    writer.name("fosterTitle")
    stringAdapter.toJson(writer, value_.title)
    writer.name("fosterContact")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("fosterAdoptAddress")
    stringAdapter.toJson(writer, value_.address)
    writer.name("fosterAdoptCityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("fosterAdoptDistrictCode")
    stringAdapter.toJson(writer, value_.adCode)
    // lat and lng go out as JSON numbers under the latitude and longitude keys read at indices 25
    // and 26.
    writer.name("fosterAdoptLatitude")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("fosterAdoptLongitude")
    doubleAdapter.toJson(writer, value_.lng)
    writer.name("fosterAdoptPoi")
    stringAdapter.toJson(writer, value_.poi)
    writer.name("fosterAdoptStatus")
    intAdapter.toJson(writer, value_.adoptStatus)
    writer.name("fosterAuditPaid")
    stringAdapter.toJson(writer, value_.paid)
    writer.name("fosterAuditRefuseReason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("fosterAuditResult")
    intAdapter.toJson(writer, value_.auditResult)
    // isDeleted keeps the property's own name as its key, and it is the first key tracked in mask1
    // when read back.
    writer.name("isDeleted")
    intAdapter.toJson(writer, value_.isDeleted)
    writer.name("fosterConditionWindow")
    stringAdapter.toJson(writer, value_.window)
    writer.name("fosterConditionBalcony")
    stringAdapter.toJson(writer, value_.balcony)
    writer.name("fosterConditionEnvironment")
    stringAdapter.toJson(writer, value_.environment)
    writer.name("fosterConditionSameCity")
    stringAdapter.toJson(writer, value_.sameCity)
    writer.name("fosterConditionReturnVisit")
    stringAdapter.toJson(writer, value_.returnVisit)
    writer.name("fosterConditionMark")
    stringAdapter.toJson(writer, value_.mark)
    writer.name("fosterConditionDeposit")
    stringAdapter.toJson(writer, value_.deposit)
    writer.name("fosterConditionDogLicense")
    stringAdapter.toJson(writer, value_.dogLicense)
    writer.name("fosterConditionLeash")
    stringAdapter.toJson(writer, value_.leash)
    writer.name("fosterDescription")
    stringAdapter.toJson(writer, value_.explain)
    writer.name("fosterPetImage")
    stringAdapter.toJson(writer, value_.images)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("adoptNumber")
    stringAdapter.toJson(writer, value_.adoptNumber)
    writer.name("fosterNumber")
    stringAdapter.toJson(writer, value_.fosterNumber)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("isApplication")
    stringAdapter.toJson(writer, value_.isApplied)
    writer.name("isHide")
    stringAdapter.toJson(writer, value_.isHide)
    // Closes the object opened by beginObject, leaving one complete object of 52 name-value pairs
    // in the writer.
    writer.endObject()
  }
}
