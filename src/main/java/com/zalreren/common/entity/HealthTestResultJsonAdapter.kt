/*
 * Reads and writes HealthTestResult as JSON through Moshi: three required strings and a list of
 * HealthTestBean. fromJson matches each name against the options table and keeps values in locals.
 * A bit mask records whether healthTests was read. The result is then built with the plain
 * constructor, or, when healthTests is absent, with a defaults constructor that is looked up by
 * reflection and cached in constructorRef. toJson writes the same four names in a fixed order with
 * the same delegate adapters.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HealthTestResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HealthTestResult>() {
  /**
   * The index of each name here (0 to 3) is what the when branches in fromJson select on, so
   * reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webUrl",
      "healthTestAdviceResult", "healthTestRecordTime", "healthTests")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "webUrl")

  private val listOfHealthTestBeanAdapter: JsonAdapter<List<HealthTestBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HealthTestBean::class.java),
      emptySet(), "healthTests")

  /**
   * Set by the first fromJson call that needs the defaults constructor, then reused by later
   * calls.
   */
  @Volatile
  private var constructorRef: Constructor<HealthTestResult>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HealthTestResult").append(')') }

  override fun fromJson(reader: JsonReader): HealthTestResult {
    var webUrl: String? = null
    var healthTestAdviceResult: String? = null
    var healthTestRecordTime: String? = null
    var healthTests: List<HealthTestBean>? = null
    // A set bit means that parameter was not read and its default applies; -1 starts with every
    // bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while a name that never appears fails only after
          // the loop, through missingProperty.
          webUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("webUrl", "webUrl", reader)
        }
        1 -> {
          healthTestAdviceResult = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("healthTestAdviceResult",
              "healthTestAdviceResult", reader)
        }
        2 -> {
          healthTestRecordTime = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("healthTestRecordTime", "healthTestRecordTime",
                  reader)
        }
        3 -> {
          healthTests = listOfHealthTestBeanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("healthTests", "healthTests", reader)
          // Clears bit 3, the position of healthTests: starting from -1 this gives -9, which is
          // 0xfffffff7.
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // Holds only when healthTests was read, so no default is needed; if it was absent, mask0 stays
    // -1 and the else branch runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set
      return HealthTestResult(
        webUrl = webUrl ?: throw Util.missingProperty("webUrl",  "webUrl", reader),
        healthTestAdviceResult = healthTestAdviceResult ?:
            throw Util.missingProperty("healthTestAdviceResult",
            "healthTestAdviceResult", reader),
        healthTestRecordTime = healthTestRecordTime ?:
            throw Util.missingProperty("healthTestRecordTime", "healthTestRecordTime",
            reader),
        healthTests = healthTests as List<HealthTestBean>
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HealthTestResult> = this.constructorRef ?: HealthTestResult::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          webUrl ?: throw Util.missingProperty("webUrl",
              "webUrl", reader),
          healthTestAdviceResult ?: throw Util.missingProperty("healthTestAdviceResult",
              "healthTestAdviceResult", reader),
          healthTestRecordTime ?: throw Util.missingProperty("healthTestRecordTime",
              "healthTestRecordTime", reader),
          healthTests,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HealthTestResult?) {
    if (value_ == null) {
      // Null is rejected rather than written as JSON null; wrapping with nullSafe() allows it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webUrl")
    stringAdapter.toJson(writer, value_.webUrl)
    writer.name("healthTestAdviceResult")
    stringAdapter.toJson(writer, value_.healthTestAdviceResult)
    writer.name("healthTestRecordTime")
    stringAdapter.toJson(writer, value_.healthTestRecordTime)
    writer.name("healthTests")
    listOfHealthTestBeanAdapter.toJson(writer, value_.healthTests)
    writer.endObject()
  }
}
