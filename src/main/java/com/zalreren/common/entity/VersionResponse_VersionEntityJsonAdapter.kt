/*
 * Converts VersionResponse.VersionEntity to and from JSON with Moshi, mapping ten JSON keys onto
 * constructor parameters. fromJson reads each known key through a shared int, string or boolean
 * adapter and clears that key's bit in a mask. If every key was present, it calls the constructor
 * directly. Otherwise it calls a constructor found by reflection that takes the mask, so each
 * absent parameter gets its declared default; that constructor is cached in constructorRef after
 * the first lookup. toJson writes all ten keys in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionResponse_VersionEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<VersionResponse.VersionEntity>() {
  /**
   * A key's position in this list is both the case number selectName returns and the mask bit its
   * branch clears, so reordering the list means changing the when branches and bit constants to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buildBuildVersion",
      "forceUpdateVersion", "forceUpdateVersionNo", "needForceUpdate", "downloadURL",
      "buildHaveNewVersion", "buildVersion", "buildVersionNo", "buildShortcutUrl",
      "buildUpdateDescription")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "buildBuildVersion")

  /**
   * This single string adapter serves all seven string keys, not only forceUpdateVersion; the same
   * sharing applies to the int and boolean adapters.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "forceUpdateVersion")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "needForceUpdate")

  @Volatile
  private var constructorRef: Constructor<VersionResponse.VersionEntity>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("VersionResponse.VersionEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): VersionResponse.VersionEntity {
    // 0, false and null are placeholders. Such a value reaches the constructor only when its key
    // was absent, and in that case the mask tells the constructor to use its default instead.
    var buildBuildVersion: Int? = 0
    var forceUpdateVersion: String? = null
    var forceUpdateVersionNo: String? = null
    var needForceUpdate: Boolean? = false
    var downloadURL: String? = null
    var haveNewVersion: Boolean? = false
    var buildVersion: String? = null
    var buildVersionNo: String? = null
    var buildShortcutUrl: String? = null
    var buildUpdateDescription: String? = null
    // -1 has all 32 bits set. Bit i stays set until the key at options index i has been read.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buildBuildVersion = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("buildBuildVersion", "buildBuildVersion", reader)
          // Each branch clears only its own bit. 0xfffffffe clears bit 0, and the later branches
          // run from 0xfffffffd for bit 1 up to 0xfffffdff for bit 9.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          forceUpdateVersion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("forceUpdateVersion", "forceUpdateVersion", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          forceUpdateVersionNo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("forceUpdateVersionNo", "forceUpdateVersionNo", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          needForceUpdate = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("needForceUpdate", "needForceUpdate", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          downloadURL = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("downloadURL", "downloadURL", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          haveNewVersion = booleanAdapter.fromJson(reader) ?: throw
              // The JSON key is buildHaveNewVersion but the property is haveNewVersion, so the
              // error message carries both names.
              Util.unexpectedNull("haveNewVersion", "buildHaveNewVersion", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          buildVersion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("buildVersion", "buildVersion", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          buildVersionNo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("buildVersionNo", "buildVersionNo", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          buildShortcutUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("buildShortcutUrl", "buildShortcutUrl", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          buildUpdateDescription = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("buildUpdateDescription", "buildUpdateDescription", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0 to 9 cleared, so equality means all ten keys were read. In that
    // case every cast below meets a non-null value. Example: if only downloadURL was absent, bit 4
    // stays set, mask is 0xfffffc10, and control takes the reflective branch.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VersionResponse.VersionEntity(
          buildBuildVersion = buildBuildVersion as Int,
          forceUpdateVersion = forceUpdateVersion as String,
          forceUpdateVersionNo = forceUpdateVersionNo as String,
          needForceUpdate = needForceUpdate as Boolean,
          downloadURL = downloadURL as String,
          haveNewVersion = haveNewVersion as Boolean,
          buildVersion = buildVersion as String,
          buildVersionNo = buildVersionNo as String,
          buildShortcutUrl = buildShortcutUrl as String,
          buildUpdateDescription = buildUpdateDescription as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (preferred when any default value
      // is used)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VersionResponse.VersionEntity> =
          this.constructorRef ?:
              VersionResponse.VersionEntity::class.java.getDeclaredConstructor(Int::class.java,
                  String::class.java, String::class.java, Boolean::class.java, String::class.java,
                  Boolean::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // The arguments follow the parameter order of the getDeclaredConstructor lookup: the ten
      // values, then the mask marking which parameters to default, then null for the marker
      // parameter. An absent string key is passed as null and is replaced by its default because
      // its bit is set.
      return localConstructor.newInstance(
          buildBuildVersion,
          forceUpdateVersion,
          forceUpdateVersionNo,
          needForceUpdate,
          downloadURL,
          haveNewVersion,
          buildVersion,
          buildVersionNo,
          buildShortcutUrl,
          buildUpdateDescription,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VersionResponse.VersionEntity?) {
    // As in fromJson's caller contract, a null input is rejected here; callers that need to write
    // null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buildBuildVersion")
    intAdapter.toJson(writer, value_.buildBuildVersion)
    writer.name("forceUpdateVersion")
    stringAdapter.toJson(writer, value_.forceUpdateVersion)
    writer.name("forceUpdateVersionNo")
    stringAdapter.toJson(writer, value_.forceUpdateVersionNo)
    writer.name("needForceUpdate")
    booleanAdapter.toJson(writer, value_.needForceUpdate)
    writer.name("downloadURL")
    stringAdapter.toJson(writer, value_.downloadURL)
    // This is written under the JSON key buildHaveNewVersion, the same key fromJson reads, rather
    // than under the property name.
    writer.name("buildHaveNewVersion")
    booleanAdapter.toJson(writer, value_.haveNewVersion)
    writer.name("buildVersion")
    stringAdapter.toJson(writer, value_.buildVersion)
    writer.name("buildVersionNo")
    stringAdapter.toJson(writer, value_.buildVersionNo)
    writer.name("buildShortcutUrl")
    stringAdapter.toJson(writer, value_.buildShortcutUrl)
    writer.name("buildUpdateDescription")
    stringAdapter.toJson(writer, value_.buildUpdateDescription)
    writer.endObject()
  }
}
