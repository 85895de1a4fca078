/*
 * Reads and writes PetRecordHistoryBean as a JSON object with Moshi. fromJson matches each
 * property name against a fixed options table and decodes its value with a shared String or Int
 * adapter. It clears one bit of a mask for each property it finds. When every property was found
 * it calls the constructor directly; otherwise a cached reflective constructor takes the mask and
 * fills in defaults for the missing arguments. toJson writes the same eleven properties in the
 * same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PetRecordHistoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PetRecordHistoryBean>() {
    /**
     * Index order here is what ties names to the when branches in fromJson: selectName returns the
     * position of the matched name, so inserting or reordering entries means renumbering the
     * branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remindPlanId", "remindPlanInAdvance",
            "remindPlanIsDeleted", "remindPlanMedicine", "remindPlanPeriod", "remindPlanPetId",
            "remindPlanPhoto", "remindPlanStatus", "remindPlanTime", "remindPlanTypeId", "difference")

    /**
     * One String adapter serves all nine String properties, both for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "remindPlanId")

    /**
     * One primitive Int adapter serves remindPlanStatus and difference.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "remindPlanStatus")

    @Volatile
    private var constructorRef: Constructor<PetRecordHistoryBean>? = null

    override fun fromJson(reader: JsonReader): PetRecordHistoryBean {
        // Bit i stands for option index i and starts set, since -1 is all ones; reading a property
        // clears its bit, so bits that stay set mark arguments the constructor must default.
        var __mask = -1
        reader.beginObject()
        var remindPlanId: String? = null
        var remindPlanInAdvance: String? = null
        var remindPlanIsDeleted: String? = null
        var remindPlanMedicine: String? = null
        var remindPlanPeriod: String? = null
        var remindPlanPetId: String? = null
        var remindPlanPhoto: String? = null
        // The Int properties start at 0 rather than null because the reflective call hands them to
        // primitive int parameters; the set mask bit still makes the constructor use its own
        // default.
        var remindPlanStatus: Int? = 0
        var remindPlanTime: String? = null
        var remindPlanTypeId: String? = null
        var difference: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names (selectName returns -1) are skipped along with their value, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present property throws instead of falling back to the
                    // default; a repeated name overwrites the earlier value.
                    remindPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanId", "remindPlanId", reader)
                    __mask = __mask and 1.inv()
                }
                1 -> {
                    remindPlanInAdvance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanInAdvance", "remindPlanInAdvance", reader)
                    __mask = __mask and 2.inv()
                }
                2 -> {
                    remindPlanIsDeleted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanIsDeleted", "remindPlanIsDeleted", reader)
                    __mask = __mask and 4.inv()
                }
                3 -> {
                    remindPlanMedicine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanMedicine", "remindPlanMedicine", reader)
                    __mask = __mask and 8.inv()
                }
                4 -> {
                    remindPlanPeriod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanPeriod", "remindPlanPeriod", reader)
                    __mask = __mask and 0x10.inv()
                }
                5 -> {
                    remindPlanPetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanPetId", "remindPlanPetId", reader)
                    __mask = __mask and 0x20.inv()
                }
                6 -> {
                    remindPlanPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanPhoto", "remindPlanPhoto", reader)
                    __mask = __mask and 0x40.inv()
                }
                7 -> {
                    remindPlanStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanStatus", "remindPlanStatus", reader)
                    __mask = __mask and 0x80.inv()
                }
                8 -> {
                    remindPlanTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanTime", "remindPlanTime", reader)
                    // 0xFFFFFEFF equals 0x100.inv(), which clears bit 8; the next branch clears
                    // bit 9 the same way with 0x200.inv().
                    __mask = __mask and 0xFFFFFeff.toInt()
                }
                9 -> {
                    remindPlanTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanTypeId", "remindPlanTypeId", reader)
                    __mask = __mask and 0xFFFFFdff.toInt()
                }
                10 -> {
                    difference = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("difference", "difference", reader)
                    __mask = __mask and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven JSON properties were read: only the trailing non-JSON parameter is left to its default.
        if (__mask == 0xFFFFF800.toInt()) {
            // The casts hold because a cleared bit means its variable was assigned a non-null
            // value.
            return PetRecordHistoryBean(
                remindPlanId = remindPlanId as String,
                remindPlanInAdvance = remindPlanInAdvance as String,
                remindPlanIsDeleted = remindPlanIsDeleted as String,
                remindPlanMedicine = remindPlanMedicine as String,
                remindPlanPeriod = remindPlanPeriod as String,
                remindPlanPetId = remindPlanPetId as String,
                remindPlanPhoto = remindPlanPhoto as String,
                remindPlanStatus = remindPlanStatus as Int,
                remindPlanTime = remindPlanTime as String,
                remindPlanTypeId = remindPlanTypeId as String,
                difference = difference as Int
                )
        } else {
            // The parameter list matches the defaults constructor: the eleven properties, the
            // trailing non-JSON String, an int mask and the marker. Example: when only difference
            // is absent, bit 10 stays set, so __mask is 0xFFFFFC00 and this path runs.
            val constructorRef = this.constructorRef ?:
            PetRecordHistoryBean::class.java.getDeclaredConstructor(
                *arrayOf(String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                        this.constructorRef = it
                    }
            // Passes null for the trailing String and for the marker; bit 11 was never cleared, so
            // the constructor substitutes that String's default, as it does for every other set
            // bit.
            return constructorRef.newInstance(remindPlanId,remindPlanInAdvance, remindPlanIsDeleted, remindPlanMedicine,
                    remindPlanPeriod, remindPlanPetId, remindPlanPhoto, remindPlanStatus,remindPlanTime, remindPlanTypeId, difference, null, __mask, null)
        }
    }

    /**
     * Writes the eleven properties in options order and never the trailing constructor parameter;
     * a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PetRecordHistoryBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remindPlanId")
        stringAdapter.toJson(writer, value.remindPlanId)
        writer.name("remindPlanInAdvance")
        stringAdapter.toJson(writer, value.remindPlanInAdvance)
        writer.name("remindPlanIsDeleted")
        stringAdapter.toJson(writer, value.remindPlanIsDeleted)
        writer.name("remindPlanMedicine")
        stringAdapter.toJson(writer, value.remindPlanMedicine)
        writer.name("remindPlanPeriod")
        stringAdapter.toJson(writer, value.remindPlanPeriod)
        writer.name("remindPlanPetId")
        stringAdapter.toJson(writer, value.remindPlanPetId)
        writer.name("remindPlanPhoto")
        stringAdapter.toJson(writer, value.remindPlanPhoto)
        writer.name("remindPlanStatus")
        intAdapter.toJson(writer, value.remindPlanStatus)
        writer.name("remindPlanTime")
        stringAdapter.toJson(writer, value.remindPlanTime)
        writer.name("remindPlanTypeId")
        stringAdapter.toJson(writer, value.remindPlanTypeId)
        writer.name("difference")
        intAdapter.toJson(writer, value.difference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PetRecordHistoryBean)"
}
