/*
 * Converts MainMenuBean to and from JSON objects keyed by the channelConfiguration names plus
 * isEdit, passing each value to Moshi's String, Int and Boolean adapters. fromJson reads the
 * object once and records in a bit mask which of the eight properties were present. It then builds
 * the bean through the primary constructor when all eight were read, or otherwise through Kotlin's
 * defaults constructor, which it finds by reflection and caches. toJson always writes all eight
 * names in a fixed order.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class MainMenuBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainMenuBean>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so this order
   * must match the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("channelConfigurationCategoryId", "channelConfigurationName",
      "channelConfigurationIsDefault", "channelConfigurationType",
      "channelConfigurationModulePosition", "channelConfigurationModuleType",
      "channelConfigurationId", "isEdit")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "menuId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "isDefault")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isEdit")

  /**
   * Volatile so that a constructor looked up on one thread is seen by other threads; if two
   * threads race, both look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MainMenuBean>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MainMenuBean").append(')') }

  override fun fromJson(reader: JsonReader): MainMenuBean {
    var menuId: String? = null
    var menuName: String? = null
    // These start values are never used for missing keys: if a key is absent, the defaults
    // constructor, driven by the mask, fills in the default instead.
    var isDefault: Int? = 0
    var menuType: Int? = 0
    var modulePosition: String? = null
    var moduleType: Int? = 0
    var menuConfigId: String? = null
    var isEdit: Boolean? = false
    // A set bit marks a parameter that was not read and keeps its default value
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options give -1, so the name and its value are skipped, and extra fields
          // from the server are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the property default.
          menuId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuId",
              "channelConfigurationCategoryId", reader)
          // Clearing bit 0 marks menuId as read. For example, if only menuId and isEdit arrive,
          // the mask ends as 0xFFFFFF7E.
          mask = mask and 1.inv()
        }
        1 -> {
          menuName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuName",
              "channelConfigurationName", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          isDefault = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "channelConfigurationIsDefault", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          menuType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuType",
              "channelConfigurationType", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          modulePosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modulePosition",
              "channelConfigurationModulePosition", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          moduleType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleType",
              "channelConfigurationModuleType", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          menuConfigId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuConfigId",
              "channelConfigurationId", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          isEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEdit", "isEdit", reader)
          mask = mask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // This value is -1 with its low eight bits cleared, which means every key was read and every
    // cast below succeeds. A duplicate key just overwrites the earlier value.
    if (mask == 0xffffff00.toInt()) {
      return MainMenuBean(
        menuId = menuId as String,
        menuName = menuName as String,
        isDefault = isDefault as Int,
        menuType = menuType as Int,
        modulePosition = modulePosition as String,
        moduleType = moduleType as Int,
        menuConfigId = menuConfigId as String,
        isEdit = isEdit as Boolean
      )
    } else {
      // The defaults constructor takes the eight values, the mask and a marker. Each set bit makes
      // Kotlin use that parameter's declared default.
      val localConstructor: Constructor<MainMenuBean> = this.constructorRef ?:
          MainMenuBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Absent strings are passed as null here, but their set mask bits replace them with
      // defaults.
      return localConstructor.newInstance(menuId, menuName, isDefault, menuType,
          modulePosition, moduleType, menuConfigId, isEdit, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MainMenuBean?) {
    if (value_ == null) {
      // A null bean is rejected; wrap the adapter in nullSafe() to write nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelConfigurationCategoryId")
    stringAdapter.toJson(writer, value_.menuId)
    writer.name("channelConfigurationName")
    stringAdapter.toJson(writer, value_.menuName)
    writer.name("channelConfigurationIsDefault")
    intAdapter.toJson(writer, value_.isDefault)
    writer.name("channelConfigurationType")
    intAdapter.toJson(writer, value_.menuType)
    writer.name("channelConfigurationModulePosition")
    stringAdapter.toJson(writer, value_.modulePosition)
    writer.name("channelConfigurationModuleType")
    intAdapter.toJson(writer, value_.moduleType)
    writer.name("channelConfigurationId")
    stringAdapter.toJson(writer, value_.menuConfigId)
    writer.name("isEdit")
    booleanAdapter.toJson(writer, value_.isEdit)
    writer.endObject()
  }
}
