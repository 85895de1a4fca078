/*
 * Converts MedicalRecordBean to and from a JSON object of nine string fields, each stored under an
 * electronicMedicalRecord… key. fromJson reads the keys in any order into local variables and
 * tracks which ones appeared in an int bitmask. It then either calls the constructor directly or
 * calls the reflective defaults constructor, which is looked up once and cached in constructorRef.
 * toJson writes all nine keys in a fixed order, using the same shared String adapter.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MedicalRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalRecordBean>() {
    /**
     * The position of each key in this list is the index that selectName returns, so the when
     * branches in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("electronicMedicalRecordId", "electronicMedicalRecordPetId", "electronicMedicalRecordTime", "electronicMedicalRecordDrug", "electronicMedicalRecordHospital", "electronicMedicalRecordIndex", "electronicMedicalRecordResult", "electronicMedicalRecordSymptom", "electronicMedicalRecordImage")
    /**
     * One String adapter serves all nine fields; the last argument is only the name used in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recordId")

    @Volatile
    private var constructorRef: Constructor<MedicalRecordBean>? = null

    /**
     * The capacity of 39 is the exact length of "GeneratedJsonAdapter(MedicalRecordBean)": 21 + 17
     * + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MedicalRecordBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MedicalRecordBean {
        var recordId: String? = null
        var petId: String? = null
        var recordTime: String? = null
        var medicine: String? = null
        var hospital: String? = null
        var target: String? = null
        var result: String? = null
        var disease: String? = null
        var images: String? = null
        // All bits start set; each field read clears its own bit (bit 0 for the record id up to
        // bit 8 for images), so a set bit means "use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values; a duplicate key overwrites
            // the earlier value and clears a bit that is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recordId = stringAdapter.fromJson(reader)
                    if (recordId == null) {
                        // An explicit JSON null is rejected, and the error names both the property
                        // and the JSON key; an absent key is allowed and leaves its bit set.
                        throw Util.unexpectedNull("recordId", "electronicMedicalRecordId", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    petId = stringAdapter.fromJson(reader)
                    if (petId == null) {
                        throw Util.unexpectedNull("petId", "electronicMedicalRecordPetId", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    recordTime = stringAdapter.fromJson(reader)
                    if (recordTime == null) {
                        throw Util.unexpectedNull("recordTime", "electronicMedicalRecordTime", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    medicine = stringAdapter.fromJson(reader)
                    if (medicine == null) {
                        throw Util.unexpectedNull("medicine", "electronicMedicalRecordDrug", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    hospital = stringAdapter.fromJson(reader)
                    if (hospital == null) {
                        throw Util.unexpectedNull("hospital", "electronicMedicalRecordHospital", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    target = stringAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull("target", "electronicMedicalRecordIndex", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "electronicMedicalRecordResult", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    disease = stringAdapter.fromJson(reader)
                    if (disease == null) {
                        throw Util.unexpectedNull("disease", "electronicMedicalRecordSymptom", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    images = stringAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "electronicMedicalRecordImage", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // This test passes only when bits 0–8 are all clear. For example, if only the id and time
        // keys appear, mask is 0xfffffffa and the reflective path is taken.
        if (mask == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MedicalRecordBean(recordId as String, petId as String, recordTime as String,
                medicine as String, hospital as String, target as String, result as String,
                disease as String, images as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MedicalRecordBean> = this.constructorRef ?:
            MedicalRecordBean::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing fields are passed as null with their bits still set in mask, so the
            // synthetic constructor puts defaults in their place; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(recordId, petId, recordTime, medicine, hospital,
                target, result, disease, images, mask, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: MedicalRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each property is written under its JSON key, which is often unlike the property name,
        // such as medicine under electronicMedicalRecordDrug.
        writer.name("electronicMedicalRecordId")
        stringAdapter.toJson(writer, value_.recordId)
        writer.name("electronicMedicalRecordPetId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("electronicMedicalRecordTime")
        stringAdapter.toJson(writer, value_.recordTime)
        writer.name("electronicMedicalRecordDrug")
        stringAdapter.toJson(writer, value_.medicine)
        writer.name("electronicMedicalRecordHospital")
        stringAdapter.toJson(writer, value_.hospital)
        writer.name("electronicMedicalRecordIndex")
        stringAdapter.toJson(writer, value_.target)
        writer.name("electronicMedicalRecordResult")
        stringAdapter.toJson(writer, value_.result)
        writer.name("electronicMedicalRecordSymptom")
        stringAdapter.toJson(writer, value_.disease)
        writer.name("electronicMedicalRecordImage")
        stringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
