/*
 * Converts PromiseAdoptEnterBean to and from a JSON object with Moshi, using fourteen fixed keys:
 * nine strings and five ints. fromJson matches each key to an index through options and reads the
 * value with the shared string or int adapter. It rejects an explicit JSON null and records which
 * keys were seen in a bitmask. If every key was present it calls the primary constructor directly;
 * otherwise it reflectively calls a constructor that takes the mask, so the bean's defaults fill
 * the gaps, and caches that constructor in constructorRef. toJson always writes all fourteen keys
 * in the same order and refuses a null bean.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class PromiseAdoptEnterBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromiseAdoptEnterBean>() {

    /**
     * The order of these names fixes the index selectName returns, and both the case numbers and
     * the mask bit positions in fromJson depend on it, so adding or reordering a name means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adoptOrderCancelReason","adoptOrderCertificate","adoptOrderFosterId","adoptOrderHousing","adoptOrderId","adoptOrderMarriageStatus","adoptOrderMonthlyIncome","adoptOrderNo","adoptOrderReason","adoptOrderSocialIdentity","adoptOrderStatus","adoptOrderUserId","createTime","updateTime")

    /**
     * One adapter instance is shared by all nine string properties, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(),"adoptOrderCancelReason")

    /**
     * Shared by the five int properties; it is built for the primitive int type because the bean's
     * constructor parameters are primitive.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,emptySet(),"adoptOrderHousing")

    @Volatile
    private var constructorRef: Constructor<PromiseAdoptEnterBean>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("PromiseAdoptEnterBean").append(')') }

    override fun fromJson(reader: JsonReader): PromiseAdoptEnterBean {
        var adoptOrderCancelReason: String? = null
        var adoptOrderCertificate: String? = null
        var adoptOrderFosterId: String? = null
        // Int placeholders start at 0 rather than null because they are passed to primitive
        // parameters through newInstance, where a null could not be unboxed; the value is ignored
        // whenever its mask bit stays set.
        var adoptOrderHousing: Int? = 0
        var adoptOrderId: String? = null
        var adoptOrderMarriageStatus: Int? = 0
        var adoptOrderMonthlyIncome: Int? = 0
        var adoptOrderNo: String? = null
        var adoptOrderReason: String? = null
        var adoptOrderSocialIdentity: Int? = 0
        var adoptOrderStatus: Int? = 0
        var adoptOrderUserId: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        // Each property read from the JSON clears its bit; properties left set fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adoptOrderCancelReason = stringAdapter.fromJson(reader)
                    // A key present with a JSON null is an error, thrown through unexpectedNull,
                    // whereas a missing key just falls back to the bean's default.
                    if (adoptOrderCancelReason == null) {
                        throw unexpectedNull("adoptOrderCancelReason", "adoptOrderCancelReason", reader)
                    }
                    // Bit 0 belongs to the first option: -1 and 1.inv() gives -2, a binary value
                    // ending in ...1110.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    adoptOrderCertificate = stringAdapter.fromJson(reader)
                    if (adoptOrderCertificate == null) {
                        throw unexpectedNull("adoptOrderCertificate", "adoptOrderCertificate", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    adoptOrderFosterId = stringAdapter.fromJson(reader)
                    if (adoptOrderFosterId == null) {
                        throw unexpectedNull("adoptOrderFosterId", "adoptOrderFosterId", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    // Ints go through the same pattern: a non-null value is stored boxed and bit 3
                    // (value 8) is cleared.
                    adoptOrderHousing = intAdapter.fromJson(reader)
                    if (adoptOrderHousing == null) {
                        throw unexpectedNull("adoptOrderHousing", "adoptOrderHousing", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    adoptOrderId = stringAdapter.fromJson(reader)
                    if (adoptOrderId == null) {
                        throw unexpectedNull("adoptOrderId", "adoptOrderId", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    adoptOrderMarriageStatus = intAdapter.fromJson(reader)
                    if (adoptOrderMarriageStatus == null) {
                        throw unexpectedNull("adoptOrderMarriageStatus", "adoptOrderMarriageStatus", reader)
                    }
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    adoptOrderMonthlyIncome = intAdapter.fromJson(reader)
                    if (adoptOrderMonthlyIncome == null) {
                        throw unexpectedNull("adoptOrderMonthlyIncome", "adoptOrderMonthlyIncome", reader)
                    }
                    // Bit n of the mask matches option index n, so case 6 clears 64, which is 1
                    // shl 6.
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    adoptOrderNo = stringAdapter.fromJson(reader)
                    if (adoptOrderNo == null) {
                        throw unexpectedNull("adoptOrderNo", "adoptOrderNo", reader)
                    }
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    adoptOrderReason = stringAdapter.fromJson(reader)
                    if (adoptOrderReason == null) {
                        throw unexpectedNull("adoptOrderReason", "adoptOrderReason", reader)
                    }
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    adoptOrderSocialIdentity = intAdapter.fromJson(reader)
                    if (adoptOrderSocialIdentity == null) {
                        throw unexpectedNull("adoptOrderSocialIdentity", "adoptOrderSocialIdentity", reader)
                    }
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    adoptOrderStatus = intAdapter.fromJson(reader)
                    if (adoptOrderStatus == null) {
                        throw unexpectedNull("adoptOrderStatus", "adoptOrderStatus", reader)
                    }
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    adoptOrderUserId = stringAdapter.fromJson(reader)
                    if (adoptOrderUserId == null) {
                        throw unexpectedNull("adoptOrderUserId", "adoptOrderUserId", reader)
                    }
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw unexpectedNull("createTime", "createTime", reader)
                    }
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw unexpectedNull("updateTime", "updateTime", reader)
                    }
                    // 8192 is 1 shl 13, the last of the fourteen bits, so a full object leaves the
                    // mask at -1 with bits 0 to 13 cleared.
                    mask0 = mask0 and (8192.inv())
                }
            }
        }
        // If a key appears twice, the later value overwrites the earlier one; its bit is already
        // cleared, so the mask is unaffected.
        reader.endObject()
        // All 14 bits cleared: every property was present, so the primary constructor is enough.
        if (mask0 == -16384) {
            // The casts and !! cannot fail on this path because a bit is cleared only after its
            // value passed the null check.
            return PromiseAdoptEnterBean(
                adoptOrderCancelReason = adoptOrderCancelReason as String,
                adoptOrderCertificate = adoptOrderCertificate as String,
                adoptOrderFosterId = adoptOrderFosterId as String,
                adoptOrderHousing = adoptOrderHousing!!,
                adoptOrderId = adoptOrderId as String,
                adoptOrderMarriageStatus = adoptOrderMarriageStatus!!,
                adoptOrderMonthlyIncome = adoptOrderMonthlyIncome!!,
                adoptOrderNo = adoptOrderNo as String,
                adoptOrderReason = adoptOrderReason as String,
                adoptOrderSocialIdentity = adoptOrderSocialIdentity!!,
                adoptOrderStatus = adoptOrderStatus!!,
                adoptOrderUserId = adoptOrderUserId as String,
                createTime = createTime as String,
                updateTime = updateTime as String
            )
        } else {
            // The parameter types list the fourteen properties in declaration order, then an Int
            // for the mask, then the marker class. This must match the bean's defaults-aware
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<PromiseAdoptEnterBean> = this.constructorRef ?:
                    PromiseAdoptEnterBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: if only adoptOrderId is missing, bit 4 stays set and the mask is -16384
            // plus 16, which is -16368, so the constructor substitutes the default for that one
            // property. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                adoptOrderCancelReason,
                adoptOrderCertificate,
                adoptOrderFosterId,
                adoptOrderHousing,
                adoptOrderId,
                adoptOrderMarriageStatus,
                adoptOrderMonthlyIncome,
                adoptOrderNo,
                adoptOrderReason,
                adoptOrderSocialIdentity,
                adoptOrderStatus,
                adoptOrderUserId,
                createTime,
                updateTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromiseAdoptEnterBean?) {
        if (value_ == null) {
            // Nullable values must go through a nullSafe wrapper; this adapter itself always
            // expects a bean.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written unconditionally, so reading this output back with fromJson always
        // takes the primary-constructor path.
        writer.beginObject()
        writer.name("adoptOrderCancelReason")
        stringAdapter.toJson(writer, value_.adoptOrderCancelReason)
        writer.name("adoptOrderCertificate")
        stringAdapter.toJson(writer, value_.adoptOrderCertificate)
        writer.name("adoptOrderFosterId")
        stringAdapter.toJson(writer, value_.adoptOrderFosterId)
        writer.name("adoptOrderHousing")
        // The int property is boxed to pass through the shared Int adapter.
        intAdapter.toJson(writer, value_.adoptOrderHousing)
        writer.name("adoptOrderId")
        stringAdapter.toJson(writer, value_.adoptOrderId)
        writer.name("adoptOrderMarriageStatus")
        intAdapter.toJson(writer, value_.adoptOrderMarriageStatus)
        writer.name("adoptOrderMonthlyIncome")
        intAdapter.toJson(writer, value_.adoptOrderMonthlyIncome)
        writer.name("adoptOrderNo")
        stringAdapter.toJson(writer, value_.adoptOrderNo)
        writer.name("adoptOrderReason")
        stringAdapter.toJson(writer, value_.adoptOrderReason)
        writer.name("adoptOrderSocialIdentity")
        intAdapter.toJson(writer, value_.adoptOrderSocialIdentity)
        writer.name("adoptOrderStatus")
        intAdapter.toJson(writer, value_.adoptOrderStatus)
        writer.name("adoptOrderUserId")
        stringAdapter.toJson(writer, value_.adoptOrderUserId)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        // Keys are written in the same order as options, but readers do not depend on that order
        // because fromJson matches keys by name.
        writer.endObject()
    }
}
