/*
 * Reads and writes DiseaseListEntryBean as a JSON object through Moshi, with one String adapter
 * shared by both fields. fromJson skips unknown keys, throws on a null value, and clears one mask
 * bit per field read. With every field present it calls the constructor directly; otherwise the
 * mask goes to Kotlin's defaults constructor, which is found by reflection once and then cached.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DiseaseListEntryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DiseaseListEntryBean>() {
  /**
   * Index order here sets the numbers selectName returns below: entryId is 0, entryName is 1, and
   * an unmatched key is -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entryId", "entryName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entryId")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DiseaseListEntryBean").append(')')
    }

  override fun fromJson(reader: JsonReader): DiseaseListEntryBean {
    var entryId: String? = null
    var entryName: String? = null
    // Starts with all bits set; each field read clears its bit, so bits still set mark fields left
    // to their defaults.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // entryId
          entryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryId", "entryId",
              reader)
          _mask = _mask and 1.inv()
        }
        1 -> {
          // entryName
          entryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryName", "entryName",
              reader)
          _mask = _mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc; if only entryName came, the mask is 0xfffffffd, bit 0
    // stays set and entryId gets its default empty string.
    return if (_mask == 0xfffffffc.toInt()) {
      // Every parameter was read, call the constructor directly
      @Suppress("UNCHECKED_CAST")
      DiseaseListEntryBean(
        entryId = entryId as String,
        entryName = entryName as String
      )
    } else {
      // Reflectively invoke constructor call to handle absent parameters
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DiseaseListEntryBean> = this.constructorRef ?:
          DiseaseListEntryBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { componentConstructor ->
        this.constructorRef = componentConstructor
      }
      localConstructor.newInstance(
        entryId,
        entryName,
        _mask,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiseaseListEntryBean?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("entryId")
    stringAdapter.toJson(writer, value_.entryId)
    writer.name("entryName")
    stringAdapter.toJson(writer, value_.entryName)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<DiseaseListEntryBean>? = null
}
