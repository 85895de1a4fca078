/*
 * Converts PromiseEnterBean to and from JSON objects with Moshi, using two shared delegate
 * adapters: one for every String property and one for the single Int property. Reading collects
 * values into locals while clearing one bit per JSON name in a presence mask, then calls either
 * the primary constructor directly or, when some names were absent, a reflectively found
 * constructor that takes the mask as an extra argument. Writing always emits all nineteen names in
 * the same order as the reading options. The only state kept across calls is the cached reflective
 * constructor.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromiseEnterBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromiseEnterBean>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, so the when
     * branches and the mask bits (bit i for index i) must follow this exact order; inserting a
     * name in the middle shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fosterageOrderCancelReason",
        "fosterageOrderEndDate", "fosterageOrderId", "fosterageOrderNo", "fosterageOrderPetId",
        "fosterageOrderPlaceId", "fosterageOrderRemark", "fosterageOrderStartDate",
        "fosterageOrderStatus", "fosterageOrderUserId", "fosteragePlaceAddress",
        "fosteragePlaceArea", "fosteragePlaceFloor", "fosteragePlaceImage", "fosteragePlaceName",
        "fosteragePlaceRoom", "fosteragePlaceScore", "userAvatar", "userNickname")

    /**
     * One String delegate serves all eighteen String properties; the property name passed here
     * only labels this lookup, not the fields it is later used for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fosterageOrderCancelReason")

    /**
     * Delegate for the lone Int property; as a Kotlin non-null Int it is looked up for the
     * primitive type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "fosterageOrderStatus")

    @Volatile
    private var constructorRef: Constructor<PromiseEnterBean>? = null

    /**
     * The capacity of 38 is only a sizing hint for the builder, which yields
     * "GeneratedJsonAdapter(PromiseEnterBean)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PromiseEnterBean").append(')')
    }

    /**
     * Expects the reader positioned at a JSON object and consumes it entirely, including unknown
     * names. A name that appears twice is read twice and the later value wins; clearing its bit
     * again changes nothing.
     */
    override fun fromJson(reader: JsonReader): PromiseEnterBean {
        var fosterageOrderCancelReason: String? = null
        var fosterageOrderEndDate: String? = null
        var fosterageOrderId: String? = null
        var fosterageOrderNo: String? = null
        var fosterageOrderPetId: String? = null
        var fosterageOrderPlaceId: String? = null
        var fosterageOrderRemark: String? = null
        var fosterageOrderStartDate: String? = null
        // Starts at 0 rather than null so that, if the name is missing, a non-null boxed value can
        // still be handed to the reflective constructor, which unboxes it into a primitive int;
        // the set mask bit makes that constructor ignore it.
        var fosterageOrderStatus: Int? = 0
        var fosterageOrderUserId: String? = null
        var fosteragePlaceAddress: String? = null
        var fosteragePlaceArea: String? = null
        var fosteragePlaceFloor: String? = null
        var fosteragePlaceImage: String? = null
        var fosteragePlaceName: String? = null
        var fosteragePlaceRoom: String? = null
        var fosteragePlaceScore: String? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        // All bits start set; bit i is cleared when the name at options index i is read, so a set
        // bit means "absent, use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the name in options, or -1 when the name is not among them.
            when (reader.selectName(this.options)) {
                0 -> {
                    fosterageOrderCancelReason = this.stringAdapter.fromJson(reader)
                    // A present but null JSON value is rejected here instead of being treated as
                    // absent, because every property is non-nullable.
                    if (fosterageOrderCancelReason == null) {
                        throw Util.unexpectedNull("fosterageOrderCancelReason",
                            "fosterageOrderCancelReason", reader)
                    }
                    // Clears bit 0 (value 1); each later branch clears the bit equal to 2 to the
                    // power of its option index, up to bit 18 (262144).
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    fosterageOrderEndDate = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderEndDate == null) {
                        throw Util.unexpectedNull("fosterageOrderEndDate",
                            "fosterageOrderEndDate", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    fosterageOrderId = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderId == null) {
                        throw Util.unexpectedNull("fosterageOrderId",
                            "fosterageOrderId", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    fosterageOrderNo = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderNo == null) {
                        throw Util.unexpectedNull("fosterageOrderNo",
                            "fosterageOrderNo", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    fosterageOrderPetId = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderPetId == null) {
                        throw Util.unexpectedNull("fosterageOrderPetId",
                            "fosterageOrderPetId", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    fosterageOrderPlaceId = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderPlaceId == null) {
                        throw Util.unexpectedNull("fosterageOrderPlaceId",
                            "fosterageOrderPlaceId", reader)
                    }
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    fosterageOrderRemark = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderRemark == null) {
                        throw Util.unexpectedNull("fosterageOrderRemark",
                            "fosterageOrderRemark", reader)
                    }
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    fosterageOrderStartDate = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderStartDate == null) {
                        throw Util.unexpectedNull("fosterageOrderStartDate",
                            "fosterageOrderStartDate", reader)
                    }
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    // Unlike the String branches, this one reads through the Int delegate, which
                    // rejects non-numeric values.
                    fosterageOrderStatus = this.intAdapter.fromJson(reader)
                    if (fosterageOrderStatus == null) {
                        throw Util.unexpectedNull("fosterageOrderStatus",
                            "fosterageOrderStatus", reader)
                    }
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    fosterageOrderUserId = this.stringAdapter.fromJson(reader)
                    if (fosterageOrderUserId == null) {
                        throw Util.unexpectedNull("fosterageOrderUserId",
                            "fosterageOrderUserId", reader)
                    }
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    fosteragePlaceAddress = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceAddress == null) {
                        throw Util.unexpectedNull("fosteragePlaceAddress",
                            "fosteragePlaceAddress", reader)
                    }
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    fosteragePlaceArea = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceArea == null) {
                        throw Util.unexpectedNull("fosteragePlaceArea",
                            "fosteragePlaceArea", reader)
                    }
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    fosteragePlaceFloor = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceFloor == null) {
                        throw Util.unexpectedNull("fosteragePlaceFloor",
                            "fosteragePlaceFloor", reader)
                    }
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    fosteragePlaceImage = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceImage == null) {
                        throw Util.unexpectedNull("fosteragePlaceImage",
                            "fosteragePlaceImage", reader)
                    }
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    fosteragePlaceName = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceName == null) {
                        throw Util.unexpectedNull("fosteragePlaceName",
                            "fosteragePlaceName", reader)
                    }
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    fosteragePlaceRoom = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceRoom == null) {
                        throw Util.unexpectedNull("fosteragePlaceRoom",
                            "fosteragePlaceRoom", reader)
                    }
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    fosteragePlaceScore = this.stringAdapter.fromJson(reader)
                    if (fosteragePlaceScore == null) {
                        throw Util.unexpectedNull("fosteragePlaceScore",
                            "fosteragePlaceScore", reader)
                    }
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    userAvatar = this.stringAdapter.fromJson(reader)
                    if (userAvatar == null) {
                        throw Util.unexpectedNull("userAvatar", "userAvatar",
                            reader)
                    }
                    mask0 = mask0 and (131072.inv())
                }
                18 -> {
                    userNickname = this.stringAdapter.fromJson(reader)
                    if (userNickname == null) {
                        throw Util.unexpectedNull("userNickname", "userNickname",
                            reader)
                    }
                    mask0 = mask0 and (262144.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Verifies the object is closed; no check is made that any particular name was present.
        reader.endObject()
        // -524288 is -1 with its low nineteen bits cleared (-1 shl 19), meaning all nineteen names
        // were read. For example, if only userNickname is missing, bit 18 stays set and mask0 is
        // -524288 + 262144 = -262144, so the reflective path is taken.
        if (mask0 == -524288) {
            // Every field was read, so the primary constructor can be called.
            return PromiseEnterBean(
                fosterageOrderCancelReason = fosterageOrderCancelReason!!,
                fosterageOrderEndDate = fosterageOrderEndDate!!,
                fosterageOrderId = fosterageOrderId!!,
                fosterageOrderNo = fosterageOrderNo!!,
                fosterageOrderPetId = fosterageOrderPetId!!,
                fosterageOrderPlaceId = fosterageOrderPlaceId!!,
                fosterageOrderRemark = fosterageOrderRemark!!,
                fosterageOrderStartDate = fosterageOrderStartDate!!,
                fosterageOrderStatus = fosterageOrderStatus!!,
                fosterageOrderUserId = fosterageOrderUserId!!,
                fosteragePlaceAddress = fosteragePlaceAddress!!,
                fosteragePlaceArea = fosteragePlaceArea!!,
                fosteragePlaceFloor = fosteragePlaceFloor!!,
                fosteragePlaceImage = fosteragePlaceImage!!,
                fosteragePlaceName = fosteragePlaceName!!,
                fosteragePlaceRoom = fosteragePlaceRoom!!,
                fosteragePlaceScore = fosteragePlaceScore!!,
                userAvatar = userAvatar!!,
                userNickname = userNickname!!,
            )
        } else {
            // Reflection call is required
            var localConstructor: Constructor<PromiseEnterBean>? = this.constructorRef
            // The lookup runs only once per adapter instance; later reads take the cached value
            // from constructorRef.
            if (localConstructor == null) {
                // The nineteen property types in declaration order (with status as primitive int
                // in position nine), followed by an int for the presence mask and the marker type.
                // This signature must match the constructor Kotlin creates for default arguments;
                // if the properties change without this list changing, getDeclaredConstructor
                // throws NoSuchMethodException.
                val paramTypes = arrayOf(String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // getDeclaredConstructor finds the constructor even though it is not public;
                // newInstance can still call it because Kotlin marks it synthetic rather than
                // private.
                localConstructor = PromiseEnterBean::class.java.getDeclaredConstructor(*paramTypes)
                this.constructorRef = localConstructor
            }
            // Locals for absent names are still null (or 0 for status); they are passed as they
            // are because the set bits in mask0 tell the constructor to replace them with the
            // declared defaults. The trailing null fills the marker parameter, and newInstance
            // wraps any exception thrown by the constructor in an InvocationTargetException.
            return localConstructor!!.newInstance(
                fosterageOrderCancelReason,
                fosterageOrderEndDate,
                fosterageOrderId,
                fosterageOrderNo,
                fosterageOrderPetId,
                fosterageOrderPlaceId,
                fosterageOrderRemark,
                fosterageOrderStartDate,
                fosterageOrderStatus,
                fosterageOrderUserId,
                fosteragePlaceAddress,
                fosteragePlaceArea,
                fosteragePlaceFloor,
                fosteragePlaceImage,
                fosteragePlaceName,
                fosteragePlaceRoom,
                fosteragePlaceScore,
                userAvatar,
                userNickname,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value is refused instead of being written as JSON null; callers that need nulls must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PromiseEnterBean?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written on each call, with no omission of any value, so reading the
        // output back always finds all nineteen names and takes the direct constructor path.
        writer.beginObject()
        writer.name("fosterageOrderCancelReason")
        stringAdapter.toJson(writer, value_.fosterageOrderCancelReason)
        writer.name("fosterageOrderEndDate")
        stringAdapter.toJson(writer, value_.fosterageOrderEndDate)
        writer.name("fosterageOrderId")
        stringAdapter.toJson(writer, value_.fosterageOrderId)
        writer.name("fosterageOrderNo")
        stringAdapter.toJson(writer, value_.fosterageOrderNo)
        writer.name("fosterageOrderPetId")
        stringAdapter.toJson(writer, value_.fosterageOrderPetId)
        writer.name("fosterageOrderPlaceId")
        stringAdapter.toJson(writer, value_.fosterageOrderPlaceId)
        writer.name("fosterageOrderRemark")
        stringAdapter.toJson(writer, value_.fosterageOrderRemark)
        writer.name("fosterageOrderStartDate")
        stringAdapter.toJson(writer, value_.fosterageOrderStartDate)
        writer.name("fosterageOrderStatus")
        // Written through the Int delegate so the status appears as a JSON number, matching what
        // fromJson expects.
        intAdapter.toJson(writer, value_.fosterageOrderStatus)
        writer.name("fosterageOrderUserId")
        stringAdapter.toJson(writer, value_.fosterageOrderUserId)
        writer.name("fosteragePlaceAddress")
        stringAdapter.toJson(writer, value_.fosteragePlaceAddress)
        writer.name("fosteragePlaceArea")
        stringAdapter.toJson(writer, value_.fosteragePlaceArea)
        writer.name("fosteragePlaceFloor")
        stringAdapter.toJson(writer, value_.fosteragePlaceFloor)
        writer.name("fosteragePlaceImage")
        stringAdapter.toJson(writer, value_.fosteragePlaceImage)
        writer.name("fosteragePlaceName")
        stringAdapter.toJson(writer, value_.fosteragePlaceName)
        writer.name("fosteragePlaceRoom")
        stringAdapter.toJson(writer, value_.fosteragePlaceRoom)
        writer.name("fosteragePlaceScore")
        stringAdapter.toJson(writer, value_.fosteragePlaceScore)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        // Closes the object opened above; the names in between follow the options order, though
        // readers do not depend on that order.
        writer.endObject()
    }
}
