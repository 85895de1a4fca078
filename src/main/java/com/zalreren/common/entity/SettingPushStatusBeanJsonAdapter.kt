/*
 * Converts SettingPushStatusBean to and from a JSON object with twelve fixed keys, using one Moshi
 * adapter for the String fields and one for the Int fields. fromJson accepts keys in any order and
 * clears one mask bit for each key it sees. If every key was seen, it calls the primary
 * constructor. Otherwise it calls the Kotlin defaults constructor, which it finds by reflection
 * and caches. toJson writes all twelve keys back in the table's order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SettingPushStatusBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingPushStatusBean>() {
  /**
   * selectName returns a matched key's position in this list, and key i fills field i and clears
   * mask bit i in the when branches below, so this order and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userSettingsId",
      "userSettingsPhoneAllowSearched", "userSettingsReceiveComment",
      "userSettingsReceiveFavorite", "userSettingsReceiveFollow", "userSettingsReceiveReply",
      "userSettingsReceiveTweet", "userSettingsReceiveUpvote", "userSettingsUserId",
      "userSettingsShowModel", "userSettingsViewServiceEvaluation",
      "userSettingsViewServiceRecords")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userSettingsId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "userSettingsPhoneAllowSearched")

  /**
   * Filled on the first fromJson call that misses a key and reused afterwards; concurrent first
   * calls may each do the lookup, and any of their results works.
   */
  @Volatile
  private var constructorRef: Constructor<SettingPushStatusBean>? = null

  /**
   * The capacity of 43 is the exact result length: 21 characters for the prefix with its opening
   * parenthesis, 21 for the class name, and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SettingPushStatusBean").append(')') }

  override fun fromJson(reader: JsonReader): SettingPushStatusBean {
    // A String holder stays null only when its key is absent, and then its mask bit stays set, so
    // the constructor replaces the null with the default.
    var userSettingsId: String? = null
    // Int holders start at 0 rather than null because the reflective path passes them into
    // primitive int parameters, where null would fail to unbox; the 0 is discarded whenever the
    // field's mask bit stays set.
    var userSettingsPhoneAllowSearched: Int? = 0
    var userSettingsReceiveComment: Int? = 0
    var userSettingsReceiveFavorite: Int? = 0
    var userSettingsReceiveFollow: Int? = 0
    var userSettingsReceiveReply: Int? = 0
    var userSettingsReceiveTweet: Int? = 0
    var userSettingsReceiveUpvote: Int? = 0
    var userSettingsUserId: String? = null
    var userSettingsShowModel: Int? = 0
    var userSettingsViewServiceEvaluation: Int? = 0
    var userSettingsViewServiceRecords: Int? = 0
    // Bit i set means field i is absent and takes its default; all 32 bits start set, and only the
    // low 12 are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1; a repeated key overwrites the earlier value, and its bit is
      // already clear.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws a JsonDataException naming the field instead of falling
          // back to the default.
          userSettingsId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsId", "userSettingsId", reader)
          // Example: if this is the only key present, mask0 ends as 0xfffffffe, so the reflective
          // path runs and fields 1 to 11 get their constructor defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userSettingsPhoneAllowSearched = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsPhoneAllowSearched",
                  "userSettingsPhoneAllowSearched", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userSettingsReceiveComment = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsReceiveComment",
                  "userSettingsReceiveComment", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userSettingsReceiveFavorite = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsReceiveFavorite",
                  "userSettingsReceiveFavorite", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userSettingsReceiveFollow = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsReceiveFollow",
                  "userSettingsReceiveFollow", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userSettingsReceiveReply = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsReceiveReply",
                  "userSettingsReceiveReply", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userSettingsReceiveTweet = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsReceiveTweet",
                  "userSettingsReceiveTweet", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          userSettingsReceiveUpvote = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsReceiveUpvote",
                  "userSettingsReceiveUpvote", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          userSettingsUserId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsUserId", "userSettingsUserId", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          userSettingsShowModel = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsShowModel", "userSettingsShowModel",
                  reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          userSettingsViewServiceEvaluation = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsViewServiceEvaluation",
                  "userSettingsViewServiceEvaluation", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          userSettingsViewServiceRecords = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userSettingsViewServiceRecords",
                  "userSettingsViewServiceRecords", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 is -1 with the low 12 bits cleared, which means every key appeared, so every
    // holder is non-null and the !! calls below cannot fail.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SettingPushStatusBean(
          userSettingsId = userSettingsId!!,
          userSettingsPhoneAllowSearched = userSettingsPhoneAllowSearched!!,
          userSettingsReceiveComment = userSettingsReceiveComment!!,
          userSettingsReceiveFavorite = userSettingsReceiveFavorite!!,
          userSettingsReceiveFollow = userSettingsReceiveFollow!!,
          userSettingsReceiveReply = userSettingsReceiveReply!!,
          userSettingsReceiveTweet = userSettingsReceiveTweet!!,
          userSettingsReceiveUpvote = userSettingsReceiveUpvote!!,
          userSettingsUserId = userSettingsUserId!!,
          userSettingsShowModel = userSettingsShowModel!!,
          userSettingsViewServiceEvaluation = userSettingsViewServiceEvaluation!!,
          userSettingsViewServiceRecords = userSettingsViewServiceRecords!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      var localConstructor: Constructor<SettingPushStatusBean>? = this.constructorRef
      if (localConstructor == null) {
        // The lookup signature is the twelve field types in declaration order, then an int for the
        // mask, then the DefaultConstructorMarker type.
        localConstructor = SettingPushStatusBean::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 tells the constructor which arguments to replace with defaults, and the trailing
      // marker argument is null.
      return localConstructor!!.newInstance(
          userSettingsId,
          userSettingsPhoneAllowSearched,
          userSettingsReceiveComment,
          userSettingsReceiveFavorite,
          userSettingsReceiveFollow,
          userSettingsReceiveReply,
          userSettingsReceiveTweet,
          userSettingsReceiveUpvote,
          userSettingsUserId,
          userSettingsShowModel,
          userSettingsViewServiceEvaluation,
          userSettingsViewServiceRecords,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every field in the options order, so fromJson reads this output back through the
   * direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: SettingPushStatusBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userSettingsId")
    stringAdapter.toJson(writer, value_.userSettingsId)
    writer.name("userSettingsPhoneAllowSearched")
    intAdapter.toJson(writer, value_.userSettingsPhoneAllowSearched)
    writer.name("userSettingsReceiveComment")
    intAdapter.toJson(writer, value_.userSettingsReceiveComment)
    writer.name("userSettingsReceiveFavorite")
    intAdapter.toJson(writer, value_.userSettingsReceiveFavorite)
    writer.name("userSettingsReceiveFollow")
    intAdapter.toJson(writer, value_.userSettingsReceiveFollow)
    writer.name("userSettingsReceiveReply")
    intAdapter.toJson(writer, value_.userSettingsReceiveReply)
    writer.name("userSettingsReceiveTweet")
    intAdapter.toJson(writer, value_.userSettingsReceiveTweet)
    writer.name("userSettingsReceiveUpvote")
    intAdapter.toJson(writer, value_.userSettingsReceiveUpvote)
    writer.name("userSettingsUserId")
    stringAdapter.toJson(writer, value_.userSettingsUserId)
    writer.name("userSettingsShowModel")
    intAdapter.toJson(writer, value_.userSettingsShowModel)
    writer.name("userSettingsViewServiceEvaluation")
    intAdapter.toJson(writer, value_.userSettingsViewServiceEvaluation)
    writer.name("userSettingsViewServiceRecords")
    intAdapter.toJson(writer, value_.userSettingsViewServiceRecords)
    writer.endObject()
  }
}
