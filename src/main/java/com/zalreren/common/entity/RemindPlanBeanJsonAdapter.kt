/*
 * Converts RemindPlanBean to and from a JSON object with the keys kindPeriod and remindPlans. Each
 * value goes through a nested adapter taken from the Moshi instance at construction. While
 * reading, a bitmask records which keys were seen, and that mask decides between the primary
 * constructor and a defaults constructor found by reflection. Writing always emits both keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalreren.common.entity.RemindPlanBean.KindPeriod
import com.zalreren.common.entity.RemindPlanBean.RemindPlan

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class RemindPlanBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemindPlanBean>() {
  /**
   * The indexes match the branches in fromJson: 0 is kindPeriod and 1 is remindPlans, and
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kindPeriod", "remindPlans")

  private val kindPeriodAdapter: JsonAdapter<KindPeriod> = moshi.adapter(KindPeriod::class.java,
      emptySet(), "kindPeriod")

  /**
   * The type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<RemindPlan> rather than for a raw List.
   */
  private val listOfRemindPlanAdapter: JsonAdapter<List<RemindPlan>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemindPlan::class.java), emptySet(), "remindPlans")

  /**
   * The first read that needs the defaults constructor fills this cache. Two threads racing on
   * that first call may each look it up, and the later write replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<RemindPlanBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "RemindPlanBean" + ')'

  override fun fromJson(reader: JsonReader): RemindPlanBean {
    var kindPeriod: KindPeriod? = null
    var remindPlans: List<RemindPlan>? = null
    // All bits start set, and each key read clears its own bit: bit 0 for kindPeriod, bit 1 for
    // remindPlans. A bit still set therefore marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws instead of being stored. A key that appears twice overwrites
          // the earlier value.
          kindPeriod = kindPeriodAdapter.fromJson(reader) ?: throw unexpectedNull("kindPeriod",
              "kindPeriod", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          remindPlans = listOfRemindPlanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "remindPlans", "remindPlans", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only its low two bits clear, so both keys were read. For example, JSON with
    // only kindPeriod leaves mask0 at 0xfffffffe and falls through to the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      return RemindPlanBean(
        kindPeriod = kindPeriod as KindPeriod,
        remindPlans = remindPlans as List<RemindPlan>
      )
    }
    // Kotlin's defaults constructor takes the declared parameters plus the mask and a marker.
    val localConstructor = this.constructorRef ?:
        RemindPlanBean::class.java.getDeclaredConstructor(KindPeriod::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker slot, and mask0 tells the constructor which arguments to
    // replace with their declared defaults.
    return localConstructor.newInstance(
        kindPeriod,
        remindPlans,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemindPlanBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("kindPeriod")
    kindPeriodAdapter.toJson(writer, value_.kindPeriod)
    writer.name("remindPlans")
    listOfRemindPlanAdapter.toJson(writer, value_.remindPlans)
    writer.endObject()
  }
}
