/*
 * Converts between JSON objects and FosterPlaceBean with Moshi, reading and writing 35 named
 * properties, one of which is a nested Location and the rest strings. On reading, fromJson matches
 * each key against a fixed name table, stores the value in a local variable and clears that
 * property's bit in one of two bitmasks. When every property was seen, the bean is built directly;
 * otherwise a reflective constructor that takes the masks is looked up once, cached in a volatile
 * field and reused on later calls. toJson walks the same properties in the same order and writes
 * each one back out.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes its delegate adapters from the Moshi instance at construction, so that instance must
 * already be able to produce adapters for String and FosterPlaceBean.Location.
 */
internal class FosterPlaceBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FosterPlaceBean>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson's when branches
   * and mask bits depend on it: index 0 to 31 map to bits 0 to 31 of mask0, and index 32 to 34 map
   * to bits 0 to 2 of mask1. Reordering, adding or removing a name means renumbering those
   * branches, the bit shifts and the completeness constants together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "distance",
      "fosteragePlaceAddress",
      "fosteragePlaceAirConditioning",
      "fosteragePlaceArea",
      "fosteragePlaceAuditResult",
      "fosteragePlaceBalcony",
      "fosteragePlaceBathe",
      "fosteragePlaceBusinessHours",
      "fosteragePlaceCityCode",
      "fosteragePlaceContact",
      "fosteragePlaceCutNails",
      "fosteragePlaceDrinking",
      "fosteragePlaceFeedingMedicine",
      "fosteragePlaceFloor",
      "fosteragePlaceHeating",
      "fosteragePlaceId",
      "fosteragePlaceImage",
      "fosteragePlaceInstruction",
      "fosteragePlaceLatitude",
      "fosteragePlaceLongitude",
      "fosteragePlaceName",
      "fosteragePlaceNest",
      "fosteragePlacePoi",
      "fosteragePlaceRoom",
      "fosteragePlaceStatus",
      "fosteragePlaceTableware",
      "fosteragePlaceToilet",
      "fosteragePlaceUserId",
      "fosteragePlaceWalkDog",
      "fosteragePlaceWindow",
      "location",
      "score",
      "userAvatar",
      "userExperienceYears",
      "userNickname"
  )

  /**
   * This single String adapter is shared by all 34 string properties, in both directions; the
   * trailing name only labels the lookup, and the adapter is not specific to distance.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "distance")

  /**
   * Delegate for the nested location object, resolved once here rather than on every read.
   */
  private val locationAdapter: JsonAdapter<FosterPlaceBean.Location> =
      moshi.adapter(FosterPlaceBean.Location::class.java, emptySet(), "location")

  /**
   * Filled lazily by the first read that lacks a property. It is volatile so that other threads
   * see the cached constructor once it is stored. Concurrent first calls may each look it up, and
   * any of the results works the same.
   */
  @Volatile
  private var constructorRef: Constructor<FosterPlaceBean>? = null

  /**
   * Fixed label for logs and debugging; it has no part in parsing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"FosterPlaceBean"})"

  /**
   * Expects the reader to be positioned at the start of a JSON object and returns with it
   * positioned just after that object. A key that is present with a JSON null value throws at once
   * instead of being treated as absent. If a key appears twice, the later value overwrites the
   * earlier one, and its bit is already cleared.
   */
  override fun fromJson(reader: JsonReader): FosterPlaceBean {
    var distance: String? = null
    var fosteragePlaceAddress: String? = null
    var fosteragePlaceAirConditioning: String? = null
    var fosteragePlaceArea: String? = null
    var fosteragePlaceAuditResult: String? = null
    var fosteragePlaceBalcony: String? = null
    var fosteragePlaceBathe: String? = null
    var fosteragePlaceBusinessHours: String? = null
    var fosteragePlaceCityCode: String? = null
    var fosteragePlaceContact: String? = null
    var fosteragePlaceCutNails: String? = null
    var fosteragePlaceDrinking: String? = null
    var fosteragePlaceFeedingMedicine: String? = null
    var fosteragePlaceFloor: String? = null
    var fosteragePlaceHeating: String? = null
    var fosteragePlaceId: String? = null
    var fosteragePlaceImage: String? = null
    var fosteragePlaceInstruction: String? = null
    var fosteragePlaceLatitude: String? = null
    var fosteragePlaceLongitude: String? = null
    var fosteragePlaceName: String? = null
    var fosteragePlaceNest: String? = null
    var fosteragePlacePoi: String? = null
    var fosteragePlaceRoom: String? = null
    var fosteragePlaceStatus: String? = null
    var fosteragePlaceTableware: String? = null
    var fosteragePlaceToilet: String? = null
    var fosteragePlaceUserId: String? = null
    var fosteragePlaceWalkDog: String? = null
    var fosteragePlaceWindow: String? = null
    var location: FosterPlaceBean.Location? = null
    var score: String? = null
    var userAvatar: String? = null
    var userExperienceYears: String? = null
    var userNickname: String? = null
    // Every bit starts set, meaning "not seen". Each property that is read clears its own bit, so
    // after the loop a set bit marks a property that was missing from the JSON.
    var mask0 = -1
    // Only bits 0 to 2 are used, for userAvatar, userExperienceYears and userNickname; the other
    // 29 bits stay set throughout.
    var mask1 = -1
    // Fails if the next token is not an object start, for example when the payload is an array or
    // a string.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the key in options, or -1 for a key that is not listed, which the
      // last branch below skips.
      when (reader.selectName(options)) {
        0 -> {
          // The delegate returns null for a JSON null, and the elvis turns that into an exception
          // that names the property and the reader's current path.
          distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
          // Clears bit 0 with an AND against its inverse. For example, mask0 = -1 becomes -2,
          // binary ...11111110.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          fosteragePlaceAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceAddress", "fosteragePlaceAddress", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          fosteragePlaceAirConditioning = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceAirConditioning",
              "fosteragePlaceAirConditioning", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          fosteragePlaceArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceArea", "fosteragePlaceArea", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          fosteragePlaceAuditResult = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceAuditResult", "fosteragePlaceAuditResult",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          fosteragePlaceBalcony = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceBalcony", "fosteragePlaceBalcony", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          fosteragePlaceBathe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceBathe", "fosteragePlaceBathe", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          fosteragePlaceBusinessHours = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceBusinessHours", "fosteragePlaceBusinessHours",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          fosteragePlaceCityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceCityCode", "fosteragePlaceCityCode", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          fosteragePlaceContact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceContact", "fosteragePlaceContact", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          fosteragePlaceCutNails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceCutNails", "fosteragePlaceCutNails", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          fosteragePlaceDrinking = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceDrinking", "fosteragePlaceDrinking", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          fosteragePlaceFeedingMedicine = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceFeedingMedicine",
              "fosteragePlaceFeedingMedicine", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          fosteragePlaceFloor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceFloor", "fosteragePlaceFloor", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          fosteragePlaceHeating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceHeating", "fosteragePlaceHeating", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          fosteragePlaceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceId", "fosteragePlaceId", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          fosteragePlaceImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceImage", "fosteragePlaceImage", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          fosteragePlaceInstruction = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceInstruction", "fosteragePlaceInstruction",
              reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          fosteragePlaceLatitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceLatitude", "fosteragePlaceLatitude", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          fosteragePlaceLongitude = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceLongitude", "fosteragePlaceLongitude",
              reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          fosteragePlaceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceName", "fosteragePlaceName", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          fosteragePlaceNest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceNest", "fosteragePlaceNest", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          fosteragePlacePoi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlacePoi", "fosteragePlacePoi", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          fosteragePlaceRoom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceRoom", "fosteragePlaceRoom", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          fosteragePlaceStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceStatus", "fosteragePlaceStatus", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          fosteragePlaceTableware = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fosteragePlaceTableware", "fosteragePlaceTableware",
              reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          fosteragePlaceToilet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceToilet", "fosteragePlaceToilet", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          fosteragePlaceUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceUserId", "fosteragePlaceUserId", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          fosteragePlaceWalkDog = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceWalkDog", "fosteragePlaceWalkDog", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          fosteragePlaceWindow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "fosteragePlaceWindow", "fosteragePlaceWindow", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          // The nested object is parsed entirely by the Location adapter, which consumes it up to
          // and including its closing brace.
          location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
              reader)
          // 1 shl 31 is Int.MIN_VALUE, so its inverse is Int.MAX_VALUE and this clears the sign
          // bit. Once all 32 properties are present, mask0 is exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
              "userAvatar", reader)
          // Bit numbering starts over in the second mask: index 32 uses bit 0 of mask1, not bit
          // 32.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          userExperienceYears = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userExperienceYears", "userExperienceYears", reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userNickname", "userNickname", reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the key and its whole value, including nested arrays or objects, so unknown
          // properties are ignored rather than failing the read.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader continues after this object. Without it,
    // an enclosing array or object would see leftover tokens.
    reader.endObject()
    // -8 is binary ...11111000, which is mask1 with only bits 0 to 2 cleared. For example, if only
    // userNickname is missing, mask1 stays at -4 and the reflective branch is taken. In the direct
    // branch each cast to a non-null type holds, because a bit is cleared only right after a
    // non-null value is assigned.
    if (mask0 == 0 && mask1 == -8) {
      // All parameters were present in the JSON
      return FosterPlaceBean(
          distance = distance as String,
          fosteragePlaceAddress = fosteragePlaceAddress as String,
          fosteragePlaceAirConditioning = fosteragePlaceAirConditioning as String,
          fosteragePlaceArea = fosteragePlaceArea as String,
          fosteragePlaceAuditResult = fosteragePlaceAuditResult as String,
          fosteragePlaceBalcony = fosteragePlaceBalcony as String,
          fosteragePlaceBathe = fosteragePlaceBathe as String,
          fosteragePlaceBusinessHours = fosteragePlaceBusinessHours as String,
          fosteragePlaceCityCode = fosteragePlaceCityCode as String,
          fosteragePlaceContact = fosteragePlaceContact as String,
          fosteragePlaceCutNails = fosteragePlaceCutNails as String,
          fosteragePlaceDrinking = fosteragePlaceDrinking as String,
          fosteragePlaceFeedingMedicine = fosteragePlaceFeedingMedicine as String,
          fosteragePlaceFloor = fosteragePlaceFloor as String,
          fosteragePlaceHeating = fosteragePlaceHeating as String,
          fosteragePlaceId = fosteragePlaceId as String,
          fosteragePlaceImage = fosteragePlaceImage as String,
          fosteragePlaceInstruction = fosteragePlaceInstruction as String,
          fosteragePlaceLatitude = fosteragePlaceLatitude as String,
          fosteragePlaceLongitude = fosteragePlaceLongitude as String,
          fosteragePlaceName = fosteragePlaceName as String,
          fosteragePlaceNest = fosteragePlaceNest as String,
          fosteragePlacePoi = fosteragePlacePoi as String,
          fosteragePlaceRoom = fosteragePlaceRoom as String,
          fosteragePlaceStatus = fosteragePlaceStatus as String,
          fosteragePlaceTableware = fosteragePlaceTableware as String,
          fosteragePlaceToilet = fosteragePlaceToilet as String,
          fosteragePlaceUserId = fosteragePlaceUserId as String,
          fosteragePlaceWalkDog = fosteragePlaceWalkDog as String,
          fosteragePlaceWindow = fosteragePlaceWindow as String,
          location = location as FosterPlaceBean.Location,
          score = score as String,
          userAvatar = userAvatar as String,
          userExperienceYears = userExperienceYears as String,
          userNickname = userNickname as String
      )
    } else {
      // Reflection fallback path for default values
      val localConstructor: Constructor<FosterPlaceBean> = this.constructorRef ?:
          FosterPlaceBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, FosterPlaceBean.Location::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The first partial read stores the constructor, so later partial reads skip the
            // reflective lookup. Its parameter list is the 35 properties in options order, then
            // two int masks, then the marker type, and it must stay aligned with FosterPlaceBean's
            // primary constructor.
            this.constructorRef = it
          }
      // Missing properties are passed as null with their mask bit still set, and the bean's
      // constructor uses those bits to decide which parameters to fill itself. The trailing null
      // fills the marker parameter. Failures raised inside the constructor come back wrapped by
      // reflection.
      return localConstructor.newInstance(distance, fosteragePlaceAddress,
          fosteragePlaceAirConditioning, fosteragePlaceArea, fosteragePlaceAuditResult,
          fosteragePlaceBalcony, fosteragePlaceBathe, fosteragePlaceBusinessHours,
          fosteragePlaceCityCode, fosteragePlaceContact, fosteragePlaceCutNails,
          fosteragePlaceDrinking, fosteragePlaceFeedingMedicine, fosteragePlaceFloor,
          fosteragePlaceHeating, fosteragePlaceId, fosteragePlaceImage, fosteragePlaceInstruction,
          fosteragePlaceLatitude, fosteragePlaceLongitude, fosteragePlaceName, fosteragePlaceNest,
          fosteragePlacePoi, fosteragePlaceRoom, fosteragePlaceStatus, fosteragePlaceTableware,
          fosteragePlaceToilet, fosteragePlaceUserId, fosteragePlaceWalkDog, fosteragePlaceWindow,
          location, score, userAvatar, userExperienceYears, userNickname, mask0, mask1, null)
    }
  }

  /**
   * Writes a single JSON object whose keys appear in the same order as the options table. Each
   * value goes through the same delegate adapters that fromJson uses, so the output keeps the
   * names and shapes that fromJson expects.
   */
  override fun toJson(writer: JsonWriter, value_: FosterPlaceBean?) {
    // Null beans are refused rather than written as JSON null. Callers that need null output must
    // use the nullSafe wrapper, which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, with no skipping of empty strings or of values equal
    // to defaults.
    writer.beginObject()
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("fosteragePlaceAddress")
    stringAdapter.toJson(writer, value_.fosteragePlaceAddress)
    writer.name("fosteragePlaceAirConditioning")
    stringAdapter.toJson(writer, value_.fosteragePlaceAirConditioning)
    writer.name("fosteragePlaceArea")
    stringAdapter.toJson(writer, value_.fosteragePlaceArea)
    writer.name("fosteragePlaceAuditResult")
    stringAdapter.toJson(writer, value_.fosteragePlaceAuditResult)
    writer.name("fosteragePlaceBalcony")
    stringAdapter.toJson(writer, value_.fosteragePlaceBalcony)
    writer.name("fosteragePlaceBathe")
    stringAdapter.toJson(writer, value_.fosteragePlaceBathe)
    writer.name("fosteragePlaceBusinessHours")
    stringAdapter.toJson(writer, value_.fosteragePlaceBusinessHours)
    writer.name("fosteragePlaceCityCode")
    stringAdapter.toJson(writer, value_.fosteragePlaceCityCode)
    writer.name("fosteragePlaceContact")
    stringAdapter.toJson(writer, value_.fosteragePlaceContact)
    writer.name("fosteragePlaceCutNails")
    stringAdapter.toJson(writer, value_.fosteragePlaceCutNails)
    writer.name("fosteragePlaceDrinking")
    stringAdapter.toJson(writer, value_.fosteragePlaceDrinking)
    writer.name("fosteragePlaceFeedingMedicine")
    stringAdapter.toJson(writer, value_.fosteragePlaceFeedingMedicine)
    writer.name("fosteragePlaceFloor")
    stringAdapter.toJson(writer, value_.fosteragePlaceFloor)
    writer.name("fosteragePlaceHeating")
    stringAdapter.toJson(writer, value_.fosteragePlaceHeating)
    writer.name("fosteragePlaceId")
    stringAdapter.toJson(writer, value_.fosteragePlaceId)
    writer.name("fosteragePlaceImage")
    stringAdapter.toJson(writer, value_.fosteragePlaceImage)
    writer.name("fosteragePlaceInstruction")
    stringAdapter.toJson(writer, value_.fosteragePlaceInstruction)
    writer.name("fosteragePlaceLatitude")
    stringAdapter.toJson(writer, value_.fosteragePlaceLatitude)
    writer.name("fosteragePlaceLongitude")
    stringAdapter.toJson(writer, value_.fosteragePlaceLongitude)
    writer.name("fosteragePlaceName")
    stringAdapter.toJson(writer, value_.fosteragePlaceName)
    writer.name("fosteragePlaceNest")
    stringAdapter.toJson(writer, value_.fosteragePlaceNest)
    writer.name("fosteragePlacePoi")
    stringAdapter.toJson(writer, value_.fosteragePlacePoi)
    writer.name("fosteragePlaceRoom")
    stringAdapter.toJson(writer, value_.fosteragePlaceRoom)
    writer.name("fosteragePlaceStatus")
    stringAdapter.toJson(writer, value_.fosteragePlaceStatus)
    writer.name("fosteragePlaceTableware")
    stringAdapter.toJson(writer, value_.fosteragePlaceTableware)
    writer.name("fosteragePlaceToilet")
    stringAdapter.toJson(writer, value_.fosteragePlaceToilet)
    writer.name("fosteragePlaceUserId")
    stringAdapter.toJson(writer, value_.fosteragePlaceUserId)
    writer.name("fosteragePlaceWalkDog")
    stringAdapter.toJson(writer, value_.fosteragePlaceWalkDog)
    writer.name("fosteragePlaceWindow")
    stringAdapter.toJson(writer, value_.fosteragePlaceWindow)
    // The nested location is delegated to its own adapter, which writes it as a complete inner
    // object under this key.
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userExperienceYears")
    stringAdapter.toJson(writer, value_.userExperienceYears)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    // Closes the object opened above. The writer's nesting must balance, so each name must be
    // followed by exactly one value before this call.
    writer.endObject()
  }
}
