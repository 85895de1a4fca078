/*
 * Converts JSON objects to DiseaseKindBean and back with Moshi, covering only diseaseTypeCategory,
 * diseaseTypeId and diseaseTypeName, so isSelected is never read or written. fromJson clears one
 * mask bit for each key it finds. It then uses the plain constructor when all three keys appeared,
 * and otherwise the cached reflective defaults constructor.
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
class DiseaseKindBeanJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiseaseKindBean>() {
  
  private val options: JsonReader.Options = JsonReader.Options.of("diseaseTypeCategory",
      "diseaseTypeId", "diseaseTypeName")
  
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "diseaseTypeCategory")
  
  @Volatile
  private var constructorRef: Constructor<DiseaseKindBean>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DiseaseKindBean").append(')') }

  override fun fromJson(reader: JsonReader): DiseaseKindBean {
    var diseaseTypeCategory: String? = null
    var diseaseTypeId: String? = null
    var diseaseTypeName: String? = null
    // Bit 0 stands for category, bit 1 for id and bit 2 for name; bit 3 stays set for isSelected.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a repeated key overwrites the earlier value, and a JSON null
      // throws via Util.unexpectedNull.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          diseaseTypeCategory = stringAdapter.fromJson(reader)
          if (diseaseTypeCategory == null) throw Util.unexpectedNull("diseaseTypeCategory",
              "diseaseTypeCategory", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          diseaseTypeId = stringAdapter.fromJson(reader)
          if (diseaseTypeId == null) throw Util.unexpectedNull("diseaseTypeId",
              "diseaseTypeId", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          diseaseTypeName = stringAdapter.fromJson(reader)
          if (diseaseTypeName == null) throw Util.unexpectedNull("diseaseTypeName",
              "diseaseTypeName", reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, so all three keys were read; isSelected then takes its
    // default of false.
    if (mask == -8) {
      return DiseaseKindBean(
          diseaseTypeCategory!!,
          diseaseTypeId!!,
          diseaseTypeName!!,
      )
    } else {
      // Example: when only diseaseTypeId is present, mask is -3, so category and name take their
      // declared defaults.
      val localConstructor: Constructor<DiseaseKindBean> =
          this.constructorRef ?:
          DiseaseKindBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, 
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The false argument is replaced by isSelected's default because bit 3 of mask is always set
      // here; the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
          diseaseTypeCategory,
          diseaseTypeId,
          diseaseTypeName,
          false,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiseaseKindBean?) {
    // Null beans are refused; use nullSafe() to write a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("diseaseTypeCategory")
    stringAdapter.toJson(writer, value_.diseaseTypeCategory)
    writer.name("diseaseTypeId")
    stringAdapter.toJson(writer, value_.diseaseTypeId)
    writer.name("diseaseTypeName")
    stringAdapter.toJson(writer, value_.diseaseTypeName)
    writer.endObject()
  }

}
