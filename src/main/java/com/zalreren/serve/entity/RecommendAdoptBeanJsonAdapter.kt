/*
 * Converts RecommendAdoptBean to and from a JSON object of fifteen string fields, using one key
 * list and one string adapter. Reading goes through the object key by key. It stores each value
 * and clears that field's bit in an int mask. At the end the mask picks the constructor: the plain
 * one when every field was seen, or a default-argument constructor found by reflection and cached
 * in a volatile field when some were missing. Writing emits all fifteen keys in the same fixed
 * order, and a null bean is rejected.
 */
package com.zalreren.serve.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * RecommendAdoptBean 的JsonAdapter
 */
class RecommendAdoptBeanJsonAdapter (moshi: Moshi) : JsonAdapter<RecommendAdoptBean>() {

    /**
     * The position of each name in this list is both the index selectName returns and the bit
     * position fromJson clears. Reordering or inserting a name shifts both, so the when branches
     * and their bit constants must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("breedName", "distance",
        "fosterAdoptCityCode", "fosterAdoptPoi", "fosterAdoptStatus", "fosterAuditPaid",
        "fosterAuditResult", "fosterId", "fosterPetBirthday", "fosterPetExternalDewormingStatus",
        "fosterPetGender", "fosterPetImage", "fosterPetInternalDewormingStatus",
        "fosterPetSterilizationStatus", "fosterTitle")
    /**
     * One adapter serves every field, because all fifteen properties are Strings with no qualifier
     * annotations (the empty set).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "breedName")

    /**
     * This is filled lazily on the first read that lacks a field. It is volatile so a lookup done
     * on one thread is seen by others. If two threads race, each simply does the same lookup and
     * stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendAdoptBean>? = null

    override fun fromJson(reader: JsonReader): RecommendAdoptBean {
        // The mask starts with all 32 bits set. Finding the field at option index n clears bit n,
        // so any bit still set in the low 15 marks a field that was absent.
        var mask = -1
        reader.beginObject()
        var breedName: String? = null
        var distance: String? = null
        var fosterAdoptCityCode: String? = null
        var fosterAdoptPoi: String? = null
        var fosterAdoptStatus: String? = null
        var fosterAuditPaid: String? = null
        var fosterAuditResult: String? = null
        var fosterId: String? = null
        var fosterPetBirthday: String? = null
        var fosterPetExternalDewormingStatus: String? = null
        var fosterPetGender: String? = null
        var fosterPetImage: String? = null
        var fosterPetInternalDewormingStatus: String? = null
        var fosterPetSterilizationStatus: String? = null
        var fosterTitle: String? = null
        // Keys may come in any order. A repeated key overwrites the earlier value and clears a bit
        // that is already cleared, so the last value wins.
        while (reader.hasNext()) {
            // Each branch reads the value and rejects a JSON null through Util.unexpectedNull,
            // which reports the property and the reader's path. Otherwise it clears the branch's
            // power-of-two bit; for example, index 4 clears 16.
            when (reader.selectName(options)) {
                0 -> {
                    breedName = stringAdapter.fromJson(reader)
                    if (breedName == null) {
                        throw Util.unexpectedNull("breedName", "breedName", reader)
                    } else mask = mask and 1.inv()
                }
                1 -> {
                    distance = stringAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    } else mask = mask and 2.inv()
                }
                2 -> {
                    fosterAdoptCityCode = stringAdapter.fromJson(reader)
                    if (fosterAdoptCityCode == null) {
                        throw Util.unexpectedNull("fosterAdoptCityCode", "fosterAdoptCityCode", reader)
                    } else mask = mask and 4.inv()
                }
                3 -> {
                    fosterAdoptPoi = stringAdapter.fromJson(reader)
                    if (fosterAdoptPoi == null) {
                        throw Util.unexpectedNull("fosterAdoptPoi", "fosterAdoptPoi", reader)
                    } else mask = mask and 8.inv()
                }
                4 -> {
                    fosterAdoptStatus = stringAdapter.fromJson(reader)
                    if (fosterAdoptStatus == null) {
                        throw Util.unexpectedNull("fosterAdoptStatus", "fosterAdoptStatus", reader)
                    } else mask = mask and 16.inv()
                }
                5 -> {
                    fosterAuditPaid = stringAdapter.fromJson(reader)
                    if (fosterAuditPaid == null) {
                        throw Util.unexpectedNull("fosterAuditPaid", "fosterAuditPaid", reader)
                    } else mask = mask and 32.inv()
                }
                6 -> {
                    fosterAuditResult = stringAdapter.fromJson(reader)
                    if (fosterAuditResult == null) {
                        throw Util.unexpectedNull("fosterAuditResult", "fosterAuditResult", reader)
                    } else mask = mask and 64.inv()
                }
                7 -> {
                    fosterId = stringAdapter.fromJson(reader)
                    if (fosterId == null) {
                        throw Util.unexpectedNull("fosterId", "fosterId", reader)
                    } else mask = mask and 128.inv()
                }
                8 -> {
                    fosterPetBirthday = stringAdapter.fromJson(reader)
                    if (fosterPetBirthday == null) {
                        throw Util.unexpectedNull("fosterPetBirthday", "fosterPetBirthday", reader)
                    } else mask = mask and 256.inv()
                }
                9 -> {
                    fosterPetExternalDewormingStatus = stringAdapter.fromJson(reader)
                    if (fosterPetExternalDewormingStatus == null) {
                        throw Util.unexpectedNull(
                            "fosterPetExternalDewormingStatus",
                            "fosterPetExternalDewormingStatus", reader
                        )
                    } else mask = mask and 512.inv()
                }
                10 -> {
                    fosterPetGender = stringAdapter.fromJson(reader)
                    if (fosterPetGender == null) {
                        throw Util.unexpectedNull("fosterPetGender", "fosterPetGender", reader)
                    } else mask = mask and 1024.inv()
                }
                11 -> {
                    fosterPetImage = stringAdapter.fromJson(reader)
                    if (fosterPetImage == null) {
                        throw Util.unexpectedNull("fosterPetImage", "fosterPetImage", reader)
                    } else mask = mask and 2048.inv()
                }
                12 -> {
                    fosterPetInternalDewormingStatus = stringAdapter.fromJson(reader)
                    if (fosterPetInternalDewormingStatus == null) {
                        throw Util.unexpectedNull(
                            "fosterPetInternalDewormingStatus",
                            "fosterPetInternalDewormingStatus", reader
                        )
                    } else mask = mask and 4096.inv()
                }
                13 -> {
                    fosterPetSterilizationStatus = stringAdapter.fromJson(reader)
                    if (fosterPetSterilizationStatus == null) {
                        throw Util.unexpectedNull(
                            "fosterPetSterilizationStatus", "fosterPetSterilizationStatus",
                            reader
                        )
                    } else mask = mask and 8192.inv()
                }
                14 -> {
                    fosterTitle = stringAdapter.fromJson(reader)
                    if (fosterTitle == null) {
                        throw Util.unexpectedNull("fosterTitle", "fosterTitle", reader)
                    } else mask = mask and 16384.inv()
                }
                -1 -> {
                    // An unknown key (selectName returns -1) is dropped together with its whole
                    // value, nested content included, so extra keys do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with the low 15 bits cleared, which means every field was present and each
        // !! is known to be non-null. If only fosterTitle is missing, bit 14 stays set, the mask
        // is -16384, and the reflective path is taken.
        return if (mask == -32768) {
            RecommendAdoptBean(breedName!!, distance!!, fosterAdoptCityCode!!, fosterAdoptPoi!!,
                fosterAdoptStatus!!, fosterAuditPaid!!, fosterAuditResult!!, fosterId!!,
                fosterPetBirthday!!, fosterPetExternalDewormingStatus!!, fosterPetGender!!,
                fosterPetImage!!, fosterPetInternalDewormingStatus!!,
                fosterPetSterilizationStatus!!, fosterTitle!!)
        } else {
            // This looks up the Kotlin default-argument constructor: the fifteen Strings, then the
            // int mask, then the marker type. That constructor only exists if RecommendAdoptBean
            // declares default values; otherwise getDeclaredConstructor throws.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = RecommendAdoptBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The constructor is cached so later reads with missing fields skip the reflective
                // lookup.
                this.constructorRef = localConstructor
            }
            // Absent fields are passed as null, and their set bits tell the constructor to use the
            // declared defaults instead. The bits above 14 are also set but match no parameter.
            // The final null fills the marker slot.
            localConstructor!!.newInstance(breedName, distance, fosterAdoptCityCode,
                fosterAdoptPoi, fosterAdoptStatus, fosterAuditPaid, fosterAuditResult, fosterId,
                fosterPetBirthday, fosterPetExternalDewormingStatus, fosterPetGender,
                fosterPetImage, fosterPetInternalDewormingStatus, fosterPetSterilizationStatus,
                fosterTitle, mask, null)
        }
    }

    /**
     * A null bean is rejected outright. Callers that need null output must wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendAdoptBean?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written without conditions, in the same order as the options list, so
        // the output always carries all fifteen keys.
        writer.beginObject()
        writer.name("breedName")
        stringAdapter.toJson(writer, value_.breedName)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.name("fosterAdoptCityCode")
        stringAdapter.toJson(writer, value_.fosterAdoptCityCode)
        writer.name("fosterAdoptPoi")
        stringAdapter.toJson(writer, value_.fosterAdoptPoi)
        writer.name("fosterAdoptStatus")
        stringAdapter.toJson(writer, value_.fosterAdoptStatus)
        writer.name("fosterAuditPaid")
        stringAdapter.toJson(writer, value_.fosterAuditPaid)
        writer.name("fosterAuditResult")
        stringAdapter.toJson(writer, value_.fosterAuditResult)
        writer.name("fosterId")
        stringAdapter.toJson(writer, value_.fosterId)
        writer.name("fosterPetBirthday")
        stringAdapter.toJson(writer, value_.fosterPetBirthday)
        writer.name("fosterPetExternalDewormingStatus")
        stringAdapter.toJson(writer, value_.fosterPetExternalDewormingStatus)
        writer.name("fosterPetGender")
        stringAdapter.toJson(writer, value_.fosterPetGender)
        writer.name("fosterPetImage")
        stringAdapter.toJson(writer, value_.fosterPetImage)
        writer.name("fosterPetInternalDewormingStatus")
        stringAdapter.toJson(writer, value_.fosterPetInternalDewormingStatus)
        writer.name("fosterPetSterilizationStatus")
        stringAdapter.toJson(writer, value_.fosterPetSterilizationStatus)
        writer.name("fosterTitle")
        stringAdapter.toJson(writer, value_.fosterTitle)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label for logs and debugging. The builder's 40 is only an
     * initial capacity, not a limit.
     */
    override fun toString(): String {
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("RecommendAdoptBean")
            .append(')')
            .toString()
    }
}
