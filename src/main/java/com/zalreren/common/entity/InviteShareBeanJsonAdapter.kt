/*
 * Converts InviteShareBean to and from a JSON object. fromJson reads the values of matched names
 * with one long adapter, notes present fields in a bitmask, and uses a cached reflected
 * default-argument constructor when any field is missing. toJson always writes both fields.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteShareBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteShareBean>() {
    /**
     * The order sets the indices selectName returns: 0 for userNumber, 1 for pointsNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userNumber", "pointsNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "userNumber")

    @Volatile
    private var constructorRef: Constructor<InviteShareBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InviteShareBean").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteShareBean {
        var result0: Long = 0
        var result1: Long = 0
        // Starts with every bit set; reading field n clears bit n, so a bit still set marks a
        // field to default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options return -1 and are skipped together with their
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    val value = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNumber",
                            "userNumber", reader)
                    result0 = value
                    mask0 = mask0 and 1.inv()
                    }
                1 -> {
                    val value = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsNumber",
                            "pointsNumber", reader)
                    result1 = value
                    mask0 = mask0 and 2.inv()
                    }
                else -> {
                    }
            }
        }
        reader.endObject()
        // Equals 0xfffffffc only when bits 0 and 1 were both cleared, that is, when both fields
        // were present.
        return if (mask0 == 0xfffffffc.toInt()) {
            InviteShareBean(
                userNumber = result0,
                pointsNumber = result1
            )
        } else {
            // Example: if only userNumber is present, the mask is 0xfffffffe; bit 1 is still set,
            // so this constructor ignores result1 and uses pointsNumber's default of 0.
            val localConstructor: Constructor<InviteShareBean> = this.constructorRef ?:
                    InviteShareBean::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                result0,
                result1,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InviteShareBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userNumber")
        longAdapter.toJson(writer, value_.userNumber)
        writer.name("pointsNumber")
        longAdapter.toJson(writer, value_.pointsNumber)
        writer.endObject()
    }
}
