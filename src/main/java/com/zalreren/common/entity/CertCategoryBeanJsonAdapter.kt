/*
 * Converts CertCategoryBean to and from JSON with Moshi, reading categoryList through a
 * List<CertBean> adapter and both names through one String adapter. fromJson tracks which keys
 * appeared in a bitmask. When all three keys appear it calls the primary constructor; otherwise it
 * calls the cached default-argument constructor so that absent fields get their declared defaults.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertCategoryBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CertCategoryBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryList", "categoryType",
      "categoryName")

  /**
   * Types.newParameterizedType builds the List<CertBean> type, so Moshi returns a list adapter
   * that reads each element with whatever adapter it has for CertBean.
   */
  private val listOfCertBeanAdapter: JsonAdapter<List<CertBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CertBean::class.java), emptySet(),
      "categoryList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryType")

  @Volatile
  private var constructorRef: Constructor<CertCategoryBean>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CertCategoryBean").append(')') }

  override fun fromJson(reader: JsonReader): CertCategoryBean {
      reader.beginObject()
      var categoryList: List<CertBean>? = null
      var categoryType: String? = null
      var categoryName: String? = null
      // Each cleared bit marks a constructor parameter that was read from the JSON
      var mask0 = -1

      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            categoryList = listOfCertBeanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("categoryList", "categoryList", reader)
            // Every constructor parameter has a JSON key here, so bit n matches parameter n
            // directly.
            mask0 = mask0 and (1 shl 0).inv()
          }
          1 -> {
            categoryType = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("categoryType", "categoryType", reader)
            mask0 = mask0 and (1 shl 1).inv()
          }
          2 -> {
            categoryName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("categoryName", "categoryName", reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared. For example, JSON holding only categoryName
    // leaves mask0 at 0xfffffffb, so categoryList and categoryType take their defaults: an empty
    // list and an empty string.
    return if (mask0 == 0xfffffff8.toInt()) {
      CertCategoryBean(
        categoryList = categoryList as List<CertBean>,
        categoryType = categoryType as String,
        categoryName = categoryName as String
      )
    } else {
      // Looked up on first use without a lock, so concurrent first calls may each look it up and
      // store the same constructor.
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = CertCategoryBean::class.java.getDeclaredConstructor(
            List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The constructor replaces the nulls of unread fields with their defaults because their mask
      // bits are still set; the final null fills the marker parameter.
      localConstructor!!.newInstance(categoryList, categoryType, categoryName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CertCategoryBean?) {
    // A null value throws unless the adapter is wrapped with nullSafe(); otherwise all three keys
    // are always written.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("categoryList")
    listOfCertBeanAdapter.toJson(writer, value_.categoryList)
    writer.name("categoryType")
    stringAdapter.toJson(writer, value_.categoryType)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.endObject()
  }
}
