/*
 * Converts PairOrderBean to and from a JSON object whose ten keys all hold strings, using Moshi.
 * fromJson matches each key against options, reads its value through the shared stringAdapter and
 * clears one bit of a mask for each field it sees. Once the object ends, that mask decides between
 * the plain constructor and a reflectively found constructor that takes the mask, which is cached
 * in constructorRef. toJson writes the same ten keys in a fixed order.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("USELESS_CAST", "UNCHECKED_CAST")
public final class PairOrderBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PairOrderBean>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the numbered when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "breedName",
      "pairOrderId",
      "pairOrderStatus",
      "pairPetBirthday",
      "pairPetGender",
      "pairTitle",
      "pairPetImage",
      "petNickname",
      "userAvatar",
      "userNickname")
  /**
   * One String adapter serves every field, because all ten properties are read and written as
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "breedName")

  /**
   * Filled lazily the first time an object arrives with a missing key; two threads racing here may
   * each look up the constructor, and both store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<PairOrderBean>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PairOrderBean)"

  public override fun fromJson(reader: JsonReader): PairOrderBean {
    var breedName: String? = null
    var pairOrderId: String? = null
    var pairOrderStatus: String? = null
    var pairPetBirthday: String? = null
    var pairPetGender: String? = null
    var pairTitle: String? = null
    var pairPetImage: String? = null
    var petNickname: String? = null
    var userAvatar: String? = null
    var userNickname: String? = null
    // All bits start set, and bit i is cleared when the key at options index i is read, so any bit
    // still set marks a field absent from the JSON.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present throws instead of being stored, so a field is
          // never null once it has been read.
          breedName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("breedName", "breedName", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          pairOrderId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pairOrderId", "pairOrderId", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          pairOrderStatus = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pairOrderStatus", "pairOrderStatus", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          pairPetBirthday = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pairPetBirthday", "pairPetBirthday", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          pairPetGender = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pairPetGender", "pairPetGender", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          pairTitle = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pairTitle", "pairTitle", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          pairPetImage = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pairPetImage", "pairPetImage", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          petNickname = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("petNickname", "petNickname", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          userAvatar = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          userNickname = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with its low ten bits cleared, meaning every key was seen; for example,
    // with only breedName and pairOrderId present the mask is 0xfffffffc and the else branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      return PairOrderBean(
        breedName = breedName as String,
        pairOrderId = pairOrderId as String,
        pairOrderStatus = pairOrderStatus as String,
        pairPetBirthday = pairPetBirthday as String,
        pairPetGender = pairPetGender as String,
        pairTitle = pairTitle as String,
        pairPetImage = pairPetImage as String,
        petNickname = petNickname as String,
        userAvatar = userAvatar as String,
        userNickname = userNickname as String,
      )
    } else {
      // Looks up the constructor that takes the ten strings plus an Int mask and Moshi's marker
      // type; that constructor reads the mask to tell which parameters were not supplied.
      val localConstructor: Constructor<PairOrderBean>? = this.constructorRef ?:
          PairOrderBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Fields that were never read go in as null next to mask0, whose set bits flag those slots,
      // and the final null fills the marker parameter.
      return localConstructor!!.newInstance(breedName, pairOrderId, pairOrderStatus, pairPetBirthday,
          pairPetGender, pairTitle, pairPetImage, petNickname, userAvatar, userNickname, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PairOrderBean?): Unit {
    // Null values are rejected here, so callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("breedName")
    stringAdapter.toJson(writer, value_.breedName)
    writer.name("pairOrderId")
    stringAdapter.toJson(writer, value_.pairOrderId)
    writer.name("pairOrderStatus")
    stringAdapter.toJson(writer, value_.pairOrderStatus)
    writer.name("pairPetBirthday")
    stringAdapter.toJson(writer, value_.pairPetBirthday)
    writer.name("pairPetGender")
    stringAdapter.toJson(writer, value_.pairPetGender)
    writer.name("pairTitle")
    stringAdapter.toJson(writer, value_.pairTitle)
    writer.name("pairPetImage")
    stringAdapter.toJson(writer, value_.pairPetImage)
    writer.name("petNickname")
    stringAdapter.toJson(writer, value_.petNickname)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("userNickname")
    stringAdapter.toJson(writer, value_.userNickname)
    writer.endObject()
  }
}
