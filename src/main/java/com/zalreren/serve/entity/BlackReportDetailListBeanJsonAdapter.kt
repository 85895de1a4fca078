/*
 * Converts BlackReportDetailListBean to and from a JSON object with ten string properties, using
 * Moshi. fromJson matches each key against a prebuilt options table and decodes every value
 * through one shared String adapter. It records which properties were seen in a bitmask. When all
 * ten are present it calls the constructor directly; otherwise it calls a defaults-filling
 * constructor found by reflection and cached in constructorRef. toJson writes all ten names in a
 * fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlackReportDetailListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlackReportDetailListBean>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay in step
   * with the numbered when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "proofDetail",
      "proofId", "proofIdentity", "proofImage", "proofReportId", "proofUserId", "updateTime",
      "userAvatar", "userNickname")

  /**
   * One String adapter is shared by all ten properties because they all have the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  @Volatile
  private var constructorRef: Constructor<BlackReportDetailListBean>? = null

  /**
   * The 47 is only an initial capacity hint for the builder.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BlackReportDetailListBean").append(')') }

  override fun fromJson(reader: JsonReader): BlackReportDetailListBean {
    reader.beginObject()
    var createTime: String? = null
    var proofDetail: String? = null
    var proofId: String? = null
    var proofIdentity: String? = null
    var proofImage: String? = null
    var proofReportId: String? = null
    var proofUserId: String? = null
    var updateTime: String? = null
    var userAvatar: String? = null
    var userNickname: String? = null
    // Each set bit marks a property that was not read and takes its default value
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not in it.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra JSON fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          createTime = stringAdapter.fromJson(reader)
          // A JSON null for any property throws an exception naming the property and the reader
          // path instead of being kept.
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "createTime", reader)
          }
          // Clears bit 0; a repeated key overwrites the earlier value and clears the same bit
          // again.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          proofDetail = stringAdapter.fromJson(reader)
          if (proofDetail == null) {
            throw Util.unexpectedNull("proofDetail", "proofDetail", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          proofId = stringAdapter.fromJson(reader)
          if (proofId == null) {
            throw Util.unexpectedNull("proofId", "proofId", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          proofIdentity = stringAdapter.fromJson(reader)
          if (proofIdentity == null) {
            throw Util.unexpectedNull("proofIdentity", "proofIdentity", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          proofImage = stringAdapter.fromJson(reader)
          if (proofImage == null) {
            throw Util.unexpectedNull("proofImage", "proofImage", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          proofReportId = stringAdapter.fromJson(reader)
          if (proofReportId == null) {
            throw Util.unexpectedNull("proofReportId", "proofReportId", reader)
          }
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          proofUserId = stringAdapter.fromJson(reader)
          if (proofUserId == null) {
            throw Util.unexpectedNull("proofUserId", "proofUserId", reader)
          }
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          userAvatar = stringAdapter.fromJson(reader)
          if (userAvatar == null) {
            throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
          }
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          userNickname = stringAdapter.fromJson(reader)
          if (userNickname == null) {
            throw Util.unexpectedNull("userNickname", "userNickname", reader)
          }
          mask0 = mask0 and 0x00000200.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // With bits 0 to 9 all cleared, -1 becomes ~0x3FF = -1024, so every local was assigned a
    // non-null value and the casts below cannot fail.
    if (mask0 == -1024) {
      return BlackReportDetailListBean(
        createTime = createTime as String,
        proofDetail = proofDetail as String,
        proofId = proofId as String,
        proofIdentity = proofIdentity as String,
        proofImage = proofImage as String,
        proofReportId = proofReportId as String,
        proofUserId = proofUserId as String,
        updateTime = updateTime as String,
        userAvatar = userAvatar as String,
        userNickname = userNickname as String
      )
    }
    // Otherwise the Kotlin synthetic constructor taking the ten values, an int mask and the marker
    // fills each property whose bit is still set with its declared default; for example, reading
    // only createTime and proofId gives mask -1 & ~1 & ~4 = -6.
    val constructorRef = this.constructorRef ?:
        BlackReportDetailListBean::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Unread properties are passed as null and ignored because their mask bits are still set; the
    // trailing null fills the marker parameter.
    return constructorRef.newInstance(
      createTime,
      proofDetail,
      proofId,
      proofIdentity,
      proofImage,
      proofReportId,
      proofUserId,
      updateTime,
      userAvatar,
      userNickname,
      mask0,
      null
    )
  }

  /**
   * Rejects a null bean; a nullable value must go through this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BlackReportDetailListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, empty or not, in the same order as options.
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("proofDetail")
    stringAdapter.toJson(writer, value_.proofDetail)
    writer.name("proofId")
    stringAdapter.toJson(writer, value_.proofId)
    writer.name("proofIdentity")
    stringAdapter.toJson(writer, value_.proofIdentity)
    writer.name("proofImage")
    stringAdapter.toJson(writer, value_.proofImage)
    writer.name("proofReportId")
    stringAdapter.toJson(writer, value_.proofReportId)
    writer.name("proofUserId")
    stringAdapter.toJson(writer, value_.proofUserId)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.endObject()
  }
}
