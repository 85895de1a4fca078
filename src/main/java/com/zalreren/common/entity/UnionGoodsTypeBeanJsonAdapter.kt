/*
 * Reads and writes UnionGoodsTypeBean as a JSON object with three promotionGoodsGroup string keys.
 * fromJson accepts the keys in any order, skips unknown ones and records in a bit mask which keys
 * arrived. When all three are present it calls the constructor directly. Otherwise it passes the
 * mask to a constructor found by reflection, which fills the missing fields with their defaults.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UnionGoodsTypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UnionGoodsTypeBean>() {

  @Volatile private var constructorRef: Constructor<UnionGoodsTypeBean>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("promotionGoodsGroupId",
      "promotionGoodsGroupName", "promotionGoodsGroupType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UnionGoodsTypeBean").append(')')
  }

  override fun fromJson(reader: JsonReader): UnionGoodsTypeBean {
    // A set bit means that parameter takes its default; bits 0 to 2 are cleared as their keys are
    // read.
    var mask0 = -1
    var groupId: String? = null
    var groupName: String? = null
    var groupType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier value.
          groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "promotionGoodsGroupId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "promotionGoodsGroupName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          groupType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupType",
            "promotionGoodsGroupType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if only groupId and groupType arrive, the mask is -1 and ~1 and ~4 = 0xfffffffa, so
    // the reflective branch runs and groupName becomes "".
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UnionGoodsTypeBean(
          groupId = groupId as String,
          groupName = groupName as String,
          groupType = groupType as String,
          isSelected = false
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UnionGoodsTypeBean> =
          this.constructorRef ?: UnionGoodsTypeBean::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to replace with defaults; bit 3 stays set,
      // so isSelected takes its default.
      localConstructor.newInstance(
          groupId,
          groupName,
          groupType,
          false,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnionGoodsTypeBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // isSelected is never written, so a round trip through this adapter resets it to false.
    writer.beginObject()
    writer.name("promotionGoodsGroupId")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("promotionGoodsGroupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("promotionGoodsGroupType")
    stringAdapter.toJson(writer, value_.groupType)
    writer.endObject()
  }
}
