/*
 * Converts RemindTypeBean to and from JSON with Moshi, one field at a time. fromJson matches each
 * key against the options table and reads its value with the shared String or Int adapter. For
 * every key it finds, it clears one bit of a mask. When all seven keys appeared it calls the
 * normal constructor; otherwise it calls the Kotlin default-argument constructor through
 * reflection and caches it, so absent fields get their declared defaults. toJson writes all seven
 * fields in a fixed order.
 */
package com.zalreren.information.pet.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RemindTypeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemindTypeBean>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 6
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastTime", "remindTypeAvatar",
        "remindTypeCategory", "remindTypeId",
        "remindTypeName", "remindTypeRemark",
        "remindTypeTypeId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remindTypeCategory")

    /**
     * Volatile so a constructor found on one thread is seen by others; until then each call looks
     * it up again.
     */
    @Volatile
    private var constructorRef: Constructor<RemindTypeBean>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RemindTypeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): RemindTypeBean {
        var lastTime: String? = null
        var remindTypeAvatar: String? = null
        // Starts at 0 rather than null because the reflective constructor takes a primitive int,
        // which cannot receive null; when the key is absent, the mask makes the constructor ignore
        // this 0.
        var remindTypeCategory: Int? = 0
        var remindTypeId: String? = null
        var remindTypeName: String? = null
        var remindTypeRemark: String? = null
        var remindTypeTypeId: String? = null
        // All bits set means every field is still missing; each branch clears its own bit, 0x01
        // for lastTime up to 0x40 for remindTypeTypeId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON overwrites the earlier value, and clearing its bit again
            // changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to the default, because the
                    // property type is non-null.
                    lastTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastTime", "lastTime", reader
                    )
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    remindTypeAvatar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("remindTypeAvatar",
                        "remindTypeAvatar", reader
                    )
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    remindTypeCategory = intAdapter.fromJson(reader) ?: throw unexpectedNull("remindTypeCategory",
                        "remindTypeCategory", reader
                    )
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    remindTypeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("remindTypeId",
                        "remindTypeId", reader
                    )
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    remindTypeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("remindTypeName",
                        "remindTypeName", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    remindTypeRemark = stringAdapter.fromJson(reader) ?: throw unexpectedNull("remindTypeRemark",
                        "remindTypeRemark", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    remindTypeTypeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("remindTypeTypeId",
                        "remindTypeTypeId", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were present in the JSON
        if (mask0 == 0xffffff80.toInt()) {
            // With every bit from 0x01 to 0x7F cleared, the mask equals 0xffffff80, so every local
            // is non-null and the casts succeed.
            return RemindTypeBean(
                lastTime = lastTime as String,
                remindTypeAvatar = remindTypeAvatar as String,
                remindTypeCategory = remindTypeCategory as Int,
                remindTypeId = remindTypeId as String,
                remindTypeName = remindTypeName as String,
                remindTypeRemark = remindTypeRemark as String,
                remindTypeTypeId = remindTypeTypeId as String,
            )
        }
        // Parameters are the seven property types, then the int mask and the marker that the
        // Kotlin compiler adds for default arguments.
        val localConstructor = constructorRef ?: RemindTypeBean::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Set bits tell the constructor to use defaults: if only lastTime and remindTypeId were
        // read, bits 0x02, 0x04, 0x10, 0x20 and 0x40 stay set, and those five fields get their
        // defaults.
        return localConstructor.newInstance(
            lastTime,
            remindTypeAvatar,
            remindTypeCategory,
            remindTypeId,
            remindTypeName,
            remindTypeRemark,
            remindTypeTypeId,
            mask0,
            null
        )
    }

    /**
     * A null bean is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RemindTypeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it holds its default, so a round trip always produces
        // all seven keys.
        writer.beginObject()
        writer.name("lastTime")
        stringAdapter.toJson(writer, value_.lastTime)
        writer.name("remindTypeAvatar")
        stringAdapter.toJson(writer, value_.remindTypeAvatar)
        writer.name("remindTypeCategory")
        intAdapter.toJson(writer, value_.remindTypeCategory)
        writer.name("remindTypeId")
        stringAdapter.toJson(writer, value_.remindTypeId)
        writer.name("remindTypeName")
        stringAdapter.toJson(writer, value_.remindTypeName)
        writer.name("remindTypeRemark")
        stringAdapter.toJson(writer, value_.remindTypeRemark)
        writer.name("remindTypeTypeId")
        stringAdapter.toJson(writer, value_.remindTypeTypeId)
        writer.endObject()
    }
}
