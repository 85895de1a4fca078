/*
 * Converts UnionTypeBean to and from a JSON object with three keys using Moshi. fromJson matches
 * each key through options and reads it with the shared string or int adapter. It records every
 * key that arrived in a bit mask. The mask then picks either the primary constructor or a
 * reflective constructor, which is cached in constructorRef. toJson writes all three keys in one
 * fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnionTypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UnionTypeBean>() {
  /**
   * selectName returns the index in this list, so the order must match the 0, 1 and 2 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotionGoodsGroupId",
      "promotionGoodsGroupName", "promotionGoodsGroupType")

  /**
   * One adapter serves both string keys; the name only labels the property in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promotionGoodsGroupId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "promotionGoodsGroupType")

  /**
   * The first incomplete object fills this lazily; if threads race, they only repeat an equivalent
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UnionTypeBean>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UnionTypeBean").append(')')
  }

  override fun fromJson(reader: JsonReader): UnionTypeBean {
    var promotionGoodsGroupId: String? = null
    var promotionGoodsGroupName: String? = null
    // When bit 4 stays set, the reflective constructor ignores this placeholder 0.
    var promotionGoodsGroupType: Int = 0
    // Each bit still set marks a property that was not read and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promotionGoodsGroupId = stringAdapter.fromJson(reader)
          if (promotionGoodsGroupId == null) {
            // An explicit JSON null throws here instead of counting as a missing key.
            throw Util.unexpectedNull("promotionGoodsGroupId", "promotionGoodsGroupId", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          promotionGoodsGroupName = stringAdapter.fromJson(reader)
          if (promotionGoodsGroupName == null) {
            throw Util.unexpectedNull("promotionGoodsGroupName",
                "promotionGoodsGroupName", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          promotionGoodsGroupType = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("promotionGoodsGroupType",
                  "promotionGoodsGroupType", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2 and 4 from -1 gives -8; a missing name leaves -1 & ~1 & ~4 = -6 and goes
    // to the reflective path.
    if (mask0 == -8) {
      return UnionTypeBean(
          promotionGoodsGroupId = promotionGoodsGroupId as String,
          promotionGoodsGroupName = promotionGoodsGroupName as String,
          promotionGoodsGroupType = promotionGoodsGroupType
      )
    }
    // Some properties are missing: use the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<UnionTypeBean> = this.constructorRef
        ?: UnionTypeBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace, and the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        promotionGoodsGroupId,
        promotionGoodsGroupName,
        promotionGoodsGroupType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnionTypeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even when it equals a default.
    writer.beginObject()
    writer.name("promotionGoodsGroupId")
    stringAdapter.toJson(writer, value_.promotionGoodsGroupId)
    writer.name("promotionGoodsGroupName")
    stringAdapter.toJson(writer, value_.promotionGoodsGroupName)
    writer.name("promotionGoodsGroupType")
    intAdapter.toJson(writer, value_.promotionGoodsGroupType)
    writer.endObject()
  }
}
