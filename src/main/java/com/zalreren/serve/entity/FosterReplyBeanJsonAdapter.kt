/*
 * Converts FosterReplyBean to and from JSON objects with Moshi, reading and writing its nine
 * string fields through one shared String adapter. Reading records which fields appeared in an
 * integer bit mask and then picks a constructor: the plain one when all nine arrived, or a
 * reflected defaults constructor, cached in a field, when any were missing. Writing emits all nine
 * names in a fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FosterReplyBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FosterReplyBean>() {
  /**
   * The index of each name here is both its case number in fromJson and the mask bit it clears, so
   * reordering or inserting a name must shift both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("evaluationReplyContent",
      "evaluationReplyEvaluationId", "evaluationReplyId", "evaluationReplyOrderId",
      "evaluationReplyUserId", "userAvatar", "userNickname", "updateTime", "createTime")

  /**
   * One String adapter is reused for every field, since all nine are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "evaluationReplyContent")

  /**
   * Caches the reflected defaults constructor so the lookup runs once; volatile publishes it
   * across threads, and racing threads each look it up and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FosterReplyBean>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FosterReplyBean").append(')') }

  override fun fromJson(reader: JsonReader): FosterReplyBean {
    var evaluationReplyContent: String? = null
    var evaluationReplyEvaluationId: String? = null
    var evaluationReplyId: String? = null
    var evaluationReplyOrderId: String? = null
    var evaluationReplyUserId: String? = null
    var userAvatar: String? = null
    var userNickname: String? = null
    var updateTime: String? = null
    var createTime: String? = null
    // Starts with all 32 bits set; reading a field clears its bit, so a set bit among the low nine
    // marks that field as absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names outside options are skipped with their values, so extra JSON keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          evaluationReplyContent = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected with an exception naming the field rather than
          // falling back to a default, as in every case below.
          if (evaluationReplyContent == null) throw Util.unexpectedNull("evaluationReplyContent",
              "evaluationReplyContent", reader)
          // A repeated key overwrites the earlier value; its bit is already clear.
          mask = mask and 0x01.inv()
        }
        1 -> {
          evaluationReplyEvaluationId = stringAdapter.fromJson(reader)
          if (evaluationReplyEvaluationId == null) throw Util.unexpectedNull("evaluationReplyEvaluationId",
              "evaluationReplyEvaluationId", reader)
          mask = mask and 0x02.inv()
        }
        2 -> {
          evaluationReplyId = stringAdapter.fromJson(reader)
          if (evaluationReplyId == null) throw Util.unexpectedNull("evaluationReplyId", "evaluationReplyId",
              reader)
          mask = mask and 0x04.inv()
        }
        3 -> {
          evaluationReplyOrderId = stringAdapter.fromJson(reader)
          if (evaluationReplyOrderId == null) throw Util.unexpectedNull("evaluationReplyOrderId",
              "evaluationReplyOrderId", reader)
          mask = mask and 0x08.inv()
        }
        4 -> {
          evaluationReplyUserId = stringAdapter.fromJson(reader)
          if (evaluationReplyUserId == null) throw Util.unexpectedNull("evaluationReplyUserId",
              "evaluationReplyUserId", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          userAvatar = stringAdapter.fromJson(reader)
          if (userAvatar == null) throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          userNickname = stringAdapter.fromJson(reader)
          if (userNickname == null) throw Util.unexpectedNull("userNickname", "userNickname", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) throw Util.unexpectedNull("updateTime", "updateTime", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          createTime = stringAdapter.fromJson(reader)
          if (createTime == null) throw Util.unexpectedNull("createTime", "createTime", reader)
          mask = mask and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all nine low bits leaves 0xfffffe00, meaning every field was present, so the casts
    // below hold. Example: without createTime, bit 8 stays set, giving 0xffffff00 and the else
    // branch.
    return if (mask == 0xfffffe00.toInt()) {
      FosterReplyBean(
        evaluationReplyContent as String,
        evaluationReplyEvaluationId as String,
        evaluationReplyId as String,
        evaluationReplyOrderId as String,
        evaluationReplyUserId as String,
        userAvatar as String,
        userNickname as String,
        updateTime as String,
        createTime as String
      )
    } else {
      // The extra Int and marker parameters form the Kotlin defaults constructor, which fills each
      // parameter whose mask bit is still set with its declared default.
      val localConstructor: Constructor<FosterReplyBean> = this.constructorRef ?:
          FosterReplyBean::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          evaluationReplyContent,
          evaluationReplyEvaluationId,
          evaluationReplyId,
          evaluationReplyOrderId,
          evaluationReplyUserId,
          userAvatar,
          userNickname,
          updateTime,
          createTime,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FosterReplyBean?) {
    // Null is refused here; callers that need null output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine fields are written unconditionally, in the same order as options.
    writer.beginObject()
    writer.name("evaluationReplyContent")
    stringAdapter.toJson(writer, value_.evaluationReplyContent)
    writer.name("evaluationReplyEvaluationId")
    stringAdapter.toJson(writer, value_.evaluationReplyEvaluationId)
    writer.name("evaluationReplyId")
    stringAdapter.toJson(writer, value_.evaluationReplyId)
    writer.name("evaluationReplyOrderId")
    stringAdapter.toJson(writer, value_.evaluationReplyOrderId)
    writer.name("evaluationReplyUserId")
    stringAdapter.toJson(writer, value_.evaluationReplyUserId)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.endObject()
  }
}
