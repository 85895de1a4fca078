/*
 * Converts RebaseRecordBean to and from a JSON object with 17 named properties for Moshi. fromJson
 * matches each incoming name against a fixed option list and decodes strings and ints through two
 * shared delegate adapters, rejecting JSON nulls. It records which properties were seen in a
 * bitmask. When all 17 appear it calls the regular constructor; otherwise it calls the synthetic
 * defaults constructor through reflection, found once and cached in constructorRef. toJson writes
 * all 17 properties back in the same fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [RebaseRecordBean]
 */
class RebaseRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RebaseRecordBean>() {

    /**
     * Caches the reflective defaults constructor after the first partial object. Volatile makes a
     * stored reference visible to other threads; two concurrent first calls may each look it up,
     * and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RebaseRecordBean>? = null

    /**
     * selectName returns an index into this list, so the order here must match the when branches 0
     * to 16 in fromJson and the mask bit each branch clears (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promotionGoodsOrderId",
        "promotionGoodsOrderImages",
        "promotionGoodsOrderNumber",
        "promotionGoodsOrderPrice",
        "promotionGoodsOrderRebates",
        "promotionGoodsOrderRemark",
        "promotionGoodsOrderSettlingStatus",
        "promotionGoodsOrderSettlingTime",
        "promotionGoodsOrderSource",
        "promotionGoodsOrderStatus",
        "promotionGoodsOrderSweetpetsRatio",
        "promotionGoodsOrderTime",
        "promotionGoodsOrderTitle",
        "promotionGoodsOrderUrl",
        "promotionGoodsOrderUserId",
        "promotionGoodsOrderEstimatedRebates",
        "userNickname"
    )

    /**
     * One delegate shared by all 15 String properties in both directions; the property name passed
     * here is only the one used when the adapter is looked up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "promotionGoodsOrderId"
    )

    /**
     * Delegate for the two Int properties, promotionGoodsOrderSettlingStatus and
     * promotionGoodsOrderStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "promotionGoodsOrderSettlingStatus"
    )

    /**
     * The capacity 38 is the exact result length: "GeneratedJsonAdapter(" is 21 characters,
     * "RebaseRecordBean" is 16 and ")" is 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RebaseRecordBean").append(')') }

    /**
     * Reads one JSON object into a RebaseRecordBean. A property may be absent, but if it is
     * present it must not be null. Unknown names are skipped, and a name that appears twice keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): RebaseRecordBean { var promotionGoodsOrderId: String? = null
        var promotionGoodsOrderImages: String? = null
        var promotionGoodsOrderNumber: String? = null
        var promotionGoodsOrderPrice: String? = null
        var promotionGoodsOrderRebates: String? = null
        var promotionGoodsOrderRemark: String? = null
        // The Int locals start at 0 instead of null so they can still be boxed into newInstance
        // when absent. Their set mask bit makes the defaults constructor ignore that 0.
        var promotionGoodsOrderSettlingStatus: Int? = 0
        var promotionGoodsOrderSettlingTime: String? = null
        var promotionGoodsOrderSource: String? = null
        var promotionGoodsOrderStatus: Int? = 0
        var promotionGoodsOrderSweetpetsRatio: String? = null
        var promotionGoodsOrderTime: String? = null
        var promotionGoodsOrderTitle: String? = null
        var promotionGoodsOrderUrl: String? = null
        var promotionGoodsOrderUserId: String? = null
        var promotionGoodsOrderEstimatedRebates: String? = null
        var userNickname: String? = null
        // Each cleared bit marks a property read from the JSON; properties left unset take the constructor defaults.
        var mask0 = -1
        // The reader must be positioned at the start of an object; otherwise Moshi throws before
        // any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options, which sends it to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null makes the delegate return null, and the elvis throws a
                    // JsonDataException naming the property and the reader path. No partial bean
                    // is ever built.
                    promotionGoodsOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderId", "promotionGoodsOrderId", reader)
                    // Clearing bit 0 marks promotionGoodsOrderId as supplied. Clearing it again
                    // for a duplicate key changes nothing.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    promotionGoodsOrderImages = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderImages", "promotionGoodsOrderImages", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    promotionGoodsOrderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderNumber", "promotionGoodsOrderNumber", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    promotionGoodsOrderPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderPrice", "promotionGoodsOrderPrice", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    promotionGoodsOrderRebates = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderRebates", "promotionGoodsOrderRebates", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    promotionGoodsOrderRemark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderRemark", "promotionGoodsOrderRemark", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // An int field rejects null like the strings do. Non-integer JSON fails inside
                    // intAdapter.
                    promotionGoodsOrderSettlingStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderSettlingStatus", "promotionGoodsOrderSettlingStatus", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    promotionGoodsOrderSettlingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderSettlingTime", "promotionGoodsOrderSettlingTime", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    promotionGoodsOrderSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderSource", "promotionGoodsOrderSource", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    promotionGoodsOrderStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderStatus", "promotionGoodsOrderStatus", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    promotionGoodsOrderSweetpetsRatio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderSweetpetsRatio", "promotionGoodsOrderSweetpetsRatio", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    promotionGoodsOrderTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderTime", "promotionGoodsOrderTime", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    promotionGoodsOrderTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderTitle", "promotionGoodsOrderTitle", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    promotionGoodsOrderUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderUrl", "promotionGoodsOrderUrl", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    promotionGoodsOrderUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderUserId", "promotionGoodsOrderUserId", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    promotionGoodsOrderEstimatedRebates = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionGoodsOrderEstimatedRebates", "promotionGoodsOrderEstimatedRebates", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    userNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must run after hasNext returns false, or the reader is
        // left inside the object.
        reader.endObject()
        // 0xfffe0000 is -1 with the low 17 bits cleared, meaning every property was read. For
        // example, if only userNickname is missing, bit 0x10000 stays set and the mask is
        // 0xffff0000. That fails this test and falls through to the defaults constructor.
        if (mask0 == 0xfffe0000.toInt()) {
            // Every cast succeeds here because each local was given a non-null value when its bit
            // was cleared.
            return RebaseRecordBean(
                promotionGoodsOrderId as String,
                promotionGoodsOrderImages as String,
                promotionGoodsOrderNumber as String,
                promotionGoodsOrderPrice as String,
                promotionGoodsOrderRebates as String,
                promotionGoodsOrderRemark as String,
                promotionGoodsOrderSettlingStatus as Int,
                promotionGoodsOrderSettlingTime as String,
                promotionGoodsOrderSource as String,
                promotionGoodsOrderStatus as Int,
                promotionGoodsOrderSweetpetsRatio as String,
                promotionGoodsOrderTime as String,
                promotionGoodsOrderTitle as String,
                promotionGoodsOrderUrl as String,
                promotionGoodsOrderUserId as String,
                promotionGoodsOrderEstimatedRebates as String,
                userNickname as String
            )
        }
        // The synthetic defaults constructor takes the mask and a marker after the properties.
        val localConstructor: Constructor<RebaseRecordBean> = this.constructorRef
            ?: RebaseRecordBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask goes after the 17 values. Each set bit tells the constructor to use the
        // declared default for that position and ignore the value passed. The trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            promotionGoodsOrderId,
            promotionGoodsOrderImages,
            promotionGoodsOrderNumber,
            promotionGoodsOrderPrice,
            promotionGoodsOrderRebates,
            promotionGoodsOrderRemark,
            promotionGoodsOrderSettlingStatus,
            promotionGoodsOrderSettlingTime,
            promotionGoodsOrderSource,
            promotionGoodsOrderStatus,
            promotionGoodsOrderSweetpetsRatio,
            promotionGoodsOrderTime,
            promotionGoodsOrderTitle,
            promotionGoodsOrderUrl,
            promotionGoodsOrderUserId,
            promotionGoodsOrderEstimatedRebates,
            userNickname,
            mask0,
            null
        )
    }

    /**
     * The value must be non-null. Callers needing null output must wrap the adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: RebaseRecordBean?) { if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written unconditionally, in the same order as options, so a bean that
        // is written and read back sets all 17 bits and takes the direct constructor path.
        writer.beginObject()
        writer.name("promotionGoodsOrderId")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderId)
        writer.name("promotionGoodsOrderImages")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderImages)
        writer.name("promotionGoodsOrderNumber")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderNumber)
        writer.name("promotionGoodsOrderPrice")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderPrice)
        writer.name("promotionGoodsOrderRebates")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderRebates)
        writer.name("promotionGoodsOrderRemark")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderRemark)
        writer.name("promotionGoodsOrderSettlingStatus")
        // Int properties go through intAdapter, so the JSON value is a number, matching what
        // fromJson expects for this name.
        intAdapter.toJson(writer, value_.promotionGoodsOrderSettlingStatus)
        writer.name("promotionGoodsOrderSettlingTime")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderSettlingTime)
        writer.name("promotionGoodsOrderSource")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderSource)
        writer.name("promotionGoodsOrderStatus")
        intAdapter.toJson(writer, value_.promotionGoodsOrderStatus)
        writer.name("promotionGoodsOrderSweetpetsRatio")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderSweetpetsRatio)
        writer.name("promotionGoodsOrderTime")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderTime)
        writer.name("promotionGoodsOrderTitle")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderTitle)
        writer.name("promotionGoodsOrderUrl")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderUrl)
        writer.name("promotionGoodsOrderUserId")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderUserId)
        writer.name("promotionGoodsOrderEstimatedRebates")
        stringAdapter.toJson(writer, value_.promotionGoodsOrderEstimatedRebates)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        // Closes the object opened by beginObject. The writer's nesting must balance before the
        // caller writes more.
        writer.endObject()
    }
}
