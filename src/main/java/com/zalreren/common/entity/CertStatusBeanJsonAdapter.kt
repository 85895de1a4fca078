/*
 * Converts CertStatusBean to and from a JSON object with the keys status and btnText. fromJson
 * reads the keys in any order and clears one bit of a mask for each constructor parameter it
 * finds. If both keys were read, it calls the constructor directly. Otherwise it passes the mask
 * to the synthetic defaults constructor, so any missing key takes the class default. That
 * constructor is looked up by reflection on first need and cached in constructorRef. toJson always
 * writes both fields in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CertStatusBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertStatusBean>() {
  /**
   * selectName returns the position of a key in this list, 0 or 1, and the when branches in
   * fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "btnText")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "btnText")

  @Volatile
  private var constructorRef: Constructor<CertStatusBean>? = null

  /**
   * 36 is the exact length of the result: a 21-character prefix, a 14-character class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CertStatusBean").append(')')
  }

  override fun fromJson(reader: JsonReader): CertStatusBean {
    var status: Int? = 0
    reader.beginObject()
    var btnText: String? = null
    // All bits set means every parameter still takes its default. A status key clears bit 0 and a
    // btnText key clears bit 1.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are discarded, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default. A repeated key
          // overwrites the earlier value.
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          btnText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("btnText", "btnText", reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"status":1} leaves the mask at 0xfffffffe, not 0xfffffffc. The reflective path
    // then runs with bit 1 set, so btnText becomes "".
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CertStatusBean(
          status = status as Int,
          btnText = btnText as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = constructorRef ?:
        CertStatusBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // The trailing null fills the marker parameter that sets the synthetic constructor apart from
    // the normal one.
    return localConstructor.newInstance(
        status,
        btnText,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CertStatusBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("btnText")
    stringAdapter.toJson(writer, value_.btnText)
    writer.endObject()
  }
}
