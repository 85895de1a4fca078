/*
 * Converts CertBean to and from JSON with Moshi, mapping thirteen JSON names such as
 * creatorApplicationStatus onto differently named properties such as status. fromJson reads each
 * known name through a shared Int or String adapter and records in a bitmask which ones appeared.
 * It then calls the primary constructor directly, or, when any key is missing, calls the Kotlin
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes the same thirteen names back in a fixed order. Three constructor parameters have no JSON
 * key, so neither method ever reads or writes them.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CertBean>() {
  /**
   * selectName returns the index of the matched name, and the numbered branches in fromJson depend
   * on it, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creatorApplicationStatus",
      "certificationSubjectStatus", "isDeleted", "subjectInformationCategory",
      "subjectInformationDescription", "subjectInformationId", "subjectInformationImage",
      "subjectInformationName", "subjectInformationLevel", "subjectInformationRemark",
      "subjectInformationType", "creatorApplicationRefusalReason", "superiorName")

  /**
   * Shared by all three Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  /**
   * Shared by all ten String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "certCategory")

  @Volatile
  private var constructorRef: Constructor<CertBean>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CertBean").append(')') }

  override fun fromJson(reader: JsonReader): CertBean {
    // These starting values never reach the object for a missing key: its mask bit stays set, so
    // the constructor applies its own default instead.
    var status: Int? = 0
    var certificationSubjectStatus: Int? = 0
    var isDeleted: Int? = 0
    var certCategory: String? = null
    var certDescription: String? = null
    var certId: String? = null
    var certImg: String? = null
    var certName: String? = null
    var certLevel: String? = null
    var certRemark: String? = null
    var certType: String? = null
    var certReason: String? = null
    var superiorName: String? = null
    // Each cleared bit marks a constructor parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null, not only a missing key, throws through Util.unexpectedNull, which reports
          // both the property name and the JSON name.
          status = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "creatorApplicationStatus", reader)
          // Bit 0 belongs to the first constructor parameter, a String with no JSON key, so the
          // property at options index n clears bit n+1.
          mask0 = mask0 and (1 shl 1).inv()
        }
        1 -> {
          certificationSubjectStatus = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certificationSubjectStatus",
                  "certificationSubjectStatus", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        2 -> {
          isDeleted = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        3 -> {
          certCategory = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certCategory", "subjectInformationCategory",
                  reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        4 -> {
          certDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certDescription", "subjectInformationDescription",
                  reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        5 -> {
          certId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certId", "subjectInformationId", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        6 -> {
          certImg = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certImg", "subjectInformationImage", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        7 -> {
          certName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certName", "subjectInformationName", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        8 -> {
          certLevel = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certLevel", "subjectInformationLevel", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        9 -> {
          certRemark = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certRemark", "subjectInformationRemark", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        10 -> {
          certType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certType", "subjectInformationType", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        11 -> {
          certReason = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("certReason", "creatorApplicationRefusalReason",
                  reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        12 -> {
          superiorName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("superiorName", "superiorName", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        -1 -> {
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc001 is -1 with bits 1 through 13 cleared, meaning all thirteen keys were seen. For
    // example, if superiorName is absent, bit 13 stays set, mask0 becomes 0xffffe001, and the
    // reflective path below runs instead.
    if (mask0 == 0xffffc001.toInt()) {
      // All JSON properties were present, so the constructor can be called directly
      return CertBean(
        status = status as Int,
        certificationSubjectStatus = certificationSubjectStatus as Int,
        isDeleted = isDeleted as Int,
        certCategory = certCategory as String,
        certDescription = certDescription as String,
        certId = certId as String,
        certImg = certImg as String,
        certName = certName as String,
        certLevel = certLevel as String,
        certRemark = certRemark as String,
        certType = certType as String,
        certReason = certReason as String,
        superiorName = superiorName as String
      )
    }
    // The parameter order must match CertBean's default-argument constructor: a String, three
    // Ints, ten Strings, two Ints, then the mask Int and the marker. Any mismatch makes
    // getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<CertBean> = this.constructorRef
        ?: CertBean::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The leading null and the two 0s fill parameters that have no JSON key; their bits in mask0
    // remain set, so the constructor replaces them with defaults.
    return localConstructor.newInstance(
      null,
      status,
      certificationSubjectStatus,
      isDeleted,
      certCategory,
      certDescription,
      certId,
      certImg,
      certName,
      certLevel,
      certRemark,
      certType,
      certReason,
      superiorName,
      0,
      0,
      mask0,
      /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CertBean?) {
    // A null value throws; wrapping this adapter with nullSafe() writes JSON null instead.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Every key is written, so reading this output back clears all thirteen bits and takes the
    // direct constructor path, while the three unwritten parameters revert to their defaults.
    writer.name("creatorApplicationStatus")
    intAdapter.toJson(writer, value_.status)
    writer.name("certificationSubjectStatus")
    intAdapter.toJson(writer, value_.certificationSubjectStatus)
    writer.name("isDeleted")
    intAdapter.toJson(writer, value_.isDeleted)
    writer.name("subjectInformationCategory")
    stringAdapter.toJson(writer, value_.certCategory)
    writer.name("subjectInformationDescription")
    stringAdapter.toJson(writer, value_.certDescription)
    writer.name("subjectInformationId")
    stringAdapter.toJson(writer, value_.certId)
    writer.name("subjectInformationImage")
    stringAdapter.toJson(writer, value_.certImg)
    writer.name("subjectInformationName")
    stringAdapter.toJson(writer, value_.certName)
    writer.name("subjectInformationLevel")
    stringAdapter.toJson(writer, value_.certLevel)
    writer.name("subjectInformationRemark")
    stringAdapter.toJson(writer, value_.certRemark)
    writer.name("subjectInformationType")
    stringAdapter.toJson(writer, value_.certType)
    writer.name("creatorApplicationRefusalReason")
    stringAdapter.toJson(writer, value_.certReason)
    writer.name("superiorName")
    stringAdapter.toJson(writer, value_.superiorName)
    writer.endObject()
  }
}
