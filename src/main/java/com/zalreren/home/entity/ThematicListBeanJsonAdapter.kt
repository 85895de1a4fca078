/*
 * Converts ThematicListBean to and from a JSON object with six fixed keys. Each value is passed to
 * a Moshi adapter for String, Int or PageBean of ThematicBean, and these adapters are built once
 * from the supplied Moshi. fromJson records in a bitmask which keys it read. When all six are
 * present it calls the primary constructor directly; otherwise it reflectively calls the synthetic
 * defaults constructor and caches it in constructorRef. toJson writes all six keys in a fixed
 * order.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalreren.common.entity.PageBean
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThematicListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThematicListBean>() {
  /**
   * Each name's position here is the index selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("featureListCoverImage",
      "featureListDescription", "featureListId", "featureListName", "featureListType",
      "featurePage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "featureListCoverImage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "featureListType")

  private val pageBeanOfThematicBeanAdapter: JsonAdapter<PageBean<ThematicBean>> =
      moshi.adapter(Types.newParameterizedType(PageBean::class.java, ThematicBean::class.java),
      emptySet(), "featurePage")

  /**
   * Volatile makes a constructor looked up on one thread visible to others; if two threads race,
   * both only repeat the same lookup and store.
   */
  @Volatile
  private var constructorRef: Constructor<ThematicListBean>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ThematicListBean").append(')') }

  override fun fromJson(reader: JsonReader): ThematicListBean {
    var featureListCoverImage: String? = null
    var featureListDescription: String? = null
    var featureListId: String? = null
    var featureListName: String? = null
    // Starts at 0 rather than null because the synthetic constructor takes a primitive int, and
    // passing null for it to newInstance would fail even when the key is absent.
    var featureListType: Int? = 0
    var featurePage: PageBean<ThematicBean>? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for any key throws here instead of being treated as missing, so a
            // default applies only when the key itself is absent.
            featureListCoverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureListCoverImage", "featureListCoverImage",
                reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            featureListDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureListDescription", "featureListDescription",
                reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            featureListId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureListId", "featureListId", reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            featureListName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureListName", "featureListName",
                reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            featureListType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureListType", "featureListType", reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            featurePage = pageBeanOfThematicBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featurePage", "featurePage", reader)
            mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 equals the inverse of 0x3F, meaning all six low bits are cleared and every key was read.
    // For example, if only featurePage is missing, mask0 ends as -32 with bit 0x20 still set, so
    // the reflective path below runs.
    if (mask0 == -64) {
      @Suppress("UNCHECKED_CAST")
      return ThematicListBean(
          featureListCoverImage = featureListCoverImage as String,
          featureListDescription = featureListDescription as String,
          featureListId = featureListId as String,
          featureListName = featureListName as String,
          featureListType = featureListType as Int,
          featurePage = featurePage as PageBean<ThematicBean>
      )
    }
    // The lookup signature is the six property types, then an int mask and the marker. It must
    // match ThematicListBean's parameters in order or getDeclaredConstructor throws.
    val localConstructor: Constructor<ThematicListBean> = this.constructorRef
        ?: ThematicListBean::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, PageBean::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For each bit still set in mask0, the constructor ignores the passed argument and uses the
    // Kotlin default for that property.
    return localConstructor.newInstance(
        featureListCoverImage,
        featureListDescription,
        featureListId,
        featureListName,
        featureListType,
        featurePage,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes the same names that options reads, so toJson output parsed by fromJson takes the
   * direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: ThematicListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureListCoverImage")
    stringAdapter.toJson(writer, value_.featureListCoverImage)
    writer.name("featureListDescription")
    stringAdapter.toJson(writer, value_.featureListDescription)
    writer.name("featureListId")
    stringAdapter.toJson(writer, value_.featureListId)
    writer.name("featureListName")
    stringAdapter.toJson(writer, value_.featureListName)
    writer.name("featureListType")
    intAdapter.toJson(writer, value_.featureListType)
    writer.name("featurePage")
    pageBeanOfThematicBeanAdapter.toJson(writer, value_.featurePage)
    writer.endObject()
  }
}
