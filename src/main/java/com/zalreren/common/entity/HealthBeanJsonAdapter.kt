/*
 * Reads and writes HealthBean objects as JSON objects with four named fields, using per-type
 * adapters taken from the Moshi instance at construction. fromJson collects each known field into
 * a nullable local. It throws if a field holds JSON null or a required field is missing, and it
 * records in a bitmask whether healthTests was seen. If healthTests was seen, the primary
 * constructor is called; otherwise a cached reflective constructor receives the mask so HealthBean
 * supplies its own default. toJson writes all four fields in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class HealthBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HealthBean>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering these strings requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("healthTestDimension", "multiple",
      "title", "healthTests")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "healthTestDimension")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "multiple")

  private val listOfHealthTestBeanAdapter: JsonAdapter<List<HealthTestBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HealthTestBean::class.java),
      setOf(), "healthTests")

  @Volatile
  private var constructorRef: Constructor<HealthBean>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HealthBean").append(')') }

  override fun fromJson(reader: JsonReader): HealthBean {
    var healthTestDimension: String? = null
    var multiple: Boolean? = null
    var title: String? = null
    var healthTests: List<HealthTestBean>? = null
    // Bit 3 stays set while healthTests is absent, so its default value is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, and those are skipped, so unknown fields
      // never fail parsing; a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> healthTestDimension = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("healthTestDimension", "healthTestDimension", reader)
        1 -> multiple = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiple", "multiple", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        3 -> {
          healthTests = listOfHealthTestBeanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("healthTests", "healthTests", reader)
          // For example, -1 and 0xfffffff7 gives 0xfffffff7, which is the exact value the check
          // after endObject compares against.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff7.toInt()) {
      // Every defaulted parameter was read, so the constructor is called directly
      return HealthBean(
          healthTestDimension = healthTestDimension ?:
              throw Util.missingProperty("healthTestDimension", "healthTestDimension", reader),
          multiple = multiple ?: throw Util.missingProperty("multiple", "multiple", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          healthTests = healthTests as List<HealthTestBean>
      )
    } else {
      // Otherwise the synthetic defaults constructor is invoked reflectively
      val localConstructor: Constructor<HealthBean> = this.constructorRef ?:
          HealthBean::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments follow the looked-up signature: the four field values, then the mask marking
      // which parameters take their defaults, then a null marker.
      return localConstructor.newInstance(
          healthTestDimension ?:
              throw Util.missingProperty("healthTestDimension", "healthTestDimension", reader),
          multiple ?: throw Util.missingProperty("multiple", "multiple", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          healthTests,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HealthBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("healthTestDimension")
    stringAdapter.toJson(writer, value_.healthTestDimension)
    writer.name("multiple")
    booleanAdapter.toJson(writer, value_.multiple)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("healthTests")
    listOfHealthTestBeanAdapter.toJson(writer, value_.healthTests)
    writer.endObject()
  }
}
