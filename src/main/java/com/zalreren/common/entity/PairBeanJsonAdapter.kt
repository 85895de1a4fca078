/*
 * Converts PairBean objects to and from JSON objects whose twelve members all hold strings, using
 * Moshi. When reading, each known name is matched to its position, the value is decoded by one
 * shared String adapter, and a bit mask records which properties were seen. If all twelve arrived,
 * the object is built directly; otherwise a constructor that also takes the mask is found by
 * reflection and cached in a volatile field that later reads reuse. Writing emits all twelve
 * members in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

class PairBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PairBean>() {
  /**
   * The name order here must match the when branches in fromJson: selectName returns the index of
   * the matched name (0 for breedName through 11 for score) and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("breedName", "distance",
      "pairAuditResult", "pairId", "pairPetBirthday", "pairPetGender", "pairPetImage", "pairPoi",
      "pairStatus", "pairTitle", "petNickname", "score")

  /**
   * One String adapter decodes and encodes every property, since all twelve are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "breedName")

  /**
   * Filled on the first read that lacks a property; volatile makes the stored constructor visible
   * to other threads, and two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PairBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PairBean").append(')')
    }

  /**
   * Property values start as null and are set only by their own branch, so after the loop a null
   * means either absent or never sent.
   */
  override fun fromJson(reader: JsonReader): PairBean {
    reader.beginObject()
    // Each bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    var breedName: String? = null
    var distance: String? = null
    var pairAuditResult: String? = null
    var pairId: String? = null
    var pairPetBirthday: String? = null
    var pairPetGender: String? = null
    var pairPetImage: String? = null
    var pairPoi: String? = null
    var pairStatus: String? = null
    var pairTitle: String? = null
    var petNickname: String? = null
    var score: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of being stored, so a variable is non-null exactly when its
          // bit is cleared; a repeated name overwrites the earlier value and clears the same bit
          // again.
          breedName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("breedName",
              "breedName", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          distance = stringAdapter.fromJson(reader) ?: throw unexpectedNull("distance",
              "distance", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          pairAuditResult = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairAuditResult",
              "pairAuditResult", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          pairId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairId", "pairId",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          pairPetBirthday = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairPetBirthday",
              "pairPetBirthday", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          pairPetGender = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairPetGender",
              "pairPetGender", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pairPetImage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairPetImage",
              "pairPetImage", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          pairPoi = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairPoi",
              "pairPoi", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          pairStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairStatus",
              "pairStatus", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          pairTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pairTitle",
              "pairTitle", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          petNickname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("petNickname",
              "petNickname", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          score = stringAdapter.fromJson(reader) ?: throw unexpectedNull("score", "score",
              reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all twelve low bits of -1 gives 0xfffff000, so equality means every name appeared.
    // For example, if only score is missing, bit 0x800 stays set, mask0 is 0xfffff800, and the
    // code falls through to the reflective path.
    if (mask0 == 0xfffff000.toInt()) {
      // All properties were present.
      return PairBean(
          breedName = breedName as String,
          distance = distance as String,
          pairAuditResult = pairAuditResult as String,
          pairId = pairId as String,
          pairPetBirthday = pairPetBirthday as String,
          pairPetGender = pairPetGender as String,
          pairPetImage = pairPetImage as String,
          pairPoi = pairPoi as String,
          pairStatus = pairStatus as String,
          pairTitle = pairTitle as String,
          petNickname = petNickname as String,
          score = score as String
      )
    }
    // Some properties were absent: use the synthetic defaults constructor.
    val localConstructor: Constructor<PairBean> = this.constructorRef
        ?: PairBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed unchanged as the Int argument, so each bit still set tells the
    // constructor which argument to replace with its default; the matching variables here are
    // null.
    return localConstructor.newInstance(
        breedName,
        distance,
        pairAuditResult,
        pairId,
        pairPetBirthday,
        pairPetGender,
        pairPetImage,
        pairPoi,
        pairStatus,
        pairTitle,
        petNickname,
        score,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Null input is rejected rather than written as JSON null, so a nullable PairBean needs this
   * adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PairBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is always written under the same names listed in options, so this output read
    // back by fromJson clears all twelve bits and takes the direct constructor path.
    writer.beginObject()
    writer.name("breedName")
    stringAdapter.toJson(writer, value_.breedName)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("pairAuditResult")
    stringAdapter.toJson(writer, value_.pairAuditResult)
    writer.name("pairId")
    stringAdapter.toJson(writer, value_.pairId)
    writer.name("pairPetBirthday")
    stringAdapter.toJson(writer, value_.pairPetBirthday)
    writer.name("pairPetGender")
    stringAdapter.toJson(writer, value_.pairPetGender)
    writer.name("pairPetImage")
    stringAdapter.toJson(writer, value_.pairPetImage)
    writer.name("pairPoi")
    stringAdapter.toJson(writer, value_.pairPoi)
    writer.name("pairStatus")
    stringAdapter.toJson(writer, value_.pairStatus)
    writer.name("pairTitle")
    stringAdapter.toJson(writer, value_.pairTitle)
    writer.name("petNickname")
    stringAdapter.toJson(writer, value_.petNickname)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.endObject()
  }
}
