/*
 * Converts PlanCustomBean to and from a JSON object with Moshi. fromJson matches keys through
 * options and reads each value with the shared String adapter. It records which of the eight
 * fields arrived in a bitmask. That mask picks either the plain constructor or a cached reflective
 * one that fills missing fields with their defaults. toJson writes all eight keys in a fixed
 * order.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PlanCustomBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PlanCustomBean>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for backlogPetId
     * through 7 for curDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backlogPetId",
            "backlogId",
            "backlogName",
            "backlogPeriodType",
            "backlogPeriod",
            "backlogStartdate",
            "backlogTime",
            "curDate")

    /**
     * One String adapter serves all eight fields in both directions.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "petId")

    /**
     * Caches the default-argument constructor after its first lookup; two threads racing on the
     * first call may each look it up and store an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<PlanCustomBean>? = null

    /**
     * Capacity 36 is the exact length: 21 characters of prefix, 14 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlanCustomBean").append(')') }

    override fun fromJson(reader: JsonReader): PlanCustomBean {
        var petId: String? = null
        var planId: String? = null
        var planName: String? = null
        var cycleId: String? = null
        var cycleData: String? = null
        var startDate: String? = null
        var planTime: String? = null
        var curDate: String? = null
        // Starts with all 32 bits set, and bit n is cleared when option n is read, so a bit that
        // is still set marks a missing field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped along with their values, so extra
                    // fields don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the empty default,
                    // and a repeated key overwrites the earlier value.
                    petId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId", "backlogPetId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    planId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "backlogId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    planName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planName", "backlogName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cycleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleId", "backlogPeriodType", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cycleData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleData", "backlogPeriod", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "backlogStartdate", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    planTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planTime", "backlogTime", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    curDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("curDate", "curDate", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits are cleared, so every field was read and the !!
        // calls below cannot fail.
        return if (mask0 == 0xffffff00.toInt()) {
            PlanCustomBean(
                    petId!!,
                    planId!!,
                    planName!!,
                    cycleId!!,
                    cycleData!!,
                    startDate!!,
                    planTime!!,
                    curDate!!
            )
        } else {
            // Example: if only backlogId and backlogName are present, bits 1 and 2 are cleared,
            // giving 0xfffffff9. The mask is then passed on so that the constructor uses defaults
            // wherever a bit is still set.
            val localConstructor: Constructor<PlanCustomBean> = this.constructorRef ?:
            PlanCustomBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Missing fields are passed as null next to the mask, and the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(petId,
                    planId,
                    planName,
                    cycleId,
                    cycleData,
                    startDate,
                    planTime,
                    curDate,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlanCustomBean?) {
        // Null values throw here; wrapping the adapter with nullSafe handles them before this
        // point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty strings are written too, so the output always carries all eight keys.
        writer.beginObject()
        writer.name("backlogPetId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("backlogId")
        stringAdapter.toJson(writer, value_.planId)
        writer.name("backlogName")
        stringAdapter.toJson(writer, value_.planName)
        writer.name("backlogPeriodType")
        stringAdapter.toJson(writer, value_.cycleId)
        writer.name("backlogPeriod")
        stringAdapter.toJson(writer, value_.cycleData)
        writer.name("backlogStartdate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("backlogTime")
        stringAdapter.toJson(writer, value_.planTime)
        writer.name("curDate")
        stringAdapter.toJson(writer, value_.curDate)
        writer.endObject()
    }
}
