/*
 * Converts between JSON objects and ExperienceDetailBean with Moshi, reading and writing its eight
 * string fields. fromJson matches each key against options, parses the value with the shared
 * stringAdapter and clears the bit in mask whose position equals the key's index, so mask records
 * which fields the JSON supplied. When every field was present it calls the bean's constructor
 * directly. Otherwise it passes mask to Kotlin's default-arguments constructor, which it looks up
 * once by reflection and keeps in constructorRef. toJson writes all eight fields back under the
 * same names.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExperienceDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExperienceDetailBean>() {

    /**
     * Holds the reflective constructor after its first lookup. It is volatile so a value stored by
     * one thread is visible to others, and concurrent first calls at worst look it up twice and
     * each store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ExperienceDetailBean>? = null

    /**
     * The index of each name here is both the value selectName returns and the bit position
     * cleared in mask. Reordering or inserting names therefore shifts both the when branches and
     * the mask constants.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "createTime",
            "growthValueRecordConfigId",
            "growthValueRecordId",
            "growthValueRecordUserId",
            "growthValueRecordValue",
            "growthValueSource",
            "updateTime",
            "userName"
        )

    /**
     * A single adapter serves all eight fields, since each one is read and written as a String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createTime")

    /**
     * The capacity 42 is exactly the length of the produced text,
     * GeneratedJsonAdapter(ExperienceDetailBean).
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("ExperienceDetailBean").append(')')
        }

    override fun fromJson(reader: JsonReader): ExperienceDetailBean {
        reader.beginObject()

        var createTime: String? = null
        var growthValueRecordConfigId: String? = null
        var growthValueRecordId: String? = null
        var growthValueRecordUserId: String? = null
        var growthValueRecordValue: String? = null
        var growthValueSource: String? = null
        var updateTime: String? = null
        var userName: String? = null
        // Starts with all 32 bits set. Bits 0 to 7 stand for the eight fields in options order and
        // are cleared as each field is read.
        var mask: Int = -1
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options, so unknown keys and their
            // values are skipped rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a field throws instead of falling back to a default. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    createTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createTime", "createTime", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    growthValueRecordConfigId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValueRecordConfigId", "growthValueRecordConfigId",
                                reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    growthValueRecordId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValueRecordId", "growthValueRecordId", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    growthValueRecordUserId = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValueRecordUserId", "growthValueRecordUserId",
                                reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    growthValueRecordValue = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValueRecordValue", "growthValueRecordValue",
                                reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    growthValueSource = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("growthValueSource", "growthValueSource", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    updateTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    userName = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userName", "userName", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // This equality holds only when all eight low bits are cleared, meaning every field
        // appeared. For example, JSON with only createTime and userName leaves mask at 0xffffff7e,
        // so the reflective branch runs.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ExperienceDetailBean(
                createTime = createTime!!,
                growthValueRecordConfigId = growthValueRecordConfigId!!,
                growthValueRecordId = growthValueRecordId!!,
                growthValueRecordUserId = growthValueRecordUserId!!,
                growthValueRecordValue = growthValueRecordValue!!,
                growthValueSource = growthValueSource!!,
                updateTime = updateTime!!,
                userName = userName!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ExperienceDetailBean> =
                this.constructorRef ?:
                        ExperienceDetailBean::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Fields that were not read are still null here. Their bits, still set in mask, tell
            // the constructor to use the declared defaults for those parameters, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                createTime,
                growthValueRecordConfigId,
                growthValueRecordId,
                growthValueRecordUserId,
                growthValueRecordValue,
                growthValueSource,
                updateTime,
                userName,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every non-null bean produces all eight keys, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: ExperienceDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("createTime")
        this.stringAdapter.toJson(writer, value_.createTime)
        writer.name("growthValueRecordConfigId")
        this.stringAdapter.toJson(writer, value_.growthValueRecordConfigId)
        writer.name("growthValueRecordId")
        this.stringAdapter.toJson(writer, value_.growthValueRecordId)
        writer.name("growthValueRecordUserId")
        this.stringAdapter.toJson(writer, value_.growthValueRecordUserId)
        writer.name("growthValueRecordValue")
        this.stringAdapter.toJson(writer, value_.growthValueRecordValue)
        writer.name("growthValueSource")
        this.stringAdapter.toJson(writer, value_.growthValueSource)
        writer.name("updateTime")
        this.stringAdapter.toJson(writer, value_.updateTime)
        writer.name("userName")
        this.stringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
