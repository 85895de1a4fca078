/*
 * Converts PetBean to and from JSON objects through Moshi, with one JSON name per property.
 * Reading walks the object once and turns each name into an index through a prebuilt options
 * table. It decodes the value with one of three shared adapters and clears a bit in a mask to
 * record that the name was seen. If the mask shows that every name arrived, the primary
 * constructor is called. Otherwise a defaults constructor, found by reflection and cached in a
 * volatile field, receives the mask so that absent properties take PetBean's own defaults. Writing
 * emits every property in a fixed order, and a null JSON value for any known name is rejected when
 * reading.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here to build the three value adapters, so it is not kept as a
 * field.
 */
class PetBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetBean>() {
    /**
     * The position of each name in this table is the case number that selectName returns in
     * fromJson, so adding, removing or reordering a name means renumbering the matching branch and
     * its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "createTime", "updateTime",
            "petAdoptionNumber", "petAvatar", "petBirthday", "petDiffDate", "petGender",
            "petHomeTime", "petId", "breedKindId", "kindType", "breedId", "breedName",
            "petNickname", "petRemark", "petSterilizationStatus", "petUserId", "petWeight",
            "userNickname", "userAvatar", "petProfileImage", "isBindingCard", "petProfile",
            "likeValue", "cycleId", "cycleName", "optionStatus")

    /**
     * One Int adapter serves type, isBindingCard, cycleId and optionStatus; the "type" argument
     * only labels the adapter and does not restrict which property uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "type")

    /**
     * Shared by every String property, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "createTime")

    /**
     * Shared by petDiffDate and likeValue.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "petDiffDate")

    @Volatile
    private var constructorRef: Constructor<PetBean>? = null

    /**
     * Gives a readable label when the adapter shows up in Moshi error messages or logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PetBean)"

    /**
     * Returns a new PetBean or throws: a JSON null for any known name fails through
     * Util.unexpectedNull, and a malformed or non-object input fails in the reader calls.
     */
    override fun fromJson(reader: JsonReader): com.zalreren.common.entity.PetBean {
        // These starting values are only placeholders; when a name is absent its mask bit stays
        // set and the value passed here is not the one the object ends up with.
        var type: Int? = 0
        // String locals start as null, so the direct-constructor path must only run when every one
        // of them was assigned.
        var createTime: String? = null
        var updateTime: String? = null
        var petAdoptionNumber: String? = null
        var petAvatar: String? = null
        var petBirthday: String? = null
        var petDiffDate: Long? = 0L
        var petGender: String? = null
        var petHomeTime: String? = null
        var petId: String? = null
        var breedKindId: String? = null
        var kindType: String? = null
        var breedId: String? = null
        var breedName: String? = null
        var petNickname: String? = null
        var petRemark: String? = null
        var petSterilizationStatus: String? = null
        var petUserId: String? = null
        var petWeight: String? = null
        var userNickname: String? = null
        var userAvatar: String? = null
        var petProfileImage: String? = null
        var isBindingCard: Int? = 0
        var petProfile: String? = null
        var likeValue: Long? = 0L
        var cycleId: Int? = 0
        var cycleName: String? = null
        var optionStatus: Int? = 0
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        // Requires the next token to be an object start; the loop below consumes names until the
        // matching end.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated name simply overwrites the earlier value, and its bit, already
                    // cleared, stays cleared.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    // Each branch clears its own bit, for example index 0 clears bit 0 and turns
                    // -1 (0xFFFFFFFF) into 0xFFFFFFFE.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                            "createTime", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                            "updateTime", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    petAdoptionNumber = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petAdoptionNumber", "petAdoptionNumber", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    petAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petAvatar",
                            "petAvatar", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    petBirthday = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petBirthday", "petBirthday", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    // Decoded as a Long, so a JSON number outside the Long range or a fractional
                    // value fails here instead of being truncated.
                    petDiffDate = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petDiffDate", "petDiffDate", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    petGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petGender",
                            "petGender", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    petHomeTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petHomeTime", "petHomeTime", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    petId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId", "petId",
                            reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    breedKindId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("breedKindId", "breedKindId", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    kindType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindType",
                            "kindType", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    breedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedId",
                            "breedId", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    breedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breedName",
                            "breedName", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    petNickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petNickname",
                            "petNickname", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    petRemark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petRemark",
                            "petRemark", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    petSterilizationStatus = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petSterilizationStatus", "petSterilizationStatus", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    petUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petUserId",
                            "petUserId", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    petWeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petWeight",
                            "petWeight", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    userNickname = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userNickname", "userNickname", reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
                            "userAvatar", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    petProfileImage = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petProfileImage", "petProfileImage", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    isBindingCard = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isBindingCard", "isBindingCard", reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    petProfile = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("petProfile", "petProfile", reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    likeValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeValue",
                            "likeValue", reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    // The JSON name cycleId is read into the cycleId local, which later fills
                    // PetBean's cycleType parameter; the error message names cycleType for the
                    // property and cycleId for the JSON key.
                    cycleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleType", "cycleId",
                            reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    cycleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleName",
                            "cycleName", reader)
                    mask0 = mask0 and 0x04000000.inv()
                }

                27 -> {
                    optionStatus = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("optionStatus", "optionStatus", reader)
                    // This branch clears bit 29 (0x20000000); the comparison after the loop
                    // assumes that bit, so changing one requires changing the other.
                    mask0 = mask0 and 0x20000000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, because skipping only the name
                    // would leave the value to be read as the next name.
                    reader.skipValue()
                }
            }
        }
        // Throws if the object is not properly closed, so a truncated input never produces a
        // PetBean.
        reader.endObject()
        // Reading all 28 names clears bits 0 to 26 and bit 29, which turns 0xFFFFFFFF into
        // 0xD8000000; any missing name leaves its bit set, the values no longer match, and control
        // falls through to the defaults constructor.
        if (mask0 == 0xd8000000.toInt()) {
            // Every serialized property was present, so the primary constructor can be used directly.
            return PetBean(
                    type = type as Int,
                    createTime = createTime as String,
                    updateTime = updateTime as String,
                    petAdoptionNumber = petAdoptionNumber as String,
                    petAvatar = petAvatar as String,
                    petBirthday = petBirthday as String,
                    petDiffDate = petDiffDate as Long,
                    petGender = petGender as String,
                    petHomeTime = petHomeTime as String,
                    petId = petId as String,
                    breedKindId = breedKindId as String,
                    kindType = kindType as String,
                    breedId = breedId as String,
                    breedName = breedName as String,
                    petNickname = petNickname as String,
                    petRemark = petRemark as String,
                    petSterilizationStatus = petSterilizationStatus as String,
                    petUserId = petUserId as String,
                    petWeight = petWeight as String,
                    userNickname = userNickname as String,
                    userAvatar = userAvatar as String,
                    petProfileImage = petProfileImage as String,
                    isBindingCard = isBindingCard as Int,
                    petProfile = petProfile as String,
                    likeValue = likeValue as Long,
                    cycleType = cycleId as Int,
                    cycleName = cycleName as String,
                    optionStatus = optionStatus as Int
            )
        }
        // Some properties are missing; go through the synthetic defaults constructor.
        val localConstructor: Constructor<PetBean> = this.constructorRef
                ?: PetBean::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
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
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments must follow the parameter order of the lookup above: 31 values, then the mask,
        // then null in the marker slot. The two Boolean positions receive false because no JSON
        // name feeds them.
        return localConstructor.newInstance(
                type,
                createTime,
                updateTime,
                petAdoptionNumber,
                petAvatar,
                petBirthday,
                petDiffDate,
                petGender,
                petHomeTime,
                petId,
                breedKindId,
                kindType,
                breedId,
                breedName,
                petNickname,
                petRemark,
                petSterilizationStatus,
                petUserId,
                petWeight,
                userNickname,
                userAvatar,
                petProfileImage,
                isBindingCard,
                petProfile,
                likeValue,
                cycleId,
                cycleName,
                false,
                false,
                optionStatus,
                mask0,
                null
        )
    }

    /**
     * Writes all 28 names on every call, including properties that still hold their defaults, so
     * the output of toJson read back by fromJson always takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: com.zalreren.common.entity.PetBean?) {
        if (value_ == null) {
            // A null PetBean is rejected outright; a caller that needs null written as JSON null
            // must use the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names below are written in the same order as the options table, although fromJson
        // accepts them in any order.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("petAdoptionNumber")
        stringAdapter.toJson(writer, value_.petAdoptionNumber)
        writer.name("petAvatar")
        stringAdapter.toJson(writer, value_.petAvatar)
        writer.name("petBirthday")
        stringAdapter.toJson(writer, value_.petBirthday)
        writer.name("petDiffDate")
        longAdapter.toJson(writer, value_.petDiffDate)
        writer.name("petGender")
        stringAdapter.toJson(writer, value_.petGender)
        writer.name("petHomeTime")
        stringAdapter.toJson(writer, value_.petHomeTime)
        writer.name("petId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("breedKindId")
        stringAdapter.toJson(writer, value_.breedKindId)
        writer.name("kindType")
        stringAdapter.toJson(writer, value_.kindType)
        writer.name("breedId")
        stringAdapter.toJson(writer, value_.breedId)
        writer.name("breedName")
        stringAdapter.toJson(writer, value_.breedName)
        writer.name("petNickname")
        stringAdapter.toJson(writer, value_.petNickname)
        writer.name("petRemark")
        stringAdapter.toJson(writer, value_.petRemark)
        writer.name("petSterilizationStatus")
        stringAdapter.toJson(writer, value_.petSterilizationStatus)
        writer.name("petUserId")
        stringAdapter.toJson(writer, value_.petUserId)
        writer.name("petWeight")
        stringAdapter.toJson(writer, value_.petWeight)
        writer.name("userNickname")
        stringAdapter.toJson(writer, value_.userNickname)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("petProfileImage")
        stringAdapter.toJson(writer, value_.petProfileImage)
        writer.name("isBindingCard")
        intAdapter.toJson(writer, value_.isBindingCard)
        writer.name("petProfile")
        stringAdapter.toJson(writer, value_.petProfile)
        writer.name("likeValue")
        longAdapter.toJson(writer, value_.likeValue)
        writer.name("cycleId")
        // The cycleType property goes out under the name cycleId, mirroring index 25 in fromJson,
        // so the two sides must be renamed together.
        intAdapter.toJson(writer, value_.cycleType)
        writer.name("cycleName")
        stringAdapter.toJson(writer, value_.cycleName)
        writer.name("optionStatus")
        intAdapter.toJson(writer, value_.optionStatus)
        // Closes the object opened at the start; any exception thrown by an inner adapter leaves
        // the writer with an unclosed object.
        writer.endObject()
    }
}
