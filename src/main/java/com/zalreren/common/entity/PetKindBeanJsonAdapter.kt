/*
 * Converts PetKindBean to and from a JSON object with five required string fields and an optional
 * nested page of breeds. fromJson matches each key against the options table and records which
 * fields arrived in a bit mask. If every field arrived, it calls the primary constructor directly.
 * Otherwise it calls a defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes the same six names in table order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PetKindBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PetKindBean>() {
  /**
   * Option indices 0–5 are the branch numbers in fromJson, so reordering these names means
   * renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "kindAvatar", "kindId", "kindName", "updateTime", "petBreedBean")

  /**
   * One String adapter serves all five string fields; fromJson turns a null result into an
   * unexpected-null error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createTime")

  /**
   * petBreedBean is the only field allowed to be null, both when reading and when writing.
   */
  private val nullablePageBeanOfPetBreedBeanAdapter: JsonAdapter<PageBean<PetBreedBean>?> = moshi.adapter(Types.newParameterizedType(PageBean::class.java,
      PetBreedBean::class.java), emptySet(), "petBreedBean")

  /**
   * Volatile so a constructor found by one thread is visible to others; concurrent first calls may
   * each repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PetKindBean>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PetKindBean").append(')') }

  override fun fromJson(reader: JsonReader): PetKindBean {
    var createTime: String? = null
    var kindAvatar: String? = null
    var kindId: String? = null
    var kindName: String? = null
    var updateTime: String? = null
    var petBreedBean: PageBean<PetBreedBean>? = null
    // Each bit is cleared once its field has been read; set bits mark constructor defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name and value, so extra fields in the input don't fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          kindAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindAvatar", "kindAvatar",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          kindId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindId", "kindId", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          kindName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindName", "kindName",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // An explicit JSON null here is accepted and still clears bit 0x20, so the constructor
          // gets null rather than the default.
          petBreedBean = nullablePageBeanOfPetBreedBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every field was read, so the casts cannot
    // fail. For example, a missing kindAvatar leaves the mask at -62 (bit 0x2 still set) and takes
    // the reflective path.
    if (mask0 == -64) {
      return PetKindBean(
          createTime = createTime as String,
          kindAvatar = kindAvatar as String,
          kindId = kindId as String,
          kindName = kindName as String,
          updateTime = updateTime as String,
          petBreedBean = petBreedBean
      )
    }
    // The reflective path lets the class supply defaults for fields whose mask bits are still set;
    // unread fields are passed as null.
    val localConstructor: Constructor<PetKindBean> = this.constructorRef
        ?: PetKindBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, PageBean::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        createTime,
        kindAvatar,
        kindId,
        kindName,
        updateTime,
        petBreedBean,
        false,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PetKindBean?) {
    // A null value is refused; callers must wrap the adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("kindAvatar")
    stringAdapter.toJson(writer, value_.kindAvatar)
    writer.name("kindId")
    stringAdapter.toJson(writer, value_.kindId)
    writer.name("kindName")
    stringAdapter.toJson(writer, value_.kindName)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("petBreedBean")
    nullablePageBeanOfPetBreedBeanAdapter.toJson(writer, value_.petBreedBean)
    writer.endObject()
  }
}
