/*
 * Converts FoodCategoryBean to and from a JSON object with the keys foodCategorySort,
 * foodCategoryId and foodCategoryName, each read and written as a non-null string. While reading,
 * fromJson records in a bitmask which of the three keys appeared. That mask then chooses between
 * the plain constructor and a cached reflective defaults constructor that fills in the absent
 * fields.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FoodCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FoodCategoryBean>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "foodCategorySort", "foodCategoryId", "foodCategoryName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "foodCategorySort")

  /**
   * The constructor is looked up on first use and cached; concurrent readers at worst repeat the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FoodCategoryBean>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FoodCategoryBean").append(')')
  }

  override fun fromJson(reader: JsonReader): FoodCategoryBean {
      var foodCategorySort: String? = null
      var foodCategoryId: String? = null
      var foodCategoryName: String? = null
      // All bits start set, and each key that is read clears its own bit, so a set bit marks a
      // field missing from the JSON.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unrecognised keys are dropped together with their values.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // A key that is present with a JSON null throws instead of falling back to the
                  // default.
                  foodCategorySort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foodCategorySort",
                      "foodCategorySort", reader)
                  mask0 = mask0 and 1.inv()
              }
              1 -> {
                  foodCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foodCategoryId",
                      "foodCategoryId", reader)
                  mask0 = mask0 and 2.inv()
              }
              2 -> {
                  foodCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foodCategoryName",
                      "foodCategoryName", reader)
                  mask0 = mask0 and 4.inv()
              }
          }
      }
      reader.endObject()
      // 0xfffffff8 means bits 0 to 2 are all cleared. With only foodCategoryId present, the mask
      // is -1 and not 2, which gives 0xfffffffd and takes the reflective branch.
      if (mask0 == 0xfffffff8.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return FoodCategoryBean(
              foodCategorySort = foodCategorySort!!,
              foodCategoryId = foodCategoryId!!,
              foodCategoryName = foodCategoryName!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<FoodCategoryBean> = this.constructorRef ?:
              FoodCategoryBean::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Bits still set in mask0 tell the defaults constructor to ignore the passed null and
          // use the declared default.
          return localConstructor.newInstance(
              foodCategorySort,
              foodCategoryId,
              foodCategoryName,
              false,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: FoodCategoryBean?) {
      // Nulls are rejected here and must be handled by a nullSafe wrapper.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("foodCategorySort")
      stringAdapter.toJson(writer, value_.foodCategorySort)
      writer.name("foodCategoryId")
      stringAdapter.toJson(writer, value_.foodCategoryId)
      writer.name("foodCategoryName")
      stringAdapter.toJson(writer, value_.foodCategoryName)
      writer.endObject()
  }
}
