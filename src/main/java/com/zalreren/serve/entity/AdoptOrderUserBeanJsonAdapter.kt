/*
 * Converts AdoptOrderUserBean to and from a JSON object with Moshi, covering 40 keys. fromJson
 * reads the keys in any order and skips unknown ones. A JSON null for a known key throws. Each key
 * that is read clears a bit in one of two masks. When every key is present, it calls the ordinary
 * constructor. Otherwise it hands the masks to a constructor found by reflection, which fills in
 * the missing properties. toJson writes all 40 keys back in the same order as the options table,
 * using the shared String, Boolean and Int delegate adapters.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One instance holds the key table, three delegate adapters taken from the Moshi passed in, and a
 * lazily found constructor. Only constructorRef changes after construction.
 */
class AdoptOrderUserBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdoptOrderUserBean>() {

  /**
   * The position of each name here is the number that selectName returns, and that number picks
   * the matching branch in fromJson, from 0 to 39. Inserting or reordering a name means
   * renumbering those branches and their mask bits too. Index 37,
   * "depositApplicationRefuseReason", feeds the property refuseReason.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adoptOrderCancelReason",
      "adoptOrderFosterId", "adoptOrderId", "adoptOrderNo", "adoptOrderStatus",
      "adoptOrderCertificate", "breedName", "kindName", "createTime", "fosterContact",
      "fosterAuditPaid", "fosterTitle", "fosterPetBirthday", "mobileAuthenticationResult",
      "userAuthenticationIdResult", "fosterPetExternalDewormingStatus", "fosterPetGender",
      "fosterPetImage", "fosterPetImmunityStatus", "fosterPetInternalDewormingStatus",
      "fosterPetSterilizationStatus", "updateTime", "adoptOrderTime", "growthValue", "userAvatar",
      "userNickname", "userId", "adoptOrderPetId", "outPaymentTime", "adoptOrderMarkStatus",
      "thisWeekIsMark", "fosterConditionMark", "weekMarkNumber", "adoptOrderPayType",
      "adoptOrderPayTime", "fosterConditionDeposit", "notAgreeDeposit",
      "depositApplicationRefuseReason", "isDisplayDeposit", "isAgree")

  /**
   * A single String adapter serves every String property. The name argument is just the first
   * property of that type. The same holds for the Boolean and Int adapters below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adoptOrderCancelReason")

  /**
   * Uses the primitive boolean type. Reads still come back as Boolean?, so fromJson checks each
   * result for null itself.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "mobileAuthenticationResult")

  /**
   * Serves growthValue and every other Int property, such as the mark, pay-type and deposit flags.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "growthValue")

  @Volatile
  private var constructorRef: Constructor<AdoptOrderUserBean>? = null

  /**
   * Returns a fixed label naming the bean type, not the adapter's state.
   */
  override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(")
      .append("AdoptOrderUserBean").append(')').toString()

  /**
   * Reads one JSON object into a bean. It stores each known key's value in a local and records
   * which keys were seen in mask0 and mask1. A JSON null for a known key throws. If a key appears
   * twice, the later value wins, and its bit is simply cleared again.
   */
  override fun fromJson(reader: JsonReader): AdoptOrderUserBean {
    // Locals for String properties start as null. An absent key stays null, and the mask tells the
    // constructor to ignore it.
    var adoptOrderCancelReason: String? = null
    var adoptOrderFosterId: String? = null
    var adoptOrderId: String? = null
    var adoptOrderNo: String? = null
    var adoptOrderStatus: String? = null
    var adoptOrderCertificate: String? = null
    var breedName: String? = null
    var kindName: String? = null
    var createTime: String? = null
    var fosterContact: String? = null
    var fosterAuditPaid: String? = null
    var fosterTitle: String? = null
    var fosterPetBirthday: String? = null
    // Boolean locals start at false and Int locals at 0. Like the nulls above, these are
    // placeholders that only reach the reflective constructor when the key is absent, where the
    // set mask bit means they are not used.
    var mobileAuthenticationResult: Boolean? = false
    var userAuthenticationIdResult: Boolean? = false
    var fosterPetExternalDewormingStatus: String? = null
    var fosterPetGender: String? = null
    var fosterPetImage: String? = null
    var fosterPetImmunityStatus: String? = null
    var fosterPetInternalDewormingStatus: String? = null
    var fosterPetSterilizationStatus: String? = null
    var updateTime: String? = null
    var adoptOrderTime: String? = null
    var growthValue: Int? = 0
    var userAvatar: String? = null
    var userNickname: String? = null
    var userId: String? = null
    var adoptOrderPetId: String? = null
    var outPaymentTime: String? = null
    var adoptOrderMarkStatus: Int? = 0
    var thisWeekIsMark: Int? = 0
    var fosterConditionMark: Int? = 0
    var weekMarkNumber: Int? = 0
    var adoptOrderPayType: Int? = 0
    var adoptOrderPayTime: String? = null
    var fosterConditionDeposit: String? = null
    var notAgreeDeposit: String? = null
    var refuseReason: String? = null
    var isDisplayDeposit: Int? = 0
    var isAgree: Int? = 0
    // A cleared bit marks a field read from JSON; set bits let the constructor use its default.
    var mask0 = -1
    // mask1 tracks options 32 to 39 in its bits 0 to 7. Its upper 24 bits are never cleared.
    var mask1 = -1
    // Throws if the next token is not the start of an object, so a JSON array or scalar never
    // reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index. It returns -1 for
      // any key not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their whole value, so extra fields from the
          // server do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Each branch follows the same three steps. Read with the delegate adapter, throw on a
          // JSON null with the property name and then the JSON key, and clear this key's bit. Here
          // option 0 clears bit 0, so mask0 goes from -1 (0xFFFFFFFF) to 0xFFFFFFFE.
          adoptOrderCancelReason = stringAdapter.fromJson(reader)
          if (adoptOrderCancelReason == null) {
            throw Util.unexpectedNull("adoptOrderCancelReason", "adoptOrderCancelReason", reader)
          }
          // Option n for n below 32 clears bit n of mask0. The value is built as the inverse of a
          // one-bit literal, so only that bit drops.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          adoptOrderFosterId = stringAdapter.fromJson(reader)
          if (adoptOrderFosterId == null) {
            throw Util.unexpectedNull("adoptOrderFosterId", "adoptOrderFosterId", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          adoptOrderId = stringAdapter.fromJson(reader)
          if (adoptOrderId == null) {
            throw Util.unexpectedNull("adoptOrderId", "adoptOrderId", reader)
          }
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          adoptOrderNo = stringAdapter.fromJson(reader)
          if (adoptOrderNo == null) {
            throw Util.unexpectedNull("adoptOrderNo", "adoptOrderNo", reader)
          }
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          adoptOrderStatus = stringAdapter.fromJson(reader)
          if (adoptOrderStatus == null) {
            throw Util.unexpectedNull("adoptOrderStatus", "adoptOrderStatus", reader)
          }
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          adoptOrderCertificate = stringAdapter.fromJson(reader)
          if (adoptOrderCertificate == null) {
            throw Util.unexpectedNull("adoptOrderCertificate", "adoptOrderCertificate", reader)
          }
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          breedName = stringAdapter.fromJson(reader)
          if (breedName == null) {
            throw Util.unexpectedNull("breedName", "breedName", reader)
          }
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          kindName = stringAdapter.fromJson(reader)
          if (kindName == null) {
            throw Util.unexpectedNull("kindName", "kindName", reader)
          }
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          createTime = stringAdapter.fromJson(reader)
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "createTime", reader)
          }
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          fosterContact = stringAdapter.fromJson(reader)
          if (fosterContact == null) {
            throw Util.unexpectedNull("fosterContact", "fosterContact", reader)
          }
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          fosterAuditPaid = stringAdapter.fromJson(reader)
          if (fosterAuditPaid == null) {
            throw Util.unexpectedNull("fosterAuditPaid", "fosterAuditPaid", reader)
          }
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          fosterTitle = stringAdapter.fromJson(reader)
          if (fosterTitle == null) {
            throw Util.unexpectedNull("fosterTitle", "fosterTitle", reader)
          }
          mask0 = mask0 and (0x800.inv())
        }
        12 -> {
          fosterPetBirthday = stringAdapter.fromJson(reader)
          if (fosterPetBirthday == null) {
            throw Util.unexpectedNull("fosterPetBirthday", "fosterPetBirthday", reader)
          }
          mask0 = mask0 and (0x1000.inv())
        }
        13 -> {
          // The Boolean branches work like the String ones. A JSON null still throws, even though
          // the local started as false.
          mobileAuthenticationResult = booleanAdapter.fromJson(reader)
          if (mobileAuthenticationResult == null) {
            throw Util.unexpectedNull("mobileAuthenticationResult", "mobileAuthenticationResult", reader)
          }
          mask0 = mask0 and (0x2000.inv())
        }
        14 -> {
          userAuthenticationIdResult = booleanAdapter.fromJson(reader)
          if (userAuthenticationIdResult == null) {
            throw Util.unexpectedNull("userAuthenticationIdResult", "userAuthenticationIdResult", reader)
          }
          mask0 = mask0 and (0x4000.inv())
        }
        15 -> {
          fosterPetExternalDewormingStatus = stringAdapter.fromJson(reader)
          if (fosterPetExternalDewormingStatus == null) {
            throw Util.unexpectedNull("fosterPetExternalDewormingStatus",
                "fosterPetExternalDewormingStatus", reader)
          }
          mask0 = mask0 and (0x8000.inv())
        }
        16 -> {
          fosterPetGender = stringAdapter.fromJson(reader)
          if (fosterPetGender == null) {
            throw Util.unexpectedNull("fosterPetGender", "fosterPetGender", reader)
          }
          mask0 = mask0 and (0x10000.inv())
        }
        17 -> {
          fosterPetImage = stringAdapter.fromJson(reader)
          if (fosterPetImage == null) {
            throw Util.unexpectedNull("fosterPetImage", "fosterPetImage", reader)
          }
          mask0 = mask0 and (0x20000.inv())
        }
        18 -> {
          fosterPetImmunityStatus = stringAdapter.fromJson(reader)
          if (fosterPetImmunityStatus == null) {
            throw Util.unexpectedNull("fosterPetImmunityStatus", "fosterPetImmunityStatus", reader)
          }
          mask0 = mask0 and (0x40000.inv())
        }
        19 -> {
          fosterPetInternalDewormingStatus = stringAdapter.fromJson(reader)
          if (fosterPetInternalDewormingStatus == null) {
            throw Util.unexpectedNull("fosterPetInternalDewormingStatus",
                "fosterPetInternalDewormingStatus", reader)
          }
          mask0 = mask0 and (0x80000.inv())
        }
        20 -> {
          fosterPetSterilizationStatus = stringAdapter.fromJson(reader)
          if (fosterPetSterilizationStatus == null) {
            throw Util.unexpectedNull("fosterPetSterilizationStatus", "fosterPetSterilizationStatus",
                reader)
          }
          mask0 = mask0 and (0x100000.inv())
        }
        21 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
          mask0 = mask0 and (0x200000.inv())
        }
        22 -> {
          adoptOrderTime = stringAdapter.fromJson(reader)
          if (adoptOrderTime == null) {
            throw Util.unexpectedNull("adoptOrderTime", "adoptOrderTime", reader)
          }
          mask0 = mask0 and (0x400000.inv())
        }
        23 -> {
          // growthValue is the first Int option, index 23. It therefore clears bit 23, 0x800000.
          growthValue = intAdapter.fromJson(reader)
          if (growthValue == null) {
            throw Util.unexpectedNull("growthValue", "growthValue", reader)
          }
          mask0 = mask0 and (0x800000.inv())
        }
        24 -> {
          userAvatar = stringAdapter.fromJson(reader)
          if (userAvatar == null) {
            throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
          }
          mask0 = mask0 and (0x1000000.inv())
        }
        25 -> {
          userNickname = stringAdapter.fromJson(reader)
          if (userNickname == null) {
            throw Util.unexpectedNull("userNickname", "userNickname", reader)
          }
          mask0 = mask0 and (0x2000000.inv())
        }
        26 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
          mask0 = mask0 and (0x4000000.inv())
        }
        27 -> {
          adoptOrderPetId = stringAdapter.fromJson(reader)
          if (adoptOrderPetId == null) {
            throw Util.unexpectedNull("adoptOrderPetId", "adoptOrderPetId", reader)
          }
          mask0 = mask0 and (0x8000000.inv())
        }
        28 -> {
          outPaymentTime = stringAdapter.fromJson(reader)
          if (outPaymentTime == null) {
            throw Util.unexpectedNull("outPaymentTime", "outPaymentTime", reader)
          }
          mask0 = mask0 and (0x10000000.inv())
        }
        29 -> {
          adoptOrderMarkStatus = intAdapter.fromJson(reader)
          if (adoptOrderMarkStatus == null) {
            throw Util.unexpectedNull("adoptOrderMarkStatus", "adoptOrderMarkStatus", reader)
          }
          mask0 = mask0 and (0x20000000.inv())
        }
        30 -> {
          thisWeekIsMark = intAdapter.fromJson(reader)
          if (thisWeekIsMark == null) {
            throw Util.unexpectedNull("thisWeekIsMark", "thisWeekIsMark", reader)
          }
          mask0 = mask0 and (0x40000000.inv())
        }
        31 -> {
          fosterConditionMark = intAdapter.fromJson(reader)
          if (fosterConditionMark == null) {
            throw Util.unexpectedNull("fosterConditionMark", "fosterConditionMark", reader)
          }
          // 0x80000000 does not fit in an Int literal, so it is written as a Long and converted.
          // toInt() gives Int.MIN_VALUE, whose inverse 0x7FFFFFFF clears only the top bit of
          // mask0.
          mask0 = mask0 and (0x80000000.toInt().inv())
        }
        32 -> {
          weekMarkNumber = intAdapter.fromJson(reader)
          if (weekMarkNumber == null) {
            throw Util.unexpectedNull("weekMarkNumber", "weekMarkNumber", reader)
          }
          // From option 32 the bits restart at 0 in mask1: option 32 clears bit 0, option 33
          // clears bit 1, up to option 39, which clears bit 7 (0x80).
          mask1 = mask1 and 1.inv()
        }
        33 -> {
          adoptOrderPayType = intAdapter.fromJson(reader)
          if (adoptOrderPayType == null) {
            throw Util.unexpectedNull("adoptOrderPayType", "adoptOrderPayType", reader)
          }
          mask1 = mask1 and 2.inv()
        }
        34 -> {
          adoptOrderPayTime = stringAdapter.fromJson(reader)
          if (adoptOrderPayTime == null) {
            throw Util.unexpectedNull("adoptOrderPayTime", "adoptOrderPayTime", reader)
          }
          mask1 = mask1 and 4.inv()
        }
        35 -> {
          fosterConditionDeposit = stringAdapter.fromJson(reader)
          if (fosterConditionDeposit == null) {
            throw Util.unexpectedNull("fosterConditionDeposit", "fosterConditionDeposit", reader)
          }
          mask1 = mask1 and 8.inv()
        }
        36 -> {
          notAgreeDeposit = stringAdapter.fromJson(reader)
          if (notAgreeDeposit == null) {
            throw Util.unexpectedNull("notAgreeDeposit", "notAgreeDeposit", reader)
          }
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          // The local and the error use the property name refuseReason, while the JSON key
          // reported is depositApplicationRefuseReason.
          refuseReason = stringAdapter.fromJson(reader)
          if (refuseReason == null) {
            throw Util.unexpectedNull("refuseReason", "depositApplicationRefuseReason", reader)
          }
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          isDisplayDeposit = intAdapter.fromJson(reader)
          if (isDisplayDeposit == null) {
            throw Util.unexpectedNull("isDisplayDeposit", "isDisplayDeposit", reader)
          }
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          isAgree = intAdapter.fromJson(reader)
          if (isAgree == null) {
            throw Util.unexpectedNull("isAgree", "isAgree", reader)
          }
          mask1 = mask1 and 0x80.inv()
        }
      }
    }
    // Consumes the closing brace. Once this returns, the reader sits after the whole object.
    reader.endObject()
    // All keys were seen only when all 32 bits of mask0 are cleared and mask1 keeps just its
    // untouched upper 24 bits. For example, if isAgree is missing, mask1 stays 0xFFFFFF80, this
    // test fails, and the reflective path runs.
    if (mask0 == 0 && mask1 == 0xffffff00.toInt()) {
      // Each !! holds here because a cleared bit is only reached after that local got a non-null
      // value. This path needs no reflection.
      return AdoptOrderUserBean(
          adoptOrderCancelReason = adoptOrderCancelReason!!,
          adoptOrderFosterId = adoptOrderFosterId!!,
          adoptOrderId = adoptOrderId!!,
          adoptOrderNo = adoptOrderNo!!,
          adoptOrderStatus = adoptOrderStatus!!,
          adoptOrderCertificate = adoptOrderCertificate!!,
          breedName = breedName!!,
          kindName = kindName!!,
          createTime = createTime!!,
          fosterContact = fosterContact!!,
          fosterAuditPaid = fosterAuditPaid!!,
          fosterTitle = fosterTitle!!,
          fosterPetBirthday = fosterPetBirthday!!,
          mobileAuthenticationResult = mobileAuthenticationResult!!,
          userAuthenticationIdResult = userAuthenticationIdResult!!,
          fosterPetExternalDewormingStatus = fosterPetExternalDewormingStatus!!,
          fosterPetGender = fosterPetGender!!,
          fosterPetImage = fosterPetImage!!,
          fosterPetImmunityStatus = fosterPetImmunityStatus!!,
          fosterPetInternalDewormingStatus = fosterPetInternalDewormingStatus!!,
          fosterPetSterilizationStatus = fosterPetSterilizationStatus!!,
          updateTime = updateTime!!,
          adoptOrderTime = adoptOrderTime!!,
          growthValue = growthValue!!,
          userAvatar = userAvatar!!,
          userNickname = userNickname!!,
          userId = userId!!,
          adoptOrderPetId = adoptOrderPetId!!,
          outPaymentTime = outPaymentTime!!,
          adoptOrderMarkStatus = adoptOrderMarkStatus!!,
          thisWeekIsMark = thisWeekIsMark!!,
          fosterConditionMark = fosterConditionMark!!,
          weekMarkNumber = weekMarkNumber!!,
          adoptOrderPayType = adoptOrderPayType!!,
          adoptOrderPayTime = adoptOrderPayTime!!,
          fosterConditionDeposit = fosterConditionDeposit!!,
          notAgreeDeposit = notAgreeDeposit!!,
          refuseReason = refuseReason!!,
          isDisplayDeposit = isDisplayDeposit!!,
          isAgree = isAgree!!
      )
    } else {
      // Reads the volatile field once into a local, so the null check and the call below use the
      // same reference.
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Looked up by its parameter types, ending with Util.DEFAULT_CONSTRUCTOR_MARKER. That
        // marker selects the constructor that also takes the two masks. If it is not found,
        // getDeclaredConstructor throws NoSuchMethodException out of fromJson.
        localConstructor = AdoptOrderUserBean::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Two threads can both find the field null and both do the lookup. The later write just
        // replaces the earlier one, so at worst the reflection runs more than once.
        this.constructorRef = localConstructor
      }
      // Passes every local, including the placeholders for absent keys, then mask0 and mask1, then
      // null in the marker's place. Each set bit makes the constructor use that property's default
      // instead of the passed value. Any exception the constructor throws comes back wrapped by
      // reflection.
      return localConstructor!!.newInstance(adoptOrderCancelReason, adoptOrderFosterId, adoptOrderId,
          adoptOrderNo, adoptOrderStatus, adoptOrderCertificate, breedName, kindName, createTime,
          fosterContact, fosterAuditPaid, fosterTitle, fosterPetBirthday, mobileAuthenticationResult,
          userAuthenticationIdResult, fosterPetExternalDewormingStatus, fosterPetGender, fosterPetImage,
          fosterPetImmunityStatus, fosterPetInternalDewormingStatus, fosterPetSterilizationStatus,
          updateTime, adoptOrderTime, growthValue, userAvatar, userNickname,
          userId, adoptOrderPetId, outPaymentTime, adoptOrderMarkStatus, thisWeekIsMark,
          fosterConditionMark, weekMarkNumber, adoptOrderPayType, adoptOrderPayTime,
          fosterConditionDeposit, notAgreeDeposit, refuseReason, isDisplayDeposit,
          isAgree, mask0, mask1, null)
    }
  }

  /**
   * Writes a single bean as one JSON object. A null bean throws at once, so callers that may hold
   * null need the nullSafe() wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: AdoptOrderUserBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object. Every name/value pair below must come between this call and endObject.
    writer.beginObject()
    // The keys go out in the same order as the options table, and every property is written
    // whether or not it holds its default.
    writer.name("adoptOrderCancelReason")
    stringAdapter.toJson(writer, value.adoptOrderCancelReason)
    writer.name("adoptOrderFosterId")
    stringAdapter.toJson(writer, value.adoptOrderFosterId)
    writer.name("adoptOrderId")
    stringAdapter.toJson(writer, value.adoptOrderId)
    writer.name("adoptOrderNo")
    stringAdapter.toJson(writer, value.adoptOrderNo)
    writer.name("adoptOrderStatus")
    stringAdapter.toJson(writer, value.adoptOrderStatus)
    writer.name("adoptOrderCertificate")
    stringAdapter.toJson(writer, value.adoptOrderCertificate)
    writer.name("breedName")
    stringAdapter.toJson(writer, value.breedName)
    writer.name("kindName")
    stringAdapter.toJson(writer, value.kindName)
    writer.name("createTime")
    stringAdapter.toJson(writer, value.createTime)
    writer.name("fosterContact")
    stringAdapter.toJson(writer, value.fosterContact)
    writer.name("fosterAuditPaid")
    stringAdapter.toJson(writer, value.fosterAuditPaid)
    writer.name("fosterTitle")
    stringAdapter.toJson(writer, value.fosterTitle)
    writer.name("fosterPetBirthday")
    stringAdapter.toJson(writer, value.fosterPetBirthday)
    writer.name("mobileAuthenticationResult")
    // The two Boolean properties are written through the shared Boolean adapter, as JSON true or
    // false.
    booleanAdapter.toJson(writer, value.mobileAuthenticationResult)
    writer.name("userAuthenticationIdResult")
    booleanAdapter.toJson(writer, value.userAuthenticationIdResult)
    writer.name("fosterPetExternalDewormingStatus")
    stringAdapter.toJson(writer, value.fosterPetExternalDewormingStatus)
    writer.name("fosterPetGender")
    stringAdapter.toJson(writer, value.fosterPetGender)
    writer.name("fosterPetImage")
    stringAdapter.toJson(writer, value.fosterPetImage)
    writer.name("fosterPetImmunityStatus")
    stringAdapter.toJson(writer, value.fosterPetImmunityStatus)
    writer.name("fosterPetInternalDewormingStatus")
    stringAdapter.toJson(writer, value.fosterPetInternalDewormingStatus)
    writer.name("fosterPetSterilizationStatus")
    stringAdapter.toJson(writer, value.fosterPetSterilizationStatus)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("adoptOrderTime")
    stringAdapter.toJson(writer, value.adoptOrderTime)
    writer.name("growthValue")
    // Int properties go through intAdapter and are written as JSON numbers.
    intAdapter.toJson(writer, value.growthValue)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value.userAvatar)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value.userNickname)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("adoptOrderPetId")
    stringAdapter.toJson(writer, value.adoptOrderPetId)
    writer.name("outPaymentTime")
    stringAdapter.toJson(writer, value.outPaymentTime)
    writer.name("adoptOrderMarkStatus")
    intAdapter.toJson(writer, value.adoptOrderMarkStatus)
    writer.name("thisWeekIsMark")
    intAdapter.toJson(writer, value.thisWeekIsMark)
    writer.name("fosterConditionMark")
    intAdapter.toJson(writer, value.fosterConditionMark)
    writer.name("weekMarkNumber")
    intAdapter.toJson(writer, value.weekMarkNumber)
    writer.name("adoptOrderPayType")
    intAdapter.toJson(writer, value.adoptOrderPayType)
    writer.name("adoptOrderPayTime")
    stringAdapter.toJson(writer, value.adoptOrderPayTime)
    writer.name("fosterConditionDeposit")
    stringAdapter.toJson(writer, value.fosterConditionDeposit)
    writer.name("notAgreeDeposit")
    stringAdapter.toJson(writer, value.notAgreeDeposit)
    // The JSON key differs from the property name. It must stay equal to options index 37, or
    // fromJson would skip it and fall back to the default for refuseReason.
    writer.name("depositApplicationRefuseReason")
    stringAdapter.toJson(writer, value.refuseReason)
    writer.name("isDisplayDeposit")
    intAdapter.toJson(writer, value.isDisplayDeposit)
    writer.name("isAgree")
    intAdapter.toJson(writer, value.isAgree)
    // Closes the object begun above. No key is written after isAgree.
    writer.endObject()
  }
}
