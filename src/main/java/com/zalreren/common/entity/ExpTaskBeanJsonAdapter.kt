/*
 * Converts ExpTaskBean to and from a JSON object with seven fixed keys, using string and int
 * adapters taken from the Moshi instance. When reading, it matches keys by their position in the
 * options list and records in a bit mask which keys appeared. If all seven keys appeared, it calls
 * the bean's regular constructor; otherwise it calls a constructor found by reflection that also
 * takes the mask. That constructor reference is cached across calls. When writing, it emits every
 * key in a fixed order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpTaskBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ExpTaskBean>() {
    /**
     * Cached so the reflective lookup runs only once, and volatile so a reference stored by one
     * thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ExpTaskBean>? = null
    /**
     * selectName returns a key's index in this list, or -1 for any other key, so the when branches
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "growthValueConfigBehaviorNo", "growthValueConfigDescription", "growthValueConfigId",
        "growthValueConfigKind", "growthValueConfigMax", "growthValueConfigScore", "taskStatus"
    )
    /**
     * The three string properties share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "growthValueConfigBehaviorNo")
    /**
     * The four int properties share this adapter, which is built for the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "growthValueConfigId")

    /**
     * Returns fixed text naming the bean; 33 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("ExpTaskBean").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ExpTaskBean {
        reader.beginObject()
        var growthValueConfigBehaviorNo: String? = null
        var growthValueConfigDescription: String? = null
        var growthValueConfigId: Int? = 0
        var growthValueConfigKind: Int? = 0
        var growthValueConfigMax: String? = null
        var growthValueConfigScore: Int? = 0
        var taskStatus: Int? = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) when (reader.selectName(this.options)) {
            -1 -> {
                // Skips both the name and the value of an unknown key, so extra JSON fields are
                // ignored.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                growthValueConfigBehaviorNo = this.stringAdapter.fromJson(reader)
                // An explicit JSON null throws here rather than being treated as a missing key.
                if (growthValueConfigBehaviorNo == null) {
                    throw Util.unexpectedNull(
                        "growthValueConfigBehaviorNo", "growthValueConfigBehaviorNo",
                        reader
                    )
                }
                // -2 is the inverse of 1 and clears bit 0; each later branch clears bit i the same
                // way, for example -65 clears bit 6 for taskStatus.
                mask = mask and -2
            }
            1 -> {
                growthValueConfigDescription = this.stringAdapter.fromJson(reader)
                if (growthValueConfigDescription == null) {
                    throw Util.unexpectedNull(
                        "growthValueConfigDescription", "growthValueConfigDescription",
                        reader
                    )
                }
                mask = mask and -3
            }
            2 -> {
                growthValueConfigId = this.intAdapter.fromJson(reader)
                if (growthValueConfigId == null) {
                    throw Util.unexpectedNull("growthValueConfigId", "growthValueConfigId", reader)
                }
                mask = mask and -5
            }
            3 -> {
                growthValueConfigKind = this.intAdapter.fromJson(reader)
                if (growthValueConfigKind == null) {
                    throw Util.unexpectedNull("growthValueConfigKind", "growthValueConfigKind", reader)
                }
                mask = mask and -9
            }
            4 -> {
                growthValueConfigMax = this.stringAdapter.fromJson(reader)
                if (growthValueConfigMax == null) {
                    throw Util.unexpectedNull("growthValueConfigMax", "growthValueConfigMax", reader)
                }
                mask = mask and -17
            }
            5 -> {
                growthValueConfigScore = this.intAdapter.fromJson(reader)
                if (growthValueConfigScore == null) {
                    throw Util.unexpectedNull("growthValueConfigScore", "growthValueConfigScore", reader)
                }
                mask = mask and -33
            }
            6 -> {
                taskStatus = this.intAdapter.fromJson(reader)
                if (taskStatus == null) throw Util.unexpectedNull("taskStatus", "taskStatus", reader)
                mask = mask and -65
            }
        }
        reader.endObject()
        // -128 has bits 0 to 6 cleared, meaning all seven keys appeared; if only taskStatus is
        // missing, the mask is -64 and the reflective branch runs.
        return if (mask == -128) {
            ExpTaskBean(
                growthValueConfigBehaviorNo!!, growthValueConfigDescription!!,
                growthValueConfigId!!, growthValueConfigKind!!, growthValueConfigMax!!,
                growthValueConfigScore!!, taskStatus!!
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the seven properties in options order, then the int mask,
                // then the marker type.
                localConstructor = ExpTaskBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            // The mask tells this constructor which arguments came from the JSON, and null fills
            // the marker slot.
            localConstructor!!.newInstance(
                growthValueConfigBehaviorNo,
                growthValueConfigDescription,
                growthValueConfigId,
                growthValueConfigKind,
                growthValueConfigMax,
                growthValueConfigScore,
                taskStatus,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExpTaskBean?) {
        // Null throws instead of being written as JSON null.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all seven properties, in the same order as the options list.
        writer.beginObject()
        writer.name("growthValueConfigBehaviorNo")
        this.stringAdapter.toJson(writer, value_.growthValueConfigBehaviorNo)
        writer.name("growthValueConfigDescription")
        this.stringAdapter.toJson(writer, value_.growthValueConfigDescription)
        writer.name("growthValueConfigId")
        this.intAdapter.toJson(writer, value_.growthValueConfigId)
        writer.name("growthValueConfigKind")
        this.intAdapter.toJson(writer, value_.growthValueConfigKind)
        writer.name("growthValueConfigMax")
        this.stringAdapter.toJson(writer, value_.growthValueConfigMax)
        writer.name("growthValueConfigScore")
        this.intAdapter.toJson(writer, value_.growthValueConfigScore)
        writer.name("taskStatus")
        this.intAdapter.toJson(writer, value_.taskStatus)
        writer.endObject()
    }

}
