/*
 * Converts JSON objects to and from ServeOrderBean with Moshi, reading and writing 27 properties:
 * 25 strings, one Int and a list of ServeOrderBean.Pet. Reading matches each key against a fixed
 * name table and hands the value to one of three child adapters obtained from the Moshi instance.
 * It records in a bitmask which properties arrived. When every property arrived the object is
 * built directly; otherwise the mask goes to a constructor that is looked up by reflection and
 * cached across calls. Writing emits every property in table order through the same child
 * adapters.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Built once per Moshi instance, which resolves all three child adapters eagerly, so a type with
 * no adapter fails when this adapter is created rather than at the first read.
 */
@OptIn(ExperimentalStdlibApi::class)
class ServeOrderBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServeOrderBean>() {
    /**
     * Key order here fixes the index that selectName returns, and that index fixes both the when
     * branch and the mask bit (index n clears bit n). Inserting or reordering a name means
     * shifting the branches, the bit constants, the full-mask constant and the constructor
     * parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createTime", "fosterageOrderCancelReason", "fosterageOrderEndDate", "fosterageOrderId",
        "fosterageOrderNo", "fosterageOrderPetId", "fosterageOrderPlaceId", "fosterageOrderRemark",
        "fosterageOrderStartDate", "fosterageOrderStatus", "fosterageOrderUserId", "fosteragePlaceUserId",
        "fosteragePlaceUserNickName", "fosteragePlaceName", "fosteragePlaceImage", "fosteragePlaceAddress",
        "fosteragePlaceArea", "fosteragePlaceFloor", "fosteragePlaceRoom", "fosteragePlaceScore",
        "fosterageOrderContact", "fosteragePlaceContact", "userAvatar", "userNickname", "growthValue",
        "petList", "updateTime"
    )

    /**
     * One adapter serves all 25 string properties; the trailing name only labels the lookup. A
     * null it returns is not accepted, because fromJson turns it into an error.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(), "createTime"
    )

    /**
     * Boxed Int adapter used only for growthValue; it may return null for a JSON null, which
     * fromJson rejects.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(
        kotlin.Int::class.java,
        emptySet(), "growthValue"
    )

    /**
     * The parameterized List<ServeOrderBean.Pet> type is built with Types so that Moshi can find
     * an adapter for the Pet elements.
     */
    private val listOfPetAdapter: JsonAdapter<kotlin.collections.List<ServeOrderBean.Pet>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                ServeOrderBean.Pet::class.java),
            emptySet(), "petList"
        )

    @Volatile
    private var constructorRef: Constructor<ServeOrderBean>? = null

    /**
     * Capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
     * class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServeOrderBean").append(')')
    }

    /**
     * Reads one JSON object and needs the reader to be positioned at its start. Unknown keys are
     * skipped, and a key seen twice keeps its last value. A JSON null for any known key throws
     * instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): ServeOrderBean {
        var createTime: String? = null
        var fosterageOrderCancelReason: String? = null
        var fosterageOrderEndDate: String? = null
        var fosterageOrderId: String? = null
        var fosterageOrderNo: String? = null
        var fosterageOrderPetId: String? = null
        var fosterageOrderPlaceId: String? = null
        var fosterageOrderRemark: String? = null
        var fosterageOrderStartDate: String? = null
        var fosterageOrderStatus: String? = null
        var fosterageOrderUserId: String? = null
        var fosteragePlaceUserId: String? = null
        var fosteragePlaceUserNickName: String? = null
        var fosteragePlaceName: String? = null
        var fosteragePlaceImage: String? = null
        var fosteragePlaceAddress: String? = null
        var fosteragePlaceArea: String? = null
        var fosteragePlaceFloor: String? = null
        var fosteragePlaceRoom: String? = null
        var fosteragePlaceScore: String? = null
        var fosterageOrderContact: String? = null
        var fosteragePlaceContact: String? = null
        var userAvatar: String? = null
        var userNickname: String? = null
        // Starting at 0 rather than null keeps the boxed value non-null when the key is absent.
        // The reflective path below passes it to a primitive int parameter, where a null argument
        // would make newInstance fail.
        var growthValue: Int? = 0
        var petList: List<ServeOrderBean.Pet>? = null
        var updateTime: String? = null
        // -1 has all 32 bits set, and each recognised key clears its own bit, so a set bit among
        // the low 27 means that property never appeared. The upper five bits are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, even when the value is a
                    // nested object or array, so that the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Each branch follows this pattern: decode with the shared adapter, throw the
                    // exception built by Util.unexpectedNull (naming the property and the reader's
                    // path) if the result is null, then clear the bit matching the branch index.
                    createTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    // Bit 0 belongs to index 0; for example, if createTime is the only key, mask0
                    // ends as 0xFFFFFFFE.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    fosterageOrderCancelReason = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderCancelReason",
                            "fosterageOrderCancelReason", reader)
                    // Index 1 maps to bit value 2, and each later branch doubles the constant.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    fosterageOrderEndDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderEndDate", "fosterageOrderEndDate",
                            reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    fosterageOrderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderId", "fosterageOrderId", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    fosterageOrderNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderNo", "fosterageOrderNo", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    fosterageOrderPetId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderPetId", "fosterageOrderPetId",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    fosterageOrderPlaceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderPlaceId", "fosterageOrderPlaceId",
                            reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    fosterageOrderRemark = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderRemark", "fosterageOrderRemark",
                            reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    fosterageOrderStartDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderStartDate",
                            "fosterageOrderStartDate",
                            reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    fosterageOrderStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderStatus",
                            "fosterageOrderStatus",
                            reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    fosterageOrderUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderUserId",
                            "fosterageOrderUserId",
                            reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    fosteragePlaceUserId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceUserId",
                            "fosteragePlaceUserId",
                            reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    fosteragePlaceUserNickName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceUserNickName",
                            "fosteragePlaceUserNickName",
                            reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    fosteragePlaceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceName", "fosteragePlaceName",
                            reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    fosteragePlaceImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceImage", "fosteragePlaceImage",
                            reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    fosteragePlaceAddress = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceAddress",
                            "fosteragePlaceAddress",
                            reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    fosteragePlaceArea = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceArea", "fosteragePlaceArea",
                            reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    fosteragePlaceFloor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceFloor",
                            "fosteragePlaceFloor", reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    fosteragePlaceRoom = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceRoom", "fosteragePlaceRoom",
                            reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    fosteragePlaceScore = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceScore",
                            "fosteragePlaceScore", reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    fosterageOrderContact = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosterageOrderContact",
                            "fosterageOrderContact",
                            reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    fosteragePlaceContact = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fosteragePlaceContact",
                            "fosteragePlaceContact",
                            reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userAvatar", "userAvatar", reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    userNickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    // The JSON number is read through the Int adapter; a JSON null throws here
                    // even though the local started at 0.
                    growthValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("growthValue", "growthValue", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    // Decoding each Pet is left to the list adapter; an empty JSON array still
                    // counts as present and clears bit 25.
                    petList = listOfPetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("petList", "petList", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    updateTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    // Index 26 is the last, and 0x4000000 is 1 shl 26, the highest bit any branch
                    // clears, which is why the full-mask value keeps bits 27 to 31 set.
                    mask0 = mask0 and 0x4000000.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader past this object before any instance is
        // built.
        reader.endObject()
        // All 27 mask bits cleared: every field was present in the JSON
        if (mask0 == 0xf8000000.toInt()) {
            // These casts cannot fail: a cleared bit means its branch assigned a non-null value,
            // and here all 27 bits are cleared.
            return ServeOrderBean(
                createTime = createTime as String,
                fosterageOrderCancelReason = fosterageOrderCancelReason as String,
                fosterageOrderEndDate = fosterageOrderEndDate as String,
                fosterageOrderId = fosterageOrderId as String,
                fosterageOrderNo = fosterageOrderNo as String,
                fosterageOrderPetId = fosterageOrderPetId as String,
                fosterageOrderPlaceId = fosterageOrderPlaceId as String,
                fosterageOrderRemark = fosterageOrderRemark as String,
                fosterageOrderStartDate = fosterageOrderStartDate as String,
                fosterageOrderStatus = fosterageOrderStatus as String,
                fosterageOrderUserId = fosterageOrderUserId as String,
                fosteragePlaceUserId = fosteragePlaceUserId as String,
                fosteragePlaceUserNickName = fosteragePlaceUserNickName as String,
                fosteragePlaceName = fosteragePlaceName as String,
                fosteragePlaceImage = fosteragePlaceImage as String,
                fosteragePlaceAddress = fosteragePlaceAddress as String,
                fosteragePlaceArea = fosteragePlaceArea as String,
                fosteragePlaceFloor = fosteragePlaceFloor as String,
                fosteragePlaceRoom = fosteragePlaceRoom as String,
                fosteragePlaceScore = fosteragePlaceScore as String,
                fosterageOrderContact = fosterageOrderContact as String,
                fosteragePlaceContact = fosteragePlaceContact as String,
                userAvatar = userAvatar as String,
                userNickname = userNickname as String,
                growthValue = growthValue!!,
                petList = petList as List<ServeOrderBean.Pet>,
                updateTime = updateTime as String
            )
        } else {
            // Some fields were missing: the synthetic defaults constructor fills them in from the mask
            val localConstructor: Constructor<ServeOrderBean> = this.constructorRef
                ?: ServeOrderBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types above, then mask0 and a null marker. A set bit
            // selects the declared default for that parameter, so the null or 0 passed for an
            // absent property serves only as a placeholder. Example: JSON lacking only growthValue
            // leaves mask0 = 0xF9000000, so bit 24 selects growthValue's default.
            return localConstructor.newInstance(
                createTime,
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
                fosteragePlaceUserId,
                fosteragePlaceUserNickName,
                fosteragePlaceName,
                fosteragePlaceImage,
                fosteragePlaceAddress,
                fosteragePlaceArea,
                fosteragePlaceFloor,
                fosteragePlaceRoom,
                fosteragePlaceScore,
                fosterageOrderContact,
                fosteragePlaceContact,
                userAvatar,
                userNickname,
                growthValue,
                petList,
                updateTime,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes value_ as one JSON object; a null value_ throws, because this adapter never emits a
     * JSON null itself.
     */
    override fun toJson(writer: JsonWriter, value_: ServeOrderBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as the options table, and none is left out
        // for being empty or zero. The nested list is delegated to listOfPetAdapter.
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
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
        stringAdapter.toJson(writer, value_.fosterageOrderStatus)
        writer.name("fosterageOrderUserId")
        stringAdapter.toJson(writer, value_.fosterageOrderUserId)
        writer.name("fosteragePlaceUserId")
        stringAdapter.toJson(writer, value_.fosteragePlaceUserId)
        writer.name("fosteragePlaceUserNickName")
        stringAdapter.toJson(writer, value_.fosteragePlaceUserNickName)
        writer.name("fosteragePlaceName")
        stringAdapter.toJson(writer, value_.fosteragePlaceName)
        writer.name("fosteragePlaceImage")
        stringAdapter.toJson(writer, value_.fosteragePlaceImage)
        writer.name("fosteragePlaceAddress")
        stringAdapter.toJson(writer, value_.fosteragePlaceAddress)
        writer.name("fosteragePlaceArea")
        stringAdapter.toJson(writer, value_.fosteragePlaceArea)
        writer.name("fosteragePlaceFloor")
        stringAdapter.toJson(writer, value_.fosteragePlaceFloor)
        writer.name("fosteragePlaceRoom")
        stringAdapter.toJson(writer, value_.fosteragePlaceRoom)
        writer.name("fosteragePlaceScore")
        stringAdapter.toJson(writer, value_.fosteragePlaceScore)
        writer.name("fosterageOrderContact")
        stringAdapter.toJson(writer, value_.fosterageOrderContact)
        writer.name("fosteragePlaceContact")
        stringAdapter.toJson(writer, value_.fosteragePlaceContact)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("growthValue")
        // growthValue is boxed for the Int adapter and written as a JSON number.
        intAdapter.toJson(writer, value_.growthValue)
        writer.name("petList")
        listOfPetAdapter.toJson(writer, value_.petList)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        // Closes the object opened above; beginObject and endObject must stay paired because the
        // writer tracks nesting.
        writer.endObject()
    }
}
