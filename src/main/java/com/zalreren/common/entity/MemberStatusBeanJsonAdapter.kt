/*
 * Converts JSON objects to and from MemberStatusBean with Moshi, reading endTime as a non-null
 * String and status as a non-null Int. fromJson records in a bitmask which keys were present. If
 * both were present, it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor by reflection, so any absent parameter takes its declared default. toJson always
 * writes both keys.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberStatusBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberStatusBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endTime", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "endTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<MemberStatusBean>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MemberStatusBean").append(')') }

    override fun fromJson(reader: JsonReader): MemberStatusBean {
        var endTime: String? = null
        // The 0 fills the primitive int slot. When the key is absent, its mask bit stays set and
        // the defaults constructor supplies the real default instead.
        var status: Int? = 0
        // A set bit n means parameter n was not read. All bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 cleared, which means both keys were read. For example,
        // JSON with only status gives -1 and 0xfffffffd, which is 0xfffffffd, so the reflective
        // path runs and endTime takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MemberStatusBean(
                endTime = endTime as String,
                status = status as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MemberStatusBean> = this.constructorRef ?: MemberStatusBean::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the parameters, then the mask, then a null
            // marker. endTime can be null here when its key was absent. Its set mask bit makes the
            // constructor use the default instead.
            return localConstructor.newInstance(
                endTime,
                status,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MemberStatusBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
