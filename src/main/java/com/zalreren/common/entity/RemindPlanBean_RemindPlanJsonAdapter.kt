/*
 * Converts RemindPlanBean.RemindPlan objects to and from JSON objects whose eleven keys all hold
 * strings. Reading matches each key against a prebuilt option table, decodes its value with one
 * shared string adapter, and records the keys it has seen in a bit mask. That mask decides how the
 * object is built: either the eleven-argument constructor is called directly, or a constructor
 * that takes the mask and supplies defaults for missing keys is called through reflection. Writing
 * emits every property under the same key names, in the same order as the option table. The only
 * state kept between calls is the cached reflective constructor.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance only to obtain the string adapter used for every property.
 */
class RemindPlanBean_RemindPlanJsonAdapter(moshi: Moshi) : JsonAdapter<RemindPlanBean.RemindPlan>() {
    /**
     * The index in this table is what selectName returns, so each when branch in fromJson and its
     * mask bit must follow this order: index 0 is remindPlanId with bit 0x1, and index 10 is
     * remindPlanTypeId with bit 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "remindPlanId", "remindPlanInAdvance",
        "remindPlanIsDeleted", "remindPlanMedicine", "remindPlanPeriod", "remindPlanPeriodType",
        "remindPlanPetId", "remindPlanPhoto", "remindPlanStatus", "remindPlanTime",
        "remindPlanTypeId"
    )

    /**
     * One adapter serves all eleven properties. The last argument only names a property for
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "remindPlanId")

    /**
     * Filled on the first read that lacks a key. It is volatile so that a stored reference is
     * visible to other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RemindPlanBean.RemindPlan>? = null

    override fun toString(): String {
        // 47 is only the builder's starting capacity. It has no effect on the resulting text.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("RemindPlanBean.RemindPlan").append(')')
        }
    }

    /**
     * Reads one whole object, consuming its braces. It throws on a null value for any known key.
     */
    override fun fromJson(reader: JsonReader): RemindPlanBean.RemindPlan {
        reader.beginObject()
        // Starts with all bits set. A bit that is still set means its key was never seen.
        var mask0 = -1
        var remindPlanId: String? = null
        var remindPlanTypeId: String? = null
        var remindPlanTime: String? = null
        var remindPlanStatus: String? = null
        var remindPlanPhoto: String? = null
        var remindPlanPetId: String? = null
        var remindPlanPeriodType: String? = null
        var remindPlanPeriod: String? = null
        var remindPlanMedicine: String? = null
        var remindPlanIsDeleted: String? = null
        var remindPlanInAdvance: String? = null

        // A key that appears twice is read twice. The later value wins, and clearing its bit again
        // changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of being stored, because no property accepts
                    // null.
                    remindPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remindPlanId", "remindPlanId", reader)
                    mask0 = mask0 and 0X1.inv()
                }
                1 -> {
                    remindPlanInAdvance = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanInAdvance", "remindPlanInAdvance", reader)
                    mask0 = mask0 and 0X2.inv()
                }
                2 -> {
                    remindPlanIsDeleted = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanIsDeleted", "remindPlanIsDeleted", reader)
                    mask0 = mask0 and 0X4.inv()
                }
                3 -> {
                    remindPlanMedicine = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanMedicine", "remindPlanMedicine", reader)
                    mask0 = mask0 and 0X8.inv()
                }
                4 -> {
                    remindPlanPeriod = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPeriod", "remindPlanPeriod", reader)
                    mask0 = mask0 and 0X10.inv()
                }
                5 -> {
                    remindPlanPeriodType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPeriodType", "remindPlanPeriodType", reader)
                    mask0 = mask0 and 0X20.inv()
                }
                6 -> {
                    remindPlanPetId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPetId", "remindPlanPetId", reader)
                    mask0 = mask0 and 0X40.inv()
                }
                7 -> {
                    remindPlanPhoto = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPhoto", "remindPlanPhoto", reader)
                    mask0 = mask0 and 0X80.inv()
                }
                8 -> {
                    remindPlanStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanStatus", "remindPlanStatus", reader)
                    mask0 = mask0 and 0X100.inv()
                }
                9 -> {
                    remindPlanTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanTime", "remindPlanTime", reader)
                    mask0 = mask0 and 0X200.inv()
                }
                10 -> {
                    remindPlanTypeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanTypeId", "remindPlanTypeId", reader)
                    mask0 = mask0 and 0X400.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, which leaves the reader
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext has reported the closing brace, so it consumes exactly that
        // brace.
        reader.endObject()
        // All eleven properties present: use the primary constructor directly
        if (mask0 == -2048) {
            // Eleven cleared bits leave -1 with 0x7FF removed, which is -2048. The casts cannot
            // fail, since each variable was assigned a non-null string.
            return RemindPlanBean.RemindPlan(remindPlanId as String, remindPlanInAdvance as String, remindPlanIsDeleted as String, remindPlanMedicine as String,
                remindPlanPeriod as String, remindPlanPeriodType as String, remindPlanPetId as String, remindPlanPhoto as String, remindPlanStatus as String,
                remindPlanTime as String, remindPlanTypeId as String)
        } else {
            // Some properties missing: the synthetic defaults constructor fills them from the mask
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must be exactly eleven Strings, the primitive int mask and
                // the marker type, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = RemindPlanBean.RemindPlan::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Caching skips reflection on later partial reads. Two threads arriving together
                // may each look the constructor up once.
                this.constructorRef = localConstructor
            }
            // Missing values are passed as null next to the mask, and the trailing null fills the
            // marker parameter. For example, if only remindPlanPhoto is absent, bit 0x80 stays set
            // and mask0 is -1920, so the constructor supplies a default for that property alone.
            return localConstructor!!.newInstance(remindPlanId, remindPlanInAdvance, remindPlanIsDeleted, remindPlanMedicine,
                remindPlanPeriod, remindPlanPeriodType, remindPlanPetId, remindPlanPhoto, remindPlanStatus,
                remindPlanTime, remindPlanTypeId, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RemindPlanBean.RemindPlan?) {
        // Rejects null before any token is written, which leaves the writer untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, so reading this output back through fromJson takes the direct
        // constructor path.
        writer.beginObject()
        writer.name("remindPlanId")
        stringAdapter.toJson(writer, value_.remindPlanId)
        writer.name("remindPlanInAdvance")
        stringAdapter.toJson(writer, value_.remindPlanInAdvance)
        writer.name("remindPlanIsDeleted")
        stringAdapter.toJson(writer, value_.remindPlanIsDeleted)
        writer.name("remindPlanMedicine")
        stringAdapter.toJson(writer, value_.remindPlanMedicine)
        writer.name("remindPlanPeriod")
        stringAdapter.toJson(writer, value_.remindPlanPeriod)
        writer.name("remindPlanPeriodType")
        stringAdapter.toJson(writer, value_.remindPlanPeriodType)
        writer.name("remindPlanPetId")
        stringAdapter.toJson(writer, value_.remindPlanPetId)
        writer.name("remindPlanPhoto")
        stringAdapter.toJson(writer, value_.remindPlanPhoto)
        writer.name("remindPlanStatus")
        stringAdapter.toJson(writer, value_.remindPlanStatus)
        writer.name("remindPlanTime")
        stringAdapter.toJson(writer, value_.remindPlanTime)
        writer.name("remindPlanTypeId")
        stringAdapter.toJson(writer, value_.remindPlanTypeId)
        writer.endObject()
    }
}
