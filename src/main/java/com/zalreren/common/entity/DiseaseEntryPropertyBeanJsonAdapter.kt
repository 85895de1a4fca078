/*
 * Converts JSON objects to DiseaseEntryPropertyBean and back with Moshi, and reads the JSON key
 * "entryPropertyEntryId" into the entryId property. fromJson matches each key of the object
 * against a fixed name table and records every key it finds by clearing one bit in a mask. It then
 * builds the bean with the plain constructor, or, when any key was absent, with Kotlin's defaults
 * constructor, which it looks up by reflection once and caches. toJson writes all six properties
 * in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 自动生成的解析类
 */
@Suppress("unused", "ConvertToStringTemplate")
class DiseaseEntryPropertyBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DiseaseEntryPropertyBean>() {
  /**
   * Index order here must match the branches in fromJson: index 0 is entryType and index 5 is
   * entryPropertyImage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entryType",
      "entryPropertyEntryId", "entryPropertyId", "entryPropertyTitle", "entryPropertyContent",
      "entryPropertyImage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "entryType")

  /**
   * This one String adapter serves all five string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entryId")

  @Volatile
  private var constructorRef: Constructor<DiseaseEntryPropertyBean>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DiseaseEntryPropertyBean").append(')') }

  override fun fromJson(reader: JsonReader): DiseaseEntryPropertyBean {
    var entryType: Int? = 0
    var entryId: String? = null
    var entryPropertyId: String? = null
    var entryPropertyTitle: String? = null
    var entryPropertyContent: String? = null
    var entryPropertyImage: String? = null
    // All bits start set, and finding key i clears bit i, so any bit still set marks a property
    // that takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws via Util.unexpectedNull, and a repeated key overwrites the
          // earlier value.
          entryType = intAdapter.fromJson(reader)
          if (entryType == null) throw Util.unexpectedNull("entryType",
              "entryType", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          entryId = stringAdapter.fromJson(reader)
          if (entryId == null) throw Util.unexpectedNull("entryId",
              "entryPropertyEntryId", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          entryPropertyId = stringAdapter.fromJson(reader)
          if (entryPropertyId == null) throw Util.unexpectedNull("entryPropertyId",
              "entryPropertyId", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          entryPropertyTitle = stringAdapter.fromJson(reader)
          if (entryPropertyTitle == null) throw Util.unexpectedNull("entryPropertyTitle",
              "entryPropertyTitle", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          entryPropertyContent = stringAdapter.fromJson(reader)
          if (entryPropertyContent == null) throw Util.unexpectedNull("entryPropertyContent",
              "entryPropertyContent", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          entryPropertyImage = stringAdapter.fromJson(reader)
          if (entryPropertyImage == null) throw Util.unexpectedNull("entryPropertyImage",
              "entryPropertyImage", reader)
          mask = mask and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 to 5 cleared, meaning all six keys were read, so the non-null
    // assertions below hold.
    if (mask == -64) {
      return DiseaseEntryPropertyBean(
          entryType!!,
          entryId!!, 
          entryPropertyId!!, 
          entryPropertyTitle!!, 
          entryPropertyContent!!, 
          entryPropertyImage!!
      )
    } else {
      // Example: with only entryType and entryPropertyEntryId present, mask is -1 and not 3, which
      // is -4, so bits 2 to 5 tell the constructor to use the declared defaults for the other four
      // properties.
      val localConstructor: Constructor<DiseaseEntryPropertyBean> = this.constructorRef ?:
          DiseaseEntryPropertyBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
          entryType,
          entryId,
          entryPropertyId,
          entryPropertyTitle,
          entryPropertyContent,
          entryPropertyImage,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiseaseEntryPropertyBean?) {
    // Null beans are refused; wrap the adapter with nullSafe() to write a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("entryType")
    intAdapter.toJson(writer, value_.entryType)
    writer.name("entryPropertyEntryId")
    stringAdapter.toJson(writer, value_.entryId)
    writer.name("entryPropertyId")
    stringAdapter.toJson(writer, value_.entryPropertyId)
    writer.name("entryPropertyTitle")
    stringAdapter.toJson(writer, value_.entryPropertyTitle)
    writer.name("entryPropertyContent")
    stringAdapter.toJson(writer, value_.entryPropertyContent)
    writer.name("entryPropertyImage")
    stringAdapter.toJson(writer, value_.entryPropertyImage)
    writer.endObject()
  }
}
