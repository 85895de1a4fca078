/*
 * Converts RepostUserBean to and from JSON with Moshi, mapping the four repostUserRecord* keys
 * onto content, userId, userNickname and userAvatar. fromJson records which keys appeared in a
 * bitmask. It calls the plain constructor when all four were read, and otherwise a reflectively
 * found constructor that also takes the mask. toJson writes all four keys in a fixed order, and
 * one String adapter serves every property.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepostUserBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepostUserBean>() {
  /**
   * Key order fixes the indices selectName returns, so it must match the 0 to 3 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("repostUserRecordContent",
      "repostUserRecordUserId", "repostUserRecordUserNickname", "repostUserRecordAvatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * Looked up on first use and then reused. Volatile makes the stored constructor visible to other
   * threads, and threads that race may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<RepostUserBean>? = null

  override fun toString(): String = buildString (36) {
      append("GeneratedJsonAdapter(").append("RepostUserBean").append(')')
    }

  override fun fromJson(reader: JsonReader): RepostUserBean {
    var content: String? = null
    var userId: String? = null
    var userNickname: String? = null
    var userAvatar: String? = null
    // Starts with all bits set. Each key read clears its own bit, bit 0 for content up to bit 3
    // for avatar, so a bit still set marks a property absent from the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values; a JSON null for a known key
      // throws instead of being stored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "repostUserRecordContent", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "repostUserRecordUserId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname",
              "repostUserRecordUserNickname", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
              "repostUserRecordAvatar", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()

    // Example: with all four keys present, -1 with bits 0 to 3 cleared is 0xfffffff0. A missing
    // userAvatar leaves bit 3 set, giving 0xfffffff8, so the reflective path runs and receives
    // null for that argument.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RepostUserBean(
          content = content as String,
          userId = userId as String,
          userNickname = userNickname as String,
          userAvatar = userAvatar as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RepostUserBean> = constructorRef ?:
          RepostUserBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          content,
          userId,
          userNickname,
          userAvatar,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property, including ones that hold default values; a null bean throws rather than
   * being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RepostUserBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("repostUserRecordContent")
    stringAdapter.toJson(writer, value_.content)
    writer.name("repostUserRecordUserId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("repostUserRecordUserNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.name("repostUserRecordAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.endObject()
  }
}
