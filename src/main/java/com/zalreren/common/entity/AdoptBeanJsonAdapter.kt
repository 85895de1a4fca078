/*
 * Converts AdoptBean to and from a JSON object through Moshi. The constructor builds a name table
 * and two delegate adapters once. fromJson matches the object's keys against that table and
 * records each key it sees by clearing one bit of a 32-bit mask. When all twelve keys appeared it
 * calls the full constructor; otherwise it calls a reflective constructor that takes the mask and
 * fills defaults for unset fields. toJson writes all twelve fields back in the table's order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AdoptBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdoptBean>() {

    /**
     * Key order here fixes the indices selectName returns, so the when branches in fromJson depend
     * on it; adding or reordering a key means renumbering those branches and their mask bits.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>

    /**
     * Caches the reflective constructor after the first incomplete object; if two threads race,
     * each may look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdoptBean>? = null

    init {
        options = JsonReader.Options.of(
            "distance", "fosterAdoptCityCode", "fosterAdoptPoi", "fosterAuditResult",
            "fosterAdoptStatus", "fosterAuditPaid", "fosterId", "fosterPetImage",
            "fosterTitle", "breedName", "fosterPetBirthday", "fosterPetGender"
        )
        // One string adapter serves all ten string fields; the last argument is only the property
        // name Moshi reports if the lookup fails.
        stringAdapter = moshi.adapter(
            String::class.java, setOf<Annotation>(),
            "distance"
        )
        // Fetched for the primitive int type and shared by both integer fields.
        intAdapter = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            setOf<Annotation>(), "fosterAdoptStatus"
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdoptBean)"
    }

    override fun fromJson(reader: JsonReader): AdoptBean {
        // Starts with every bit set; bit i stands for the i-th key in options and is cleared once
        // that key is read, so a bit still set later means use the default.
        var mask0 = -1
        var distance: String? = null
        var fosterAdoptCityCode: String? = null
        var fosterAdoptPoi: String? = null
        var fosterAuditResult: String? = null
        // Ints start at 0 only as placeholders; if the key is absent, the mask bit makes the
        // constructor substitute the declared default.
        var fosterAdoptStatus: Int = 0
        var fosterAuditPaid: Int = 0
        var fosterId: String? = null
        var fosterPetImage: String? = null
        var fosterTitle: String? = null
        var breedName: String? = null
        var fosterPetBirthday: String? = null
        var fosterPetGender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with a JsonDataException naming the field
                    // and path rather than falling back to the default; a repeated key simply
                    // overwrites the earlier value.
                    distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distance", "distance", reader
                    )
                    // Clears bit 0; each later branch clears its own bit, e.g. 0xfffffffd clears
                    // bit 1 and 0xfffff7ff clears bit 11.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fosterAdoptCityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterAdoptCityCode", "fosterAdoptCityCode", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fosterAdoptPoi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterAdoptPoi", "fosterAdoptPoi", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    fosterAuditResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterAuditResult", "fosterAuditResult", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val previous = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterAdoptStatus", "fosterAdoptStatus", reader
                    )
                    fosterAdoptStatus = previous
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    val previous = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterAuditPaid", "fosterAuditPaid", reader
                    )
                    fosterAuditPaid = previous
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    fosterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterId", "fosterId", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    fosterPetImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterPetImage", "fosterPetImage", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    fosterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterTitle", "fosterTitle", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    breedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "breedName", "breedName", reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    fosterPetBirthday = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fosterPetBirthday",
                            "fosterPetBirthday",
                            reader
                        )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    fosterPetGender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fosterPetGender", "fosterPetGender", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all twelve keys leaves only bits 12 to 31 set, which is 0xfffff000; then every
        // local is non-null and the primary constructor is called directly without reflection.
        if (mask0 == 0xfffff000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdoptBean(
                distance!!, fosterAdoptCityCode!!,
                fosterAdoptPoi!!, fosterAuditResult!!, fosterAdoptStatus, fosterAuditPaid,
                fosterId!!, fosterPetImage!!, fosterTitle!!, breedName!!,
                fosterPetBirthday!!, fosterPetGender!!
            )
        }
        // Otherwise the constructor with the extra mask int and marker parameter is used; its
        // parameter list must match AdoptBean's properties in order, followed by the mask and the
        // marker.
        val localConstructor = constructorRef ?: AdoptBean::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: if only distance and fosterId arrived, bits 0 and 6 are cleared, giving
        // 0xffffffbe; the other ten arguments, passed as null or 0, are replaced by their defaults
        // of an empty string or 0. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            distance, fosterAdoptCityCode, fosterAdoptPoi, fosterAuditResult,
            fosterAdoptStatus, fosterAuditPaid, fosterId, fosterPetImage, fosterTitle, breedName,
            fosterPetBirthday, fosterPetGender, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdoptBean?) {
        // A null value throws NullPointerException here; callers that need to write null must wrap
        // the adapter with nullSafe().
        val value = Objects.requireNonNull<AdoptBean>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, including defaults, so an empty string or 0 appears in the
        // output rather than being omitted, and key order matches options.
        writer.beginObject()
        writer.name("distance")
        stringAdapter.toJson(writer, value.distance)
        writer.name("fosterAdoptCityCode")
        stringAdapter.toJson(writer, value.fosterAdoptCityCode)
        writer.name("fosterAdoptPoi")
        stringAdapter.toJson(writer, value.fosterAdoptPoi)
        writer.name("fosterAuditResult")
        stringAdapter.toJson(writer, value.fosterAuditResult)
        writer.name("fosterAdoptStatus")
        intAdapter.toJson(writer, value.fosterAdoptStatus)
        writer.name("fosterAuditPaid")
        intAdapter.toJson(writer, value.fosterAuditPaid)
        writer.name("fosterId")
        stringAdapter.toJson(writer, value.fosterId)
        writer.name("fosterPetImage")
        stringAdapter.toJson(writer, value.fosterPetImage)
        writer.name("fosterTitle")
        stringAdapter.toJson(writer, value.fosterTitle)
        writer.name("breedName")
        stringAdapter.toJson(writer, value.breedName)
        writer.name("fosterPetBirthday")
        stringAdapter.toJson(writer, value.fosterPetBirthday)
        writer.name("fosterPetGender")
        stringAdapter.toJson(writer, value.fosterPetGender)
        writer.endObject()
    }
}
