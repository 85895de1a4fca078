/*
 * Converts PlanConfigBean to and from a JSON object with eight named properties, using one integer
 * adapter and one string adapter for all of the values. fromJson matches each name against the
 * options table and records which properties arrived in a bit mask. When all eight were seen it
 * calls the constructor directly; otherwise it calls a default-filling constructor found by
 * reflection and cached in constructorRef. toJson writes the same eight names in a fixed order.
 */
package com.zalreren.information.mine.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PlanConfigBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlanConfigBean>() {
  /**
   * Each name's position here is the index selectName returns, so the order must match the when
   * branches in fromJson and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("planConfigurationChannel",
      "planConfigurationDiscountPrice", "planConfigurationId", "planConfigurationName",
      "planConfigurationOriginalPrice", "planConfigurationRemark", "planConfigurationTag",
      "planConfigurationTimeLength")

  /**
   * Both integer properties share this adapter; the property name passed here does not limit which
   * fields it reads.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "planConfigurationChannel")

  /**
   * This single instance reads and writes all six string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "planConfigurationDiscountPrice")

  /**
   * This is filled by the first fromJson call that finds a property missing, and Volatile makes
   * the cached value visible across threads. Concurrent first calls may each look the constructor
   * up, and the last assignment is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PlanConfigBean>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlanConfigBean").append(')')
  }

  override fun fromJson(reader: JsonReader): PlanConfigBean {
    // These 0 and null starting values are only placeholders: a property that is never read keeps
    // its mask bit set, and the constructor then uses its own default instead.
    var planConfigurationChannel: Int? = 0
    var planConfigurationDiscountPrice: String? = null
    var planConfigurationId: String? = null
    var planConfigurationName: String? = null
    var planConfigurationOriginalPrice: String? = null
    var planConfigurationRemark: String? = null
    var planConfigurationTag: String? = null
    var planConfigurationTimeLength: Int? = 0
    // Each bit still set marks a constructor parameter that falls back to its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate name overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected with an exception naming the property; it is not
          // treated as absent.
          planConfigurationChannel = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationChannel", "planConfigurationChannel", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          planConfigurationDiscountPrice = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationDiscountPrice", "planConfigurationDiscountPrice",
                  reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          planConfigurationId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationId", "planConfigurationId", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          planConfigurationName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationName", "planConfigurationName", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          planConfigurationOriginalPrice = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationOriginalPrice", "planConfigurationOriginalPrice",
                  reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          planConfigurationRemark = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationRemark", "planConfigurationRemark", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          planConfigurationTag = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationTag", "planConfigurationTag", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          planConfigurationTimeLength = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planConfigurationTimeLength", "planConfigurationTimeLength", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next property.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The eight properties clear bits 0 to 7, so 0xffffff00 means every one was read, while bit 8
    // is never cleared by this loop. If only planConfigurationTag is missing, mask0 is 0xffffff40
    // and the reflective path runs.
    if (mask0 == 0xffffff00.toInt()) {
      // All JSON properties were present, so the constructor can be called directly.
      return PlanConfigBean(
          planConfigurationChannel = planConfigurationChannel as Int,
          planConfigurationDiscountPrice = planConfigurationDiscountPrice as String,
          planConfigurationId = planConfigurationId as String,
          planConfigurationName = planConfigurationName as String,
          planConfigurationOriginalPrice = planConfigurationOriginalPrice as String,
          planConfigurationRemark = planConfigurationRemark as String,
          planConfigurationTag = planConfigurationTag as String,
          planConfigurationTimeLength = planConfigurationTimeLength as Int
      )
    } else {
      // The parameter list is the eight properties in order, then a Boolean, the Int mask and
      // Moshi's marker type. It must match PlanConfigBean's default-argument constructor, or
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlanConfigBean> = this.constructorRef
          ?: PlanConfigBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Any value whose mask bit is still set is replaced by its default, and this includes the
      // false passed for the Boolean; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          planConfigurationChannel,
          planConfigurationDiscountPrice,
          planConfigurationId,
          planConfigurationName,
          planConfigurationOriginalPrice,
          planConfigurationRemark,
          planConfigurationTag,
          planConfigurationTimeLength,
          false,
          mask0,
          null
      )
    }
  }

  /**
   * All eight properties are always written, even those equal to their defaults. The Boolean
   * parameter is not written, so reading the output back gives it its default.
   */
  override fun toJson(writer: JsonWriter, value_: PlanConfigBean?) {
    // Wrap the adapter with nullSafe to write a null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("planConfigurationChannel")
    intAdapter.toJson(writer, value_.planConfigurationChannel)
    writer.name("planConfigurationDiscountPrice")
    stringAdapter.toJson(writer, value_.planConfigurationDiscountPrice)
    writer.name("planConfigurationId")
    stringAdapter.toJson(writer, value_.planConfigurationId)
    writer.name("planConfigurationName")
    stringAdapter.toJson(writer, value_.planConfigurationName)
    writer.name("planConfigurationOriginalPrice")
    stringAdapter.toJson(writer, value_.planConfigurationOriginalPrice)
    writer.name("planConfigurationRemark")
    stringAdapter.toJson(writer, value_.planConfigurationRemark)
    writer.name("planConfigurationTag")
    stringAdapter.toJson(writer, value_.planConfigurationTag)
    writer.name("planConfigurationTimeLength")
    intAdapter.toJson(writer, value_.planConfigurationTimeLength)
    writer.endObject()
  }
}
