/*
 * Converts between JSON objects and MinePraiseBean with Moshi, treating all eleven fields as
 * strings read and written through one shared String adapter. fromJson matches each key to an
 * index in options, stores the value in a local variable and clears that index's bit in mask0.
 * Once the object ends, a mask with every field bit cleared leads to a direct constructor call.
 * Any other mask goes to a reflectively found constructor, cached in constructorRef, that receives
 * the mask. toJson writes the same eleven keys in the same order.
 */
package com.zalreren.information.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PropertyName")
class MinePraiseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MinePraiseBean>() {
  /**
   * The position of each name here is the index selectName returns, and that index is also the bit
   * cleared in mask0, so the when branches below must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime",
      "updateTime", "upvoteId", "postType", "upvoteTargetId", "upvoteTargetTitleOrContent",
      "upvoteTargetType", "upvoteTargetUserAvatar", "upvoteTargetUserId",
      "upvoteTargetUserNickname", "upvoteUserId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  /**
   * Volatile makes a constructor stored by one thread visible to the others; two threads racing
   * may both look it up, and each stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<MinePraiseBean>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MinePraiseBean").append(')') }

  override fun fromJson(reader: JsonReader): MinePraiseBean {
    var createTime: String? = null
    var updateTime: String? = null
    var upvoteId: String? = null
    var postType: String? = null
    var upvoteTargetId: String? = null
    var upvoteTargetTitleOrContent: String? = null
    var upvoteTargetType: String? = null
    var upvoteTargetUserAvatar: String? = null
    var upvoteTargetUserId: String? = null
    var upvoteTargetUserNickname: String? = null
    var upvoteUserId: String? = null
    // Starts with all 32 bits set; each field read clears bit i for options index i, so reading
    // only createTime and upvoteId leaves 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader is positioned at the next
          // key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while a missing key leaves the variable null and
          // its bit set for the defaults path; a repeated key overwrites the earlier value and
          // clears the same bit again.
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          upvoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteId", "upvoteId",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          postType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postType", "postType",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          upvoteTargetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteTargetId",
              "upvoteTargetId", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          upvoteTargetTitleOrContent = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upvoteTargetTitleOrContent", "upvoteTargetTitleOrContent", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          upvoteTargetType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upvoteTargetType", "upvoteTargetType", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          upvoteTargetUserAvatar = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upvoteTargetUserAvatar", "upvoteTargetUserAvatar", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          upvoteTargetUserId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upvoteTargetUserId", "upvoteTargetUserId", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          upvoteTargetUserNickname = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("upvoteTargetUserNickname", "upvoteTargetUserNickname", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          upvoteUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvoteUserId",
              "upvoteUserId", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly the low eleven bits clear, which happens only when every one of the
    // eleven keys was read, so the non-null assertions below cannot fail.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MinePraiseBean(
          createTime = createTime!!,
          updateTime = updateTime!!,
          upvoteId = upvoteId!!,
          postType = postType!!,
          upvoteTargetId = upvoteTargetId!!,
          upvoteTargetTitleOrContent = upvoteTargetTitleOrContent!!,
          upvoteTargetType = upvoteTargetType!!,
          upvoteTargetUserAvatar = upvoteTargetUserAvatar!!,
          upvoteTargetUserId = upvoteTargetUserId!!,
          upvoteTargetUserNickname = upvoteTargetUserNickname!!,
          upvoteUserId = upvoteUserId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MinePraiseBean> = this.constructorRef ?:
          MinePraiseBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unread fields are passed as null; Kotlin's synthetic constructor uses the mask's set bits
      // to put the declared default in place of each of them, and the final null fills the marker
      // parameter that tells this constructor apart from the normal one.
      localConstructor.newInstance(
          createTime,
          updateTime,
          upvoteId,
          postType,
          upvoteTargetId,
          upvoteTargetTitleOrContent,
          upvoteTargetType,
          upvoteTargetUserAvatar,
          upvoteTargetUserId,
          upvoteTargetUserNickname,
          upvoteUserId,
          mask0,
          null
      )
    }
  }

  /**
   * Only non-null values are accepted; writing a nullable bean requires wrapping this adapter with
   * nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: MinePraiseBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written unconditionally, so output always holds all eleven keys, and reading
    // it back takes the direct constructor path.
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("upvoteId")
    stringAdapter.toJson(writer, value_.upvoteId)
    writer.name("postType")
    stringAdapter.toJson(writer, value_.postType)
    writer.name("upvoteTargetId")
    stringAdapter.toJson(writer, value_.upvoteTargetId)
    writer.name("upvoteTargetTitleOrContent")
    stringAdapter.toJson(writer, value_.upvoteTargetTitleOrContent)
    writer.name("upvoteTargetType")
    stringAdapter.toJson(writer, value_.upvoteTargetType)
    writer.name("upvoteTargetUserAvatar")
    stringAdapter.toJson(writer, value_.upvoteTargetUserAvatar)
    writer.name("upvoteTargetUserId")
    stringAdapter.toJson(writer, value_.upvoteTargetUserId)
    writer.name("upvoteTargetUserNickname")
    stringAdapter.toJson(writer, value_.upvoteTargetUserNickname)
    writer.name("upvoteUserId")
    stringAdapter.toJson(writer, value_.upvoteUserId)
    writer.endObject()
  }
}
