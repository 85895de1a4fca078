/*
 * Converts JSON objects to and from MineInfoBean using Moshi's streaming reader and writer.
 * Reading matches each key against a fixed list of names and hands the value to one of four shared
 * adapters for Boolean, String, Int and Long. Each property that is read clears one bit in a pair
 * of Int masks. Once the object is closed, the masks decide the path: if every property was
 * present, the primary constructor is called; if any were missing, a cached synthetic constructor
 * fills those from their declared defaults. Writing walks the properties in the same order and
 * always emits every key.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the adapter is built, to fetch the four delegate adapters.
 * After that, the only mutable state is the cached constructor, so one adapter instance can serve
 * many fromJson and toJson calls.
 */
class MineInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MineInfoBean>() {
  /**
   * The position of each name in this list is the index that selectName returns, and the when
   * branches in fromJson, along with their mask bits, are keyed to those positions. Inserting or
   * reordering a name means renumbering every later branch and bit. Two keys differ from the
   * property they fill: "subjectInformationName" fills isCreator and "flag" fills
   * isSettingPassword.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNonExpired",
      "accountNonLocked", "clientOnly", "credentialsNonExpired", "enabled", "registerIp",
      "userAddress", "userAge", "userAppId", "rankingLevel", "userAvatar", "userCity", "userEmail",
      "userFavoritePet", "userGender", "userId", "userNickname", "userPetTime", "userPhoneNumber",
      "userPostStatus", "userProfile", "userProfileImage", "userStatus", "subjectInformationName",
      "subjectInformationCategoryType", "isReward", "userType", "growthValue", "userName",
      "username", "isModify", "flag", "userWeibo", "userWeiboNickname", "userWechat",
      "userWechatNickname", "userQq", "userQqNickname", "badgeName", "badgeBackgroundColor",
      "badgeHighlightImage", "userNew", "invitationUrl", "userFosterStatus", "pointsValue",
      "diffDate", "webUrl", "userBeanIsFreezed")

  /**
   * A single Boolean adapter serves every Boolean property, even though it is requested under the
   * first property's name; no qualifier annotations are applied.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "accountNonExpired")

  /**
   * The same String adapter decodes and encodes every String property, not only registerIp.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "registerIp")

  /**
   * The same Int adapter covers every Int property, such as userPostStatus, userStatus, isReward
   * and userNew, not only rankingLevel.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "rankingLevel")

  /**
   * The same Long adapter is used for both pointsValue and diffDate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "pointsValue")

  // Cached synthetic defaults constructor, looked up on first use.
  @Volatile
  private var constructorRef: Constructor<MineInfoBean>? = null

  /**
   * Reads one JSON object and builds a MineInfoBean. Unknown keys are ignored, and missing keys
   * fall back to the constructor's defaults. A non-null value is required for each key that is
   * present. The reader must be positioned at the start of an object, and it is left just past the
   * closing brace.
   */
  override fun fromJson(reader: JsonReader): MineInfoBean {
    reader.beginObject()
    // These starting values are only placeholders. When a key is absent, its placeholder is still
    // passed to the synthetic constructor, but the mask bit that stays set makes that constructor
    // use the property's declared default. As a result, false, 0 or null here never decides the
    // result.
    var accountNonExpired: Boolean? = false
    var accountNonLocked: Boolean? = false
    var clientOnly: Boolean? = false
    var credentialsNonExpired: Boolean? = false
    var enabled: Boolean? = false
    var registerIp: String? = null
    var userAddress: String? = null
    var userAge: String? = null
    var userAppId: String? = null
    var rankingLevel: Int? = 0
    var userAvatar: String? = null
    var userCity: String? = null
    var userEmail: String? = null
    var userFavoritePet: String? = null
    var userGender: String? = null
    var userId: String? = null
    var userNickname: String? = null
    var userPetTime: String? = null
    var userPhoneNumber: String? = null
    var userPostStatus: Int? = 0
    var userProfile: String? = null
    var userProfileImage: String? = null
    var userStatus: Int? = 0
    var subjectInformationName: String? = null
    var subjectInformationCategoryType: String? = null
    var isReward: Int? = 0
    var userType: String? = null
    var growthValue: Int? = 0
    var userName: String? = null
    var username: String? = null
    var isModify: Int? = 0
    var isSettingPassword: Boolean? = false
    var userWeibo: String? = null
    var userWeiboNickname: String? = null
    var userWechat: String? = null
    var userWechatNickname: String? = null
    var userQq: String? = null
    var userQqNickname: String? = null
    var badgeName: String? = null
    var badgeBackgroundColor: String? = null
    var badgeHighlightImage: String? = null
    var userNew: Int? = 0
    var invitationUrl: String? = null
    var userFosterStatus: String? = null
    var pointsValue: Long? = 0L
    var diffDate: Long? = 0L
    var webUrl: String? = null
    var userBeanIsFreezed: Int? = 0
    // Each bit stands for one property and starts as 1, which means "not read". mask0 bits 0 to 31
    // cover option indices 0 to 31, and mask1 bits 0 to 15 cover indices 32 to 47. For example,
    // pointsValue is index 44, which maps to mask1 bit 44 - 32 = 12, or 0x1000.
    var mask0 = -1
    var mask1 = -1
    // The loop runs until the object's closing brace. If a key appears twice, the later value
    // overwrites the earlier one, and clearing a bit that is already clear changes nothing.
    while (reader.hasNext()) {
      // selectName compares the next key against the prepared options and returns its index in
      // that list, or -1 if the key is not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader stays aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with the exception from Util.unexpectedNull, even
          // though an absent key falls back to the default. The same rule holds for every property
          // below.
          accountNonExpired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accountNonExpired", "accountNonExpired", reader)
          // 0x1.inv() is all ones except bit 0, so the AND clears only this property's bit and
          // leaves the others untouched.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          accountNonLocked = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accountNonLocked", "accountNonLocked", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          clientOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientOnly",
              "clientOnly", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          credentialsNonExpired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("credentialsNonExpired", "credentialsNonExpired", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          registerIp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerIp",
              "registerIp", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          userAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAddress",
              "userAddress", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          userAge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAge",
              "userAge", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          userAppId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAppId",
              "userAppId", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          rankingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingLevel",
              "rankingLevel", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
              "userAvatar", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          userCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCity",
              "userCity", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          userEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userEmail",
              "userEmail", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          userFavoritePet = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userFavoritePet", "userFavoritePet", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          userGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userGender",
              "userGender", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userNickname", "userNickname", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          userPetTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPetTime",
              "userPetTime", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          userPhoneNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userPhoneNumber", "userPhoneNumber", reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          userPostStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPostStatus",
              "userPostStatus", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          userProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userProfile",
              "userProfile", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          userProfileImage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userProfileImage", "userProfileImage", reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          userStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userStatus",
              "userStatus", reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          // The error for a null here names the property isCreator and the JSON key
          // subjectInformationName. The value read ends up in the constructor parameter isCreator.
          subjectInformationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCreator", "subjectInformationName",
            reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          subjectInformationCategoryType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subjectInformationCategoryType", "subjectInformationCategoryType", reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          isReward = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReward",
              "isReward", reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "userType", reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          growthValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("growthValue",
              "growthValue", reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "userName", reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          isModify = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isModify",
              "isModify", reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          // The JSON key "flag" fills isSettingPassword. A null here is reported under both of
          // those names.
          isSettingPassword = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isSettingPassword", "flag", reader)
          // 0x7fffffff is the same as 0x80000000.inv(), so this clears bit 31, the sign bit. Once
          // all 32 of the first properties have been read, mask0 becomes exactly 0.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          userWeibo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userWeibo",
              "userWeibo", reader)
          // Index 32 is the first property tracked in mask1, so bit numbering starts again at bit
          // 0, with value 0x1.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          userWeiboNickname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userWeiboNickname", "userWeiboNickname", reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          userWechat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userWechat",
              "userWechat", reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          userWechatNickname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userWechatNickname", "userWechatNickname", reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          userQq = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userQq", "userQq",
              reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          userQqNickname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userQqNickname", "userQqNickname", reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          badgeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeName",
              "badgeName", reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          badgeBackgroundColor = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("badgeBackgroundColor", "badgeBackgroundColor", reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          badgeHighlightImage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("badgeHighlightImage", "badgeHighlightImage", reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          userNew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNew", "userNew",
              reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          invitationUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invitationUrl", "invitationUrl", reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          userFosterStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userFosterStatus", "userFosterStatus", reader)
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          // The Long adapter is used because the property is a Long. An Int-typed adapter here
          // would not match the type of the constructor parameter.
          pointsValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsValue",
              "pointsValue", reader)
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          diffDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diffDate",
              "diffDate", reader)
          mask1 = mask1 and 0x2000.inv()
        }
        46 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
              reader)
          mask1 = mask1 and 0x4000.inv()
        }
        47 -> {
          // Index 47 is the last option and uses mask1 bit 15 (0x8000). Bits 16 to 31 of mask1 are
          // never cleared, because no property maps to them.
          userBeanIsFreezed = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userBeanIsFreezed", "userBeanIsFreezed", reader)
          mask1 = mask1 and 0x8000.inv()
        }
      }
    }
    // endObject consumes the closing brace so the caller's reader continues after this object. It
    // fails if the loop stopped anywhere other than the object's end.
    reader.endObject()
    // Both masks reach these values only when every one of the 48 keys was read. For example, if
    // userQq (mask1 bit 4) is missing, mask1 is 0xFFFF0010 rather than 0xFFFF0000, so the else
    // branch runs.
    if (mask0 == 0 && mask1 == 0xffff0000.toInt()) {
      // Each !! holds on this path, because each bit is cleared only after its variable was
      // assigned a non-null value; a null would have thrown earlier. The constructor call maps
      // subjectInformationName onto isCreator.
      return MineInfoBean(
        accountNonExpired = accountNonExpired!!,
        accountNonLocked = accountNonLocked!!,
        clientOnly = clientOnly!!,
        credentialsNonExpired = credentialsNonExpired!!,
        enabled = enabled!!,
        registerIp = registerIp!!,
        userAddress = userAddress!!,
        userAge = userAge!!,
        userAppId = userAppId!!,
        rankingLevel = rankingLevel!!,
        userAvatar = userAvatar!!,
        userCity = userCity!!,
        userEmail = userEmail!!,
        userFavoritePet = userFavoritePet!!,
        userGender = userGender!!,
        userId = userId!!,
        userNickname = userNickname!!,
        userPetTime = userPetTime!!,
        userPhoneNumber = userPhoneNumber!!,
        userPostStatus = userPostStatus!!,
        userProfile = userProfile!!,
        userProfileImage = userProfileImage!!,
        userStatus = userStatus!!,
        isCreator = subjectInformationName!!,
        subjectInformationCategoryType = subjectInformationCategoryType!!,
        isReward = isReward!!,
        userType = userType!!,
        growthValue = growthValue!!,
        userName = userName!!,
        username = username!!,
        isModify = isModify!!,
        isSettingPassword = isSettingPassword!!,
        userWeibo = userWeibo!!,
        userWeiboNickname = userWeiboNickname!!,
        userWechat = userWechat!!,
        userWechatNickname = userWechatNickname!!,
        userQq = userQq!!,
        userQqNickname = userQqNickname!!,
        badgeName = badgeName!!,
        badgeBackgroundColor = badgeBackgroundColor!!,
        badgeHighlightImage = badgeHighlightImage!!,
        userNew = userNew!!,
        invitationUrl = invitationUrl!!,
        userFosterStatus = userFosterStatus!!,
        pointsValue = pointsValue!!,
        diffDate = diffDate!!,
        webUrl = webUrl!!,
        userBeanIsFreezed = userBeanIsFreezed!!
      )
    } else {
      // The Kotlin synthetic defaults constructor is looked up by reflection. Its parameters are
      // every property type in declaration order, followed by two Int mask slots and the marker
      // class. Adding, removing or retyping a property means changing this list, the options, the
      // branches and the bits together. The constructor found is stored in constructorRef, so
      // later calls with missing keys skip the lookup.
      val localConstructor: Constructor<MineInfoBean> = this.constructorRef
          ?: MineInfoBean::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java,
          String::class.java, String::class.java, Int::class.java, String::class.java, String::class.java,
          Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java,
          Int::class.java, Boolean::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.java, String::class.java, String::class.java, Long::class.java,
          Long::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two masks tell the synthetic constructor which arguments to replace with defaults: a
      // set bit means "use the default". The trailing null fills the marker parameter, which takes
      // no real value.
      return localConstructor.newInstance(accountNonExpired, accountNonLocked,
          clientOnly, credentialsNonExpired, enabled, registerIp, userAddress, userAge, userAppId,
          rankingLevel, userAvatar, userCity, userEmail, userFavoritePet, userGender, userId,
          userNickname, userPetTime, userPhoneNumber, userPostStatus, userProfile, userProfileImage,
          userStatus, subjectInformationName, subjectInformationCategoryType, isReward, userType,
          growthValue, userName, username, isModify, isSettingPassword, userWeibo,
          userWeiboNickname, userWechat, userWechatNickname, userQq, userQqNickname, badgeName,
          badgeBackgroundColor, badgeHighlightImage, userNew, invitationUrl, userFosterStatus,
          pointsValue, diffDate, webUrl, userBeanIsFreezed, mask0, mask1, null)
    }
  }

  /**
   * Writes every property of a non-null MineInfoBean as one JSON object. The key names are those
   * used by fromJson, so the output can be read back by this adapter.
   */
  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MineInfoBean?) {
    // Null is rejected rather than written as JSON null. Callers that need nullable values must
    // use the nullSafe wrapper that the message points to.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when the value equals a default. Keys appear in the same order as
    // the options list.
    writer.beginObject()
    writer.name("accountNonExpired")
    booleanAdapter.toJson(writer, value_.accountNonExpired)
    writer.name("accountNonLocked")
    booleanAdapter.toJson(writer, value_.accountNonLocked)
    writer.name("clientOnly")
    booleanAdapter.toJson(writer, value_.clientOnly)
    writer.name("credentialsNonExpired")
    booleanAdapter.toJson(writer, value_.credentialsNonExpired)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("registerIp")
    stringAdapter.toJson(writer, value_.registerIp)
    writer.name("userAddress")
    stringAdapter.toJson(writer, value_.userAddress)
    writer.name("userAge")
    stringAdapter.toJson(writer, value_.userAge)
    writer.name("userAppId")
    stringAdapter.toJson(writer, value_.userAppId)
    writer.name("rankingLevel")
    intAdapter.toJson(writer, value_.rankingLevel)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userCity")
    stringAdapter.toJson(writer, value_.userCity)
    writer.name("userEmail")
    stringAdapter.toJson(writer, value_.userEmail)
    writer.name("userFavoritePet")
    stringAdapter.toJson(writer, value_.userFavoritePet)
    writer.name("userGender")
    stringAdapter.toJson(writer, value_.userGender)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.name("userPetTime")
    stringAdapter.toJson(writer, value_.userPetTime)
    writer.name("userPhoneNumber")
    stringAdapter.toJson(writer, value_.userPhoneNumber)
    writer.name("userPostStatus")
    intAdapter.toJson(writer, value_.userPostStatus)
    writer.name("userProfile")
    stringAdapter.toJson(writer, value_.userProfile)
    writer.name("userProfileImage")
    stringAdapter.toJson(writer, value_.userProfileImage)
    writer.name("userStatus")
    intAdapter.toJson(writer, value_.userStatus)
    // The isCreator property is written under the key subjectInformationName, which mirrors how
    // fromJson reads it.
    writer.name("subjectInformationName")
    stringAdapter.toJson(writer, value_.isCreator)
    writer.name("subjectInformationCategoryType")
    stringAdapter.toJson(writer, value_.subjectInformationCategoryType)
    writer.name("isReward")
    intAdapter.toJson(writer, value_.isReward)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("growthValue")
    intAdapter.toJson(writer, value_.growthValue)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("isModify")
    intAdapter.toJson(writer, value_.isModify)
    // isSettingPassword is written under "flag", the key that fromJson reads it from.
    writer.name("flag")
    booleanAdapter.toJson(writer, value_.isSettingPassword)
    writer.name("userWeibo")
    stringAdapter.toJson(writer, value_.userWeibo)
    writer.name("userWeiboNickname")
    stringAdapter.toJson(writer, value_.userWeiboNickname)
    writer.name("userWechat")
    stringAdapter.toJson(writer, value_.userWechat)
    writer.name("userWechatNickname")
    stringAdapter.toJson(writer, value_.userWechatNickname)
    writer.name("userQq")
    stringAdapter.toJson(writer, value_.userQq)
    writer.name("userQqNickname")
    stringAdapter.toJson(writer, value_.userQqNickname)
    writer.name("badgeName")
    stringAdapter.toJson(writer, value_.badgeName)
    writer.name("badgeBackgroundColor")
    stringAdapter.toJson(writer, value_.badgeBackgroundColor)
    writer.name("badgeHighlightImage")
    stringAdapter.toJson(writer, value_.badgeHighlightImage)
    writer.name("userNew")
    intAdapter.toJson(writer, value_.userNew)
    writer.name("invitationUrl")
    stringAdapter.toJson(writer, value_.invitationUrl)
    writer.name("userFosterStatus")
    stringAdapter.toJson(writer, value_.userFosterStatus)
    writer.name("pointsValue")
    // pointsValue and diffDate go through the Long adapter, matching how fromJson decodes them.
    longAdapter.toJson(writer, value_.pointsValue)
    writer.name("diffDate")
    longAdapter.toJson(writer, value_.diffDate)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("userBeanIsFreezed")
    intAdapter.toJson(writer, value_.userBeanIsFreezed)
    // Closes the object opened by beginObject. Without this call, the writer would be left inside
    // an unfinished object.
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact output length: "GeneratedJsonAdapter(" has 21 characters,
   * "MineInfoBean" has 12, and ")" has 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MineInfoBean").append(')')
  }
}
