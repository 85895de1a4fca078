/*
 * Reads and writes RemindNextPlanBean as a flat JSON object using Moshi. fromJson matches each key
 * against a fixed name table and decodes the value with a shared String or Int adapter. It clears
 * one bit of a mask for each field it sees, and the mask then chooses between the plain
 * constructor and a cached reflective one that fills in Kotlin defaults for absent fields. toJson
 * writes all eleven fields in the same order as the name table. The only state kept between calls
 * is the cached constructor.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RemindNextPlanBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemindNextPlanBean>() {

    /**
     * Each name's position in this list is the index selectName returns, so the list must line up
     * with the when branches and the mask bits: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "petNickname",
        "remindPlanId",
        "remindPlanInAdvance",
        "remindPlanMedicine",
        "remindPlanPeriod",
        "remindPlanPeriodEnd",
        "remindPlanPetId",
        "remindPlanPhoto",
        "remindPlanStatus",
        "remindPlanTime",
        "remindTypeName"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "petNickname")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "remindPlanInAdvance")

    /**
     * Caches the defaults-filling constructor, which is looked up on first use. It is volatile so
     * other threads see it once set. If two threads race, both look up the same constructor and
     * one write wins, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<RemindNextPlanBean>? = null

    override fun fromJson(reader: JsonReader): RemindNextPlanBean {
        var petNickname: String? = null
        var remindPlanId: String? = null
        // Int slots start at 0 rather than null because a missing field's value is still passed to
        // the reflective constructor, and null cannot be unboxed into a primitive int parameter.
        var remindPlanInAdvance: Int? = 0
        var remindPlanMedicine: String? = null
        var remindPlanPeriod: Int? = 0
        var remindPlanPeriodEnd: String? = null
        var remindPlanPetId: String? = null
        var remindPlanPhoto: String? = null
        var remindPlanStatus: Int? = 0
        var remindPlanTime: String? = null
        var remindTypeName: String? = null
        // Starts with all 32 bits set. Each field read clears its own bit, so any set bit among
        // the low eleven marks a field absent from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws an error naming the field; only a missing key
                    // falls back to the default. A repeated key just overwrites the earlier value,
                    // and its bit is already clear.
                    petNickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("petNickname", "petNickname", reader)
                    // Clears bit 0, which belongs to the first constructor parameter.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    remindPlanId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanId", "remindPlanId", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    remindPlanInAdvance = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanInAdvance", "remindPlanInAdvance", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    remindPlanMedicine = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanMedicine", "remindPlanMedicine", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    remindPlanPeriod = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPeriod", "remindPlanPeriod", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    remindPlanPeriodEnd = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPeriodEnd", "remindPlanPeriodEnd", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    remindPlanPetId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPetId", "remindPlanPetId", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    remindPlanPhoto = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanPhoto", "remindPlanPhoto", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    remindPlanStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanStatus", "remindPlanStatus", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    remindPlanTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindPlanTime", "remindPlanTime", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    remindTypeName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remindTypeName", "remindTypeName", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xfffff800 means bits 0 through 10 are all clear, so every field was present. The plain
        // constructor can then be called, and none of the casts can fail.
        return if (mask == 0xfffff800.toInt()) {
            RemindNextPlanBean(
                petNickname as String,
                remindPlanId as String,
                remindPlanInAdvance as Int,
                remindPlanMedicine as String,
                remindPlanPeriod as Int,
                remindPlanPeriodEnd as String,
                remindPlanPetId as String,
                remindPlanPhoto as String,
                remindPlanStatus as Int,
                remindPlanTime as String,
                remindTypeName as String
            )
        } else {
            // At least one field was missing. For example, JSON with only petNickname and
            // remindPlanId leaves the mask at 0xfffffffc. Bits 2 to 10 then tell the constructor
            // to use the declared defaults (0 or the empty string) for the other nine parameters.
            val constructorRef = constructorRef
                ?: RemindNextPlanBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The mask goes in as the extra Int parameter and the marker slot gets null. The null
            // values left in missing String fields are ignored because their set bits select the
            // defaults.
            constructorRef.newInstance(
                petNickname,
                remindPlanId,
                remindPlanInAdvance,
                remindPlanMedicine,
                remindPlanPeriod,
                remindPlanPeriodEnd,
                remindPlanPetId,
                remindPlanPhoto,
                remindPlanStatus,
                remindPlanTime,
                remindTypeName,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws at once. Otherwise every field is written on each call, including empty
     * strings and zeros, so the output always holds all eleven keys in table order.
     */
    override fun toJson(writer: JsonWriter, value_: RemindNextPlanBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("petNickname")
        stringAdapter.toJson(writer, value_.petNickname)
        writer.name("remindPlanId")
        stringAdapter.toJson(writer, value_.remindPlanId)
        writer.name("remindPlanInAdvance")
        intAdapter.toJson(writer, value_.remindPlanInAdvance)
        writer.name("remindPlanMedicine")
        stringAdapter.toJson(writer, value_.remindPlanMedicine)
        writer.name("remindPlanPeriod")
        intAdapter.toJson(writer, value_.remindPlanPeriod)
        writer.name("remindPlanPeriodEnd")
        stringAdapter.toJson(writer, value_.remindPlanPeriodEnd)
        writer.name("remindPlanPetId")
        stringAdapter.toJson(writer, value_.remindPlanPetId)
        writer.name("remindPlanPhoto")
        stringAdapter.toJson(writer, value_.remindPlanPhoto)
        writer.name("remindPlanStatus")
        intAdapter.toJson(writer, value_.remindPlanStatus)
        writer.name("remindPlanTime")
        stringAdapter.toJson(writer, value_.remindPlanTime)
        writer.name("remindTypeName")
        stringAdapter.toJson(writer, value_.remindTypeName)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the bean type and does not depend on the adapter's state.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RemindNextPlanBean")
        append(')')
    }
}
