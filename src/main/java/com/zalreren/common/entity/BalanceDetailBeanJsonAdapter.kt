/*
 * Converts BalanceDetailBean to and from JSON objects with Moshi, mapping eleven JSON keys onto
 * the bean's properties. fromJson reads keys in any order through the options table and records
 * which ones arrived in a bit mask. When all eleven are present it calls the plain constructor;
 * otherwise it uses the defaulting constructor, looked up by reflection and cached in
 * constructorRef. toJson writes every property back under the same keys. Both directions share one
 * string adapter and one int adapter taken from the Moshi instance passed in.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceDetailBean>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the when branches
   * in fromJson; for example "promotionWithdrawalRecordStatus" is index 8 and fills recordStatus.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "userBalanceDetailType",
      "promotionGoodsOrderRebates",
      "promotionGoodsOrderSource",
      "promotionGoodsOrderNumber",
      "promotionGoodsOrderSettlingTime",
      "promotionWithdrawalRecordMoney",
      "promotionWithdrawalRecordReceiptsMoney",
      "promotionWithdrawalRecordFee",
      "promotionWithdrawalRecordStatus",
      "promotionWithdrawalRecordRefuseReason", "createTime"
      )

  /**
   * Shared by all ten string properties; the name given is used in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "detailType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "recordStatus")

  @Volatile
  private var constructorRef: Constructor<BalanceDetailBean>? = null

  /**
   * Capacity 39 is exactly the length of the fixed text built here.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BalanceDetailBean").append(')') }

  override fun fromJson(reader: JsonReader): BalanceDetailBean {
    // This starts at 0 rather than null because newInstance cannot pass null to the primitive int
    // parameter when the key is absent. Its mask bit still marks it as missing, so the default
    // applies.
    var recordStatus: Int? = 0
    reader.beginObject()
    // All bits start set, and each key read clears its own bit (0x1 for index 0 up to 0x400 for
    // index 10). Any set bit among the low eleven marks a missing key.
    var mask = -1
    var detailType: String? = null
    var rebates: String? = null
    var orderSource: String? = null
    var orderNumber: String? = null
    var orderSettlingTime: String? = null
    var money: String? = null
    var receiptsMoney: String? = null
    var recordFee: String? = null
    var refuseReason: String? = null
    var createTime: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default; only an absent
          // key leaves the bit set.
          detailType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailType",
              "userBalanceDetailType", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          rebates = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rebates",
              "promotionGoodsOrderRebates", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          orderSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderSource",
              "promotionGoodsOrderSource", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          orderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
              "promotionGoodsOrderNumber", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          orderSettlingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderSettlingTime",
              "promotionGoodsOrderSettlingTime", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          money = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money",
              "promotionWithdrawalRecordMoney", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          receiptsMoney = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptsMoney",
              "promotionWithdrawalRecordReceiptsMoney", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          recordFee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordFee",
              "promotionWithdrawalRecordFee", reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          recordStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordStatus",
              "promotionWithdrawalRecordStatus", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          refuseReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refuseReason",
              "promotionWithdrawalRecordRefuseReason", reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "createTime", reader)
          mask = mask and 0x400.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has the low eleven bits clear, meaning every key arrived. If only createTime was
    // missing, bit 0x400 remains, mask is 0xfffffc00, and the reflective path below runs.
    if (mask == 0xfffff800.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return BalanceDetailBean(
          detailType = detailType!!,
          rebates = rebates!!,
          orderSource = orderSource!!,
          orderNumber = orderNumber!!,
          orderSettlingTime = orderSettlingTime!!,
          money = money!!,
          receiptsMoney = receiptsMoney!!,
          recordFee = recordFee!!,
          recordStatus = recordStatus!!,
          refuseReason = refuseReason!!,
          createTime = createTime!!
      )
    }
    // We have to use the constructor
    val localConstructor: Constructor<BalanceDetailBean> = this.constructorRef ?:
        BalanceDetailBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored on first use so that later reads with missing keys skip getDeclaredConstructor.
        this.constructorRef = it
      }
    // The mask and a null marker let the constructor take the declared default for each parameter
    // whose bit is still set, and the read value for the rest.
    return localConstructor.newInstance(
        detailType,
        rebates,
        orderSource,
        orderNumber,
        orderSettlingTime,
        money,
        receiptsMoney,
        recordFee,
        recordStatus,
        refuseReason,
        createTime,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BalanceDetailBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, so this output, read back by fromJson, supplies all eleven keys and
    // takes the direct constructor path.
    writer.beginObject()
    writer.name("userBalanceDetailType")
    stringAdapter.toJson(writer, value_.detailType)
    writer.name("promotionGoodsOrderRebates")
    stringAdapter.toJson(writer, value_.rebates)
    writer.name("promotionGoodsOrderSource")
    stringAdapter.toJson(writer, value_.orderSource)
    writer.name("promotionGoodsOrderNumber")
    stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("promotionGoodsOrderSettlingTime")
    stringAdapter.toJson(writer, value_.orderSettlingTime)
    writer.name("promotionWithdrawalRecordMoney")
    stringAdapter.toJson(writer, value_.money)
    writer.name("promotionWithdrawalRecordReceiptsMoney")
    stringAdapter.toJson(writer, value_.receiptsMoney)
    writer.name("promotionWithdrawalRecordFee")
    stringAdapter.toJson(writer, value_.recordFee)
    writer.name("promotionWithdrawalRecordStatus")
    intAdapter.toJson(writer, value_.recordStatus)
    writer.name("promotionWithdrawalRecordRefuseReason")
    stringAdapter.toJson(writer, value_.refuseReason)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.endObject()
  }
}
