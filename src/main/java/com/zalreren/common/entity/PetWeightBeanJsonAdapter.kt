/*
 * Converts PetWeightBean to and from a JSON object with seven fixed keys. It uses one String
 * adapter for six of the keys and a Float adapter for the weight. fromJson accepts the keys in any
 * order through selectName and records in a bit mask which ones arrived. It then builds the bean
 * with the primary constructor or, when any key is missing, with a reflected defaults constructor
 * cached in constructorRef. toJson writes all seven keys back in a fixed order, and a JSON null
 * for a present key throws instead of falling back to a default.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PetWeightBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PetWeightBean>() {
    /**
     * selectName returns the position in this list, so the when branches 0..6, and the bit each
     * one clears, must stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weightRecordDate",
        "weightRecordId", "weightRecordImage", "weightRecordPetId", "weightRecordRemark",
        "weightRecordValue", "year")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "weight")

    /**
     * The constructor is looked up once and shared across threads; Volatile makes the stored
     * reference visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PetWeightBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "PetWeightBean" + ")"

    /**
     * For example, JSON holding only weightRecordDate and weightRecordValue clears bits 1 and
     * 0x20, leaving mask0 at -34, so the reflective path runs and defaults fill the other five
     * properties.
     */
    override fun fromJson(reader: JsonReader): PetWeightBean {
        var date: String? = null
        var recordId: String? = null
        var images: String? = null
        var petId: String? = null
        var remark: String? = null
        // weight starts at 0f rather than null so that newInstance can unbox it into the primitive
        // float parameter when the key is absent; the set mask bit then makes the class default
        // apply.
        var weight: Float? = 0f
        var year: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "weightRecordDate",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    recordId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId",
                            "weightRecordId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    images =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                            "weightRecordImage", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    petId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId",
                            "weightRecordPetId", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    remark =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark",
                            "weightRecordRemark", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    weight =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                            "weightRecordValue", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    year =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties present: use the primary constructor directly
        if (mask0 == -128) {
            return PetWeightBean(
                date = date as String,
                recordId = recordId as String,
                images = images as String,
                petId = petId as String,
                remark = remark as String,
                weight = weight!!,
                year = year as String
            )
        }
        // Otherwise the synthetic constructor fills in the defaults for the missing properties
        val localConstructor: Constructor<PetWeightBean> = this.constructorRef
            ?: PetWeightBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Float::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults, and null fills
        // the marker slot.
        return localConstructor.newInstance(date, recordId, images, petId, remark, weight, year, mask0, null)
    }

    /**
     * The parameter is nullable because JsonAdapter declares it so, but null is rejected here;
     * callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PetWeightBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weightRecordDate")
        stringAdapter.toJson(writer, value_.date)
        writer.name("weightRecordId")
        stringAdapter.toJson(writer, value_.recordId)
        writer.name("weightRecordImage")
        stringAdapter.toJson(writer, value_.images)
        writer.name("weightRecordPetId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("weightRecordRemark")
        stringAdapter.toJson(writer, value_.remark)
        writer.name("weightRecordValue")
        floatAdapter.toJson(writer, value_.weight)
        writer.name("year")
        stringAdapter.toJson(writer, value_.year)
        writer.endObject()
    }
}
