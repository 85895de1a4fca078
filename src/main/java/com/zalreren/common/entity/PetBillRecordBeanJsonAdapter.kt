/*
 * Converts PetBillRecordBean to and from JSON objects with Moshi, reading the keys
 * billRecordAmount, billRecordPaymentId and billRecordSum into the properties amount, paymentId
 * and recordSum. fromJson matches keys in any order against the shared options table, stores each
 * value in a local variable and clears one bit of a mask per key. When the object ends, the mask
 * decides whether to call the primary constructor or a cached reflective constructor that fills
 * missing keys with the Kotlin defaults. toJson writes all eleven properties in a fixed order with
 * the same two adapters.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PetBillRecordBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PetBillRecordBean>() {
  /**
   * Index order here must match the when branches in fromJson: index i lands in branch i and
   * clears bit i, so reordering these names misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("billRecordAccountingDate",
      "billRecordAmount", "billRecordCategoryId", "billRecordId", "billRecordPaymentId",
      "billRecordPetId", "billRecordRemark", "billRecordSum", "billRecordType", "createTime",
      "paymentTypeCategoryName")

  /**
   * One adapter is reused for all eight String properties; fromJson rejects its null results
   * itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "billRecordAccountingDate")

  /**
   * Shared by the three Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "billRecordCategoryId")

  /**
   * Filled lazily on the first partial object; if two threads race, each does the reflective
   * lookup and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<PetBillRecordBean>? = null

  /**
   * Capacity 39 is exactly the length of "GeneratedJsonAdapter(PetBillRecordBean)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PetBillRecordBean").append(')') }

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): PetBillRecordBean {
    // String locals start null and Int locals start 0; these placeholders reach the constructor
    // only when their key is absent, and the mask then replaces them with defaults.
    var billRecordAccountingDate: String? = null
    var amount: String? = null
    var billRecordCategoryId: Int? = 0
    var billRecordId: String? = null
    var paymentId: Int? = 0
    var billRecordPetId: String? = null
    var billRecordRemark: String? = null
    var recordSum: String? = null
    var billRecordType: Int? = 0
    var createTime: String? = null
    var paymentTypeCategoryName: String? = null
    // All bits start set; each key seen clears its bit. Example: an object holding only
    // billRecordAmount and billRecordType leaves 0xfffffefd.
    var mask2 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null throws, naming both the property and the JSON key; only an
          // absent key falls back to the default.
          billRecordAccountingDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billRecordAccountingDate",
              "billRecordAccountingDate", reader)
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        1 -> {
          // Stored in amount, not under its JSON name.
          amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "billRecordAmount", reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        2 -> {
          billRecordCategoryId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billRecordCategoryId", "billRecordCategoryId",
              reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        3 -> {
          billRecordId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billRecordId", "billRecordId", reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        4 -> {
          // Stored in paymentId; the JSON key is billRecordPaymentId.
          paymentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
              "billRecordPaymentId", reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        5 -> {
          billRecordPetId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billRecordPetId", "billRecordPetId", reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        6 -> {
          billRecordRemark = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billRecordRemark", "billRecordRemark", reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        7 -> {
          // Stored in recordSum; the JSON key is billRecordSum.
          recordSum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordSum",
              "billRecordSum", reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        8 -> {
          billRecordType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "billRecordType", "billRecordType", reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        9 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        10 -> {
          paymentTypeCategoryName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentTypeCategoryName", "paymentTypeCategoryName",
              reader)
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unknown key together with its whole value, including any nested object or
          // array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were present: call the primary constructor directly
    if (mask2 == 0xfffff800.toInt()) {
      // 0xfffff800 has only the low eleven bits clear, so this branch runs only when every key
      // appeared. In that case no local still holds a placeholder, so the casts hold. A duplicate
      // key overwrites the earlier value.
      return PetBillRecordBean(
          billRecordAccountingDate = billRecordAccountingDate as String,
          amount = amount as String,
          billRecordCategoryId = billRecordCategoryId as Int,
          billRecordId = billRecordId as String,
          paymentId = paymentId as Int,
          billRecordPetId = billRecordPetId as String,
          billRecordRemark = billRecordRemark as String,
          recordSum = recordSum as String,
          billRecordType = billRecordType as Int,
          createTime = createTime as String,
          paymentTypeCategoryName = paymentTypeCategoryName as String
      )
    } else {
      // Looks up Kotlin's default-argument constructor: the eleven property types in declaration
      // order, then an int mask and the marker. Int parameters must be primitive to match.
      @Suppress("UNCHECKED_CAST", "DEPRECATION") val localConstructor: Constructor<PetBillRecordBean> = this.constructorRef ?:
        PetBillRecordBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The null fills the marker slot. Example: if only createTime was missing, bit 9 stays set
      // and createTime becomes "".
      return localConstructor.newInstance(billRecordAccountingDate, amount, billRecordCategoryId, billRecordId, paymentId, billRecordPetId, billRecordRemark, recordSum, billRecordType, createTime, paymentTypeCategoryName, mask2, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PetBillRecordBean?) {
    // Null input throws; callers that need nulls must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key, empty defaults included, under the same names that options reads, so the
    // output parses back to an equal bean.
    writer.run {
      beginObject()
      writer.name("billRecordAccountingDate")
      stringAdapter.toJson(writer, value_.billRecordAccountingDate)
      writer.name("billRecordAmount")
      stringAdapter.toJson(writer, value_.amount)
      writer.name("billRecordCategoryId")
      intAdapter.toJson(writer, value_.billRecordCategoryId)
      writer.name("billRecordId")
      stringAdapter.toJson(writer, value_.billRecordId)
      writer.name("billRecordPaymentId")
      intAdapter.toJson(writer, value_.paymentId)
      writer.name("billRecordPetId")
      stringAdapter.toJson(writer, value_.billRecordPetId)
      writer.name("billRecordRemark")
      stringAdapter.toJson(writer, value_.billRecordRemark)
      writer.name("billRecordSum")
      stringAdapter.toJson(writer, value_.recordSum)
      writer.name("billRecordType")
      intAdapter.toJson(writer, value_.billRecordType)
      writer.name("createTime")
      stringAdapter.toJson(writer, value_.createTime)
      writer.name("paymentTypeCategoryName")
      stringAdapter.toJson(writer, value_.paymentTypeCategoryName)
      endObject()
    }
  }
}
