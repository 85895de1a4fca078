/*
 * Converts BalanceRecordBean to and from JSON objects with Moshi, treating all ten properties as
 * strings. When reading, each JSON name is matched against a fixed options table, its value is
 * read with one shared string adapter, explicit nulls are rejected, and one bit per property seen
 * is cleared in a mask. After the object ends, the mask picks the plain constructor when every
 * property was present, or else a reflective constructor that takes the mask, looked up once and
 * cached. Writing emits the same ten names in the same order, so the option indices, the mask bits
 * and the written fields must stay aligned whenever a property is added or removed.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceRecordBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceRecordBean>() {
  /**
   * The position of each name here is its case number in fromJson and its bit in mask0; for
   * example, "userNickname" is index 9 and bit 0x200.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "updateTime",
      "userBalanceDetailCurrentBalance", "userBalanceDetailId", "userBalanceDetailMoney",
      "userBalanceDetailRemark", "userBalanceDetailSourceId", "userBalanceDetailType",
      "userBalanceDetailUserId", "userNickname")

  /**
   * A single adapter serves every property because each one is read and written as a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "createTime")

  @Volatile
  private var constructorRef: Constructor<BalanceRecordBean>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BalanceRecordBean").append(')') }

  override fun fromJson(reader: JsonReader): BalanceRecordBean {
    // Reading the field once into a local keeps the null check and the later newInstance call on
    // the same reference.
    var localConstructorRef: Constructor<BalanceRecordBean>? = constructorRef
    var createTime: String? = null
    var updateTime: String? = null
    var userBalanceDetailCurrentBalance: String? = null
    var userBalanceDetailId: String? = null
    var userBalanceDetailMoney: String? = null
    var userBalanceDetailRemark: String? = null
    var userBalanceDetailSourceId: String? = null
    var userBalanceDetailType: String? = null
    var userBalanceDetailUserId: String? = null
    var userNickname: String? = null
    // All bits start set (-1); each property found clears its bit, so a bit still set marks a
    // property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and otherwise the index of the matched
      // name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra JSON fields are ignored
          // instead of causing a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key appears twice, the later value overwrites the earlier one and the bit is
          // simply cleared again.
          createTime = stringAdapter.fromJson(reader)
          // A key that is present with a JSON null throws a JsonDataException instead of falling
          // back to a default; only an absent key leaves its bit set.
          if (createTime == null) {
              throw Util.unexpectedNull("createTime", "createTime", reader)
          }
          // Clears bit 0; the later cases clear the following bits in turn, up to 0x200 for index
          // 9.
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
              throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          userBalanceDetailCurrentBalance = stringAdapter.fromJson(reader)
          if (userBalanceDetailCurrentBalance == null) {
              throw Util.unexpectedNull("userBalanceDetailCurrentBalance",
                  "userBalanceDetailCurrentBalance", reader)
          }
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          userBalanceDetailId = stringAdapter.fromJson(reader)
          if (userBalanceDetailId == null) {
              throw Util.unexpectedNull("userBalanceDetailId", "userBalanceDetailId", reader)
          }
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          userBalanceDetailMoney = stringAdapter.fromJson(reader)
          if (userBalanceDetailMoney == null) {
              throw Util.unexpectedNull("userBalanceDetailMoney", "userBalanceDetailMoney",
                  reader)
          }
          mask0 = mask0 and 0x000010.inv()
        }
        5 -> {
          userBalanceDetailRemark = stringAdapter.fromJson(reader)
          if (userBalanceDetailRemark == null) {
              throw Util.unexpectedNull("userBalanceDetailRemark", "userBalanceDetailRemark",
                  reader)
          }
          mask0 = mask0 and 0x000020.inv()
        }
        6 -> {
          userBalanceDetailSourceId = stringAdapter.fromJson(reader)
          if (userBalanceDetailSourceId == null) {
              throw Util.unexpectedNull("userBalanceDetailSourceId",
                  "userBalanceDetailSourceId", reader)
          }
          mask0 = mask0 and 0x000040.inv()
        }
        7 -> {
          userBalanceDetailType = stringAdapter.fromJson(reader)
          if (userBalanceDetailType == null) {
              throw Util.unexpectedNull("userBalanceDetailType", "userBalanceDetailType",
                  reader)
          }
          mask0 = mask0 and 0x000080.inv()
        }
        8 -> {
          userBalanceDetailUserId = stringAdapter.fromJson(reader)
          if (userBalanceDetailUserId == null) {
              throw Util.unexpectedNull("userBalanceDetailUserId", "userBalanceDetailUserId",
                  reader)
          }
          mask0 = mask0 and 0x000100.inv()
        }
        9 -> {
          userNickname = stringAdapter.fromJson(reader)
          if (userNickname == null) {
              throw Util.unexpectedNull("userNickname", "userNickname", reader)
          }
          mask0 = mask0 and 0x000200.inv()
        }
      }
    }
    reader.endObject()
    // Every field was present: use the primary constructor directly
    if (mask0 == 0xfffffc00.toInt()) {
      // These casts hold, because a cleared bit means its variable was assigned a non-null value
      // above.
      return BalanceRecordBean(
          createTime = createTime as String,
          updateTime = updateTime as String,
          userBalanceDetailCurrentBalance = userBalanceDetailCurrentBalance as String,
          userBalanceDetailId = userBalanceDetailId as String,
          userBalanceDetailMoney = userBalanceDetailMoney as String,
          userBalanceDetailRemark = userBalanceDetailRemark as String,
          userBalanceDetailSourceId = userBalanceDetailSourceId as String,
          userBalanceDetailType = userBalanceDetailType as String,
          userBalanceDetailUserId = userBalanceDetailUserId as String,
          userNickname = userNickname as String
      )
    }
    // Some fields are missing: the synthetic constructor fills in their defaults from the mask
    if (localConstructorRef == null) {
      // The signature is the ten Strings, then the Int mask, then the marker type, matching the
      // constructor Kotlin generates for default arguments; it must change whenever the property
      // list changes, or getDeclaredConstructor throws NoSuchMethodException.
      localConstructorRef = BalanceRecordBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // Missing properties arrive here as null, together with the mask whose set bits tell the
    // constructor which parameters take their defaults; the trailing null fills the marker
    // parameter.
    val result = localConstructorRef!!.newInstance(
        createTime,
        updateTime,
        userBalanceDetailCurrentBalance,
        userBalanceDetailId,
        userBalanceDetailMoney,
        userBalanceDetailRemark,
        userBalanceDetailSourceId,
        userBalanceDetailType,
        userBalanceDetailUserId,
        userNickname,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, `value`: BalanceRecordBean?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all ten properties in options order, each as a name followed by its string value, so
    // the output carries every key that fromJson looks for.
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, `value`.createTime)
    writer.name("updateTime")
    stringAdapter.toJson(writer, `value`.updateTime)
    writer.name("userBalanceDetailCurrentBalance")
    stringAdapter.toJson(writer, `value`.userBalanceDetailCurrentBalance)
    writer.name("userBalanceDetailId")
    stringAdapter.toJson(writer, `value`.userBalanceDetailId)
    writer.name("userBalanceDetailMoney")
    stringAdapter.toJson(writer, `value`.userBalanceDetailMoney)
    writer.name("userBalanceDetailRemark")
    stringAdapter.toJson(writer, `value`.userBalanceDetailRemark)
    writer.name("userBalanceDetailSourceId")
    stringAdapter.toJson(writer, `value`.userBalanceDetailSourceId)
    writer.name("userBalanceDetailType")
    stringAdapter.toJson(writer, `value`.userBalanceDetailType)
    writer.name("userBalanceDetailUserId")
    stringAdapter.toJson(writer, `value`.userBalanceDetailUserId)
    writer.name("userNickname")
    stringAdapter.toJson(writer, `value`.userNickname)
    writer.endObject()
  }
}
