/*
 * Converts PageBean<T> to and from JSON with Moshi, where the element type T is supplied when the
 * adapter is created. fromJson reads each known key into a local and clears one mask bit per key
 * seen. It then builds the object directly if all five keys were present; otherwise it calls the
 * Kotlin defaults constructor, which fills the missing fields from the class defaults. toJson
 * always writes all five fields in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PageBeanJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PageBean<T>>() {
  init {
    // Moshi passes one type argument for each type parameter of PageBean, and types[0] becomes the
    // element type of records.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * The indices here are what selectName returns, so this order must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "pages", "records",
      "size", "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "current")

  private val mutableListOfTNullableAnyAdapter: JsonAdapter<MutableList<T>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, types[0]), emptySet(),
      "records")

  /**
   * The constructor is cached after the first lookup; concurrent first calls may each look it up,
   * which only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<PageBean<T>>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageBean").append(')') }

  override fun fromJson(reader: JsonReader): PageBean<T> {
    var current: Int? = 0
    var pages: Int? = 0
    // records starts as null rather than empty; if the key never appears, its bit stays set and
    // the defaults constructor supplies the empty list.
    var records: MutableList<T>? = null
    var size: Int? = 0
    var total: Int? = 0
    // All bits start set, and each field read clears its own bit, from bit 0 for current up to bit
    // 4 for total. A repeated key overwrites the value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws through unexpectedNull rather than keeping the default.
        0 -> {
          // current
          current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          // pages
          pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          // records
          records =
              mutableListOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("records",
              "records", reader)
          mask0 = mask0 and -5
        }
        3 -> {
          // size
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and -9
        }
        4 -> {
          // total
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and -17
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the five low bits cleared, so every key was seen and none of the !! calls
    // below can fail. For example, {"current":2,"records":[]} leaves -6, with bits 1, 3 and 4
    // still set.
    if (mask0 == -32) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return  PageBean(
          current = current!!,
          pages = pages!!,
          records = records!!,
          size = size!!,
          total = total!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        (PageBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
         Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
         Int::class.javaPrimitiveType, Integer::class.javaPrimitiveType,
         Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PageBean<T>>).also { constructorRef = it }
    // Set bits in mask0 tell the synthetic constructor which arguments to replace with defaults;
    // with -6, pages, size and total become 0. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        current,
        pages,
        records,
        size,
        total,
        mask0,
        null) as PageBean<T>
  }

  override fun toJson(writer: JsonWriter, value_: PageBean<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    intAdapter.toJson(writer, value_.current)
    writer.name("pages")
    intAdapter.toJson(writer, value_.pages)
    writer.name("records")
    mutableListOfTNullableAnyAdapter.toJson(writer, value_.records)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
