/*
 * Converts BlackReportBean values to and from JSON objects through Moshi. fromJson matches each
 * name against a fixed options table, reads its value with a shared String adapter or a
 * List<String> adapter, and clears one bit of a mask for every field it sees. When all sixteen
 * fields were read, the bean is built with its normal constructor; otherwise a reflectively found
 * constructor receives the mask and applies its defaults to the fields whose bits are still set.
 * That constructor is looked up once and cached in a volatile field, and toJson writes all sixteen
 * fields in the same order as the options table.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to build the two value adapters at construction; after that, the
 * only state that changes is the cached constructor.
 */
class BlackReportBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BlackReportBean>() {
  /**
   * Volatile so that a reference set by one thread is seen whole by the others; two threads may
   * both find it null and each look it up, with the later write simply replacing the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<BlackReportBean>? = null

    /**
     * Yields GeneratedJsonAdapter(BlackReportBean); 37 is only the builder's starting capacity.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BlackReportBean").append(')') }

  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 15
   * and the mask bits in fromJson follow this exact order; adding or moving a name means changing
   * the list, the branch and the bit together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blacklistStatus", "blacklistType",
      "createTime", "reportDescription", "reportId", "reportImage", "reportMessage", "reportReason",
      "reportRemark", "reportStatus", "reportTargetId", "reportTargetType", "reportUserId",
      "updateTime", "userId", "userNickname")

  /**
   * One adapter serves all fifteen String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blacklistStatus")

  /**
   * Adapter for the parameterized type List<String>, used only by blacklistType.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "blacklistType")

  /**
   * A JSON null for any known field throws through Util.unexpectedNull rather than falling back to
   * a default, while an absent field just leaves its mask bit set; a repeated name overwrites the
   * earlier value, and unknown names are dropped.
   */
  override fun fromJson(reader: JsonReader): BlackReportBean {
    // Starts as all ones (-1); bit i stands for options index i and is cleared once that field has
    // been read.
    var mask: Int = -1
    var blacklistStatus: String? = null
    var blacklistType: List<String>? = null
    var createTime: String? = null
    var reportDescription: String? = null
    var reportId: String? = null
    var reportImage: String? = null
    var reportMessage: String? = null
    var reportReason: String? = null
    var reportRemark: String? = null
    var reportStatus: String? = null
    var reportTargetId: String? = null
    var reportTargetType: String? = null
    var reportUserId: String? = null
    var updateTime: String? = null
    var userId: String? = null
    var userNickname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name or at the end
          // of the object.
          reader.skipValue()
        }
        0 -> {
          blacklistStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blacklistStatus", "blacklistStatus", reader)
          // 0xfffffffe clears bit 0; each later branch clears the bit equal to its index, e.g.
          // index 4 (reportId) ANDs with 0xffffffef.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // Reads the whole JSON array through the list adapter; a null array is rejected just
          // like a null string.
          blacklistType = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blacklistType", "blacklistType", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createTime", "createTime", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          reportDescription = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportDescription", "reportDescription", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          reportId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportId", "reportId", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          reportImage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportImage", "reportImage", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          reportMessage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportMessage", "reportMessage", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          reportReason = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportReason", "reportReason", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          reportRemark = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportRemark", "reportRemark", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          reportStatus = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportStatus", "reportStatus", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          reportTargetId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportTargetId", "reportTargetId", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          reportTargetType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportTargetType", "reportTargetType", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          reportUserId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportUserId", "reportUserId", reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updateTime", "updateTime", reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          userId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userId", "userId", reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          userNickname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userNickname", "userNickname", reader)
          // Index 15 is the last bit cleared, so the upper sixteen bits never change and the mask
          // can only range between 0xffffffff and 0xffff0000.
          mask = mask and 0xffff7fff.toInt()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all sixteen bits were cleared. If, say, reportImage (index 5) was
    // absent, the mask ends as 0xffff0020 and the reflective branch runs instead; the casts below
    // cannot fail because every local was assigned a non-null value.
    if (mask == 0xffff0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BlackReportBean(
          blacklistStatus = blacklistStatus as String,
          blacklistType = blacklistType as List<String>,
          createTime = createTime as String,
          reportDescription = reportDescription as String,
          reportId = reportId as String,
          reportImage = reportImage as String,
          reportMessage = reportMessage as String,
          reportReason = reportReason as String,
          reportRemark = reportRemark as String,
          reportStatus = reportStatus as String,
          reportTargetId = reportTargetId as String,
          reportTargetType = reportTargetType as String,
          reportUserId = reportUserId as String,
          updateTime = updateTime as String,
          userId = userId as String,
          userNickname = userNickname as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<BlackReportBean> = this.constructorRef
          ?: BlackReportBean::class.java.getDeclaredConstructor(
        String::class.java, // blacklistStatus: kotlin.String
        List::class.java, // blacklistType: kotlin.collections.List<kotlin.String>
        String::class.java, // createTime: kotlin.String
        String::class.java, // reportDescription: kotlin.String
        String::class.java, // reportId: kotlin.String
        String::class.java, // reportImage: kotlin.String
        String::class.java, // reportMessage: kotlin.String
        String::class.java, // reportReason: kotlin.String
        String::class.java, // reportRemark: kotlin.String
        String::class.java, // reportStatus: kotlin.String
        String::class.java, // reportTargetId: kotlin.String
        String::class.java, // reportTargetType: kotlin.String
        String::class.java, // reportUserId: kotlin.String
        String::class.java, // updateTime: kotlin.String
        String::class.java, // userId: kotlin.String
        String::class.java, // userNickname: kotlin.String
        Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Unread fields go in as null, and the set bits of the mask tell this constructor which of
      // those arguments to replace with defaults; the marker argument is always null.
      return localConstructor.newInstance(
          blacklistStatus,
          blacklistType,
          createTime,
          reportDescription,
          reportId,
          reportImage,
          reportMessage,
          reportReason,
          reportRemark,
          reportStatus,
          reportTargetId,
          reportTargetType,
          reportUserId,
          updateTime,
          userId,
          userNickname,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every property, default-valued or not, in options order, so fromJson can read the
   * output back along the direct-constructor path; a null bean throws instead of being written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BlackReportBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blacklistStatus")
    stringAdapter.toJson(writer, value_.blacklistStatus)
    writer.name("blacklistType")
    listOfStringAdapter.toJson(writer, value_.blacklistType)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("reportDescription")
    stringAdapter.toJson(writer, value_.reportDescription)
    writer.name("reportId")
    stringAdapter.toJson(writer, value_.reportId)
    writer.name("reportImage")
    stringAdapter.toJson(writer, value_.reportImage)
    writer.name("reportMessage")
    stringAdapter.toJson(writer, value_.reportMessage)
    writer.name("reportReason")
    stringAdapter.toJson(writer, value_.reportReason)
    writer.name("reportRemark")
    stringAdapter.toJson(writer, value_.reportRemark)
    writer.name("reportStatus")
    stringAdapter.toJson(writer, value_.reportStatus)
    writer.name("reportTargetId")
    stringAdapter.toJson(writer, value_.reportTargetId)
    writer.name("reportTargetType")
    stringAdapter.toJson(writer, value_.reportTargetType)
    writer.name("reportUserId")
    stringAdapter.toJson(writer, value_.reportUserId)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.endObject()
  }
}
