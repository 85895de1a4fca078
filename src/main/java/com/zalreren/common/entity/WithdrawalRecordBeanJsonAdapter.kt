/*
 * Converts between JSON objects and WithdrawalRecordBean with Moshi. fromJson reads fields in any
 * order, tracks in a bitmask which of the ten properties appeared, and then calls the plain
 * constructor or the Kotlin default-arguments constructor. toJson always writes all ten fields in
 * one fixed order. The options table, the case numbers in fromJson and the mask bits must stay in
 * step: field i maps to bit i.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * 提现记录
 */
class WithdrawalRecordBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WithdrawalRecordBean>() {
    /**
     * Index order matters: selectName returns the position of the matched name here, and
     * fromJson's when cases 0..9 and mask bits 0..9 follow this same order, so inserting a name
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime",
            "promotionWithdrawalRecordMoney", "promotionWithdrawalRecordFee",
            "promotionWithdrawalRecordPayType", "promotionWithdrawalRecordReceiptsMoney",
            "promotionWithdrawalRecordStatus", "promotionWithdrawalRecordId",
            "promotionWithdrawalRecordUserId", "updateTime", "userNickname")

    /**
     * One String adapter is shared by the nine String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    /**
     * Uses the primitive int type, matching the non-null Int status property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "promotionWithdrawalRecordStatus")

    @Volatile
    private var constructorRef: Constructor<WithdrawalRecordBean>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WithdrawalRecordBean").append(')') }

    /**
     * Unknown names are skipped, while a present field whose value is JSON null throws via
     * unexpectedNull instead of taking the property default.
     */
    override fun fromJson(reader: JsonReader): WithdrawalRecordBean {
        var createTime:String? = null
        var promotionWithdrawalRecordMoney:String? = null
        var promotionWithdrawalRecordFee:String? = null
        var promotionWithdrawalRecordPayType:String? = null
        var promotionWithdrawalRecordReceiptsMoney:String? = null
        // Starts at 0, not null, so the status !! on the full path cannot fail, and on the partial
        // path the default is chosen by the mask anyway.
        var promotionWithdrawalRecordStatus:Int? = 0
        var promotionWithdrawalRecordId:String? = null
        var promotionWithdrawalRecordUserId:String? = null
        var updateTime:String? = null
        var userNickname:String? = null
        // Starts as all ones; each field read clears its own bit, so a set bit at the end means
        // that property was absent and should take its default.
        var mask2 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the reader would be left
                    // mid-pair for the next hasNext.
                    reader.skipValue()
                }
                0 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createTime",
                        "createTime", reader)
                    // Clears bit 0 for createTime; e.g. -1 becomes 0xFFFFFFFE. A repeated key
                    // clears the same bit again and the later value wins.
                    mask2 = mask2 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    promotionWithdrawalRecordMoney = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordMoney", "promotionWithdrawalRecordMoney",
                                    reader)
                    mask2 = mask2 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    promotionWithdrawalRecordFee = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordFee", "promotionWithdrawalRecordFee",
                                    reader)
                    mask2 = mask2 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    promotionWithdrawalRecordPayType = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordPayType",
                                    "promotionWithdrawalRecordPayType", reader)
                    mask2 = mask2 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    promotionWithdrawalRecordReceiptsMoney = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordReceiptsMoney",
                                    "promotionWithdrawalRecordReceiptsMoney", reader)
                    mask2 = mask2 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    promotionWithdrawalRecordStatus = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordStatus",
                                    "promotionWithdrawalRecordStatus", reader)
                    mask2 = mask2 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    promotionWithdrawalRecordId = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordId", "promotionWithdrawalRecordId",
                                    reader)
                    mask2 = mask2 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    promotionWithdrawalRecordUserId = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("promotionWithdrawalRecordUserId",
                                    "promotionWithdrawalRecordUserId", reader)
                    mask2 = mask2 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("updateTime",
                        "updateTime", reader)
                    mask2 = mask2 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userNickname",
                        "userNickname", reader)
                    mask2 = mask2 and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 has bits 0..9 all cleared, meaning all ten fields were present, so every
        // local is non-null and the ordinary constructor is used.
        return if (mask2 == 0xFFFFFC00.toInt()) {
            WithdrawalRecordBean(
                    createTime = createTime!!,
                    promotionWithdrawalRecordMoney = promotionWithdrawalRecordMoney!!,
                    promotionWithdrawalRecordFee = promotionWithdrawalRecordFee!!,
                    promotionWithdrawalRecordPayType = promotionWithdrawalRecordPayType!!,
                    promotionWithdrawalRecordReceiptsMoney = promotionWithdrawalRecordReceiptsMoney!!,
                    promotionWithdrawalRecordStatus = promotionWithdrawalRecordStatus!!,
                    promotionWithdrawalRecordId = promotionWithdrawalRecordId!!,
                    promotionWithdrawalRecordUserId = promotionWithdrawalRecordUserId!!,
                    updateTime = updateTime!!,
                    userNickname = userNickname!!
            )
        } else {
            // Reached when any field was missing. Example: only createTime and userNickname
            // present leaves mask2 = 0xFFFFFDFE, so the eight other bits stay set. The parameter
            // list is the ten property types followed by an int mask and a
            // DefaultConstructorMarker.
            val localConstructor: Constructor<WithdrawalRecordBean> = this.constructorRef ?:
            WithdrawalRecordBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The constructor applies the default for each parameter whose bit is set in mask2, so
            // the null locals passed for missing fields are ignored; the final null fills the
            // marker slot.
            localConstructor.newInstance(
                    createTime,
                    promotionWithdrawalRecordMoney,
                    promotionWithdrawalRecordFee,
                    promotionWithdrawalRecordPayType,
                    promotionWithdrawalRecordReceiptsMoney,
                    promotionWithdrawalRecordStatus,
                    promotionWithdrawalRecordId,
                    promotionWithdrawalRecordUserId,
                    updateTime,
                    userNickname,
                    mask2,
                    null
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException; callers wanting null output must use
     * nullSafe(). Empty-string defaults are written out as-is, not omitted.
     */
    override fun toJson(writer: JsonWriter, value_: WithdrawalRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Order follows the data class's property order; readers do not depend on it, since
        // fromJson matches names in any order.
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("promotionWithdrawalRecordMoney")
        stringAdapter.toJson(writer, value_.promotionWithdrawalRecordMoney)
        writer.name("promotionWithdrawalRecordFee")
        stringAdapter.toJson(writer, value_.promotionWithdrawalRecordFee)
        writer.name("promotionWithdrawalRecordPayType")
        stringAdapter.toJson(writer, value_.promotionWithdrawalRecordPayType)
        writer.name("promotionWithdrawalRecordReceiptsMoney")
        stringAdapter.toJson(writer, value_.promotionWithdrawalRecordReceiptsMoney)
        writer.name("promotionWithdrawalRecordStatus")
        intAdapter.toJson(writer, value_.promotionWithdrawalRecordStatus)
        writer.name("promotionWithdrawalRecordId")
        stringAdapter.toJson(writer, value_.promotionWithdrawalRecordId)
        writer.name("promotionWithdrawalRecordUserId")
        stringAdapter.toJson(writer, value_.promotionWithdrawalRecordUserId)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.endObject()
    }

}
