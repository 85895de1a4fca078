/*
 * Converts OssTokenBean to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson matches each key against the options table by index, reads its value through the shared
 * string adapter, and clears one bit of mask1 for each field seen. After the object closes, the
 * mask decides between calling the constructor with every value or the reflective defaults
 * constructor, which fills the unread fields with their empty-string defaults. toJson writes all
 * eleven fields in the options order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OssTokenBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OssTokenBean>() {
  /**
   * The order of these names fixes the index selectName returns, which the when branches and the
   * mask bits both depend on, so reordering must change all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AccessKeyId",
      "AccessKeySecret", "Expiration", "SecurityToken", "StatusCode", "bucketNameAvatar",
      "endPointAvatar", "bucketName", "endpoint", "imagePathAvatar", "imagePath")

  /**
   * One String adapter is shared by all eleven fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "AccessKeyId")

  /**
   * Holds the reflective constructor after its first lookup; Volatile makes the stored reference
   * visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OssTokenBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OssTokenBean)"

  override fun fromJson(reader: JsonReader): OssTokenBean {
    var _reader = reader
    _reader.beginObject()
    var AccessKeyId: String? = null
    var AccessKeySecret: String? = null
    var Expiration: String? = null
    var SecurityToken: String? = null
    var StatusCode: String? = null
    var bucketNameAvatar: String? = null
    var endPointAvatar: String? = null
    var bucketName: String? = null
    var endpoint: String? = null
    var imagePathAvatar: String? = null
    var imagePath: String? = null
    // Starts with all 32 bits set; reading the key at index i clears bit i, so a bit still set
    // marks a field that was absent and must take its default.
    var mask1 = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default; only a
          // missing key gets the default.
          AccessKeyId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("AccessKeyId", "AccessKeyId",
              _reader)
          // Clears bit 0, the same as 1.inv().
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          AccessKeySecret = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("AccessKeySecret", "AccessKeySecret", _reader)
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          Expiration = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("Expiration", "Expiration",
              _reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          SecurityToken = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("SecurityToken", "SecurityToken", _reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          StatusCode = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("StatusCode", "StatusCode",
              _reader)
          mask1 = mask1 and 0x10.inv()
        }
        5 -> {
          bucketNameAvatar = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bucketNameAvatar",
              "bucketNameAvatar", _reader)
          mask1 = mask1 and 0x20.inv()
        }
        6 -> {
          endPointAvatar = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("endPointAvatar", "endPointAvatar", _reader)
          mask1 = mask1 and 0x40.inv()
        }
        7 -> {
          bucketName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bucketName", "bucketName",
              _reader)
          mask1 = mask1 and 0x80.inv()
        }
        8 -> {
          endpoint = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("endpoint", "endpoint", _reader)
          mask1 = mask1 and 0x100.inv()
        }
        9 -> {
          imagePathAvatar = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("imagePathAvatar", "imagePathAvatar", _reader)
          mask1 = mask1 and 0x200.inv()
        }
        10 -> {
          imagePath = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("imagePath", "imagePath",
              _reader)
          mask1 = mask1 and 0x400.inv()
        }
      }
    }
    _reader.endObject()
    // Only the low 11 bits are cleared when every key was read. For example, if only imagePath is
    // missing, bit 0x400 stays set, mask1 is 0xfffffc00 and the else branch runs. When all keys
    // were read, every local is non-null, so the !! casts below cannot fail.
    if (mask1 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OssTokenBean(
          AccessKeyId = AccessKeyId!!,
          AccessKeySecret = AccessKeySecret!!,
          Expiration = Expiration!!,
          SecurityToken = SecurityToken!!,
          StatusCode = StatusCode!!,
          bucketNameAvatar = bucketNameAvatar!!,
          endPointAvatar = endPointAvatar!!,
          bucketName = bucketName!!,
          endpoint = endpoint!!,
          imagePathAvatar = imagePathAvatar!!,
          imagePath = imagePath!!
      )
    } else {
      // Looks up Kotlin's defaults constructor, which takes the eleven values, then an int marking
      // which parameters take their defaults, then a marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OssTokenBean> = this.constructorRef ?:
          OssTokenBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Nulls passed for absent fields are replaced by defaults because their mask bits are set;
      // the final null fills the marker parameter.
      return localConstructor.newInstance(
          AccessKeyId,
          AccessKeySecret,
          Expiration,
          SecurityToken,
          StatusCode,
          bucketNameAvatar,
          endPointAvatar,
          bucketName,
          endpoint,
          imagePathAvatar,
          imagePath,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OssTokenBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, empty strings included, so the output always has all eleven keys.
    writer.beginObject()
    writer.name("AccessKeyId")
    stringAdapter.toJson(writer, value_.AccessKeyId)
    writer.name("AccessKeySecret")
    stringAdapter.toJson(writer, value_.AccessKeySecret)
    writer.name("Expiration")
    stringAdapter.toJson(writer, value_.Expiration)
    writer.name("SecurityToken")
    stringAdapter.toJson(writer, value_.SecurityToken)
    writer.name("StatusCode")
    stringAdapter.toJson(writer, value_.StatusCode)
    writer.name("bucketNameAvatar")
    stringAdapter.toJson(writer, value_.bucketNameAvatar)
    writer.name("endPointAvatar")
    stringAdapter.toJson(writer, value_.endPointAvatar)
    writer.name("bucketName")
    stringAdapter.toJson(writer, value_.bucketName)
    writer.name("endpoint")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("imagePathAvatar")
    stringAdapter.toJson(writer, value_.imagePathAvatar)
    writer.name("imagePath")
    stringAdapter.toJson(writer, value_.imagePath)
    writer.endObject()
  }
}
