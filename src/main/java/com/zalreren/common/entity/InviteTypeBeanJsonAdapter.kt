/*
 * Converts InviteTypeBean to and from a JSON object with three string fields. fromJson reads each
 * matched name with one string adapter and marks present fields in a bitmask. When all three are
 * present it uses the plain constructor; otherwise a cached reflected default-argument constructor
 * fills the gaps. isSelected is never read or written.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteTypeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteTypeBean>() {
    /**
     * The order gives the selectName indices 0, 1 and 2 used below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kindId", "kindName", "kindAvatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kindId")

    @Volatile
    private var constructorRef: Constructor<InviteTypeBean>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InviteTypeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteTypeBean {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        // A set bit n means field n was not seen; bit 3, for isSelected, is never cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options return -1 and are skipped along with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than using the empty-string default.
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindId",
                            "kindId", reader)
                    result0 = value
                    mask0 = mask0 and 1.inv()
                    }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindName",
                            "kindName", reader)
                    result1 = value
                    mask0 = mask0 and 2.inv()
                    }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kindAvatar",
                            "kindAvatar", reader)
                    result2 = value
                    mask0 = mask0 and 4.inv()
                    }
                else -> {
                    }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared, so each result was assigned and the !!
        // checks cannot fail.
        return if (mask0 == 0xfffffff8.toInt()) {
            InviteTypeBean(
                kindId = result0!!,
                kindName = result1!!,
                kindAvatar = result2!!,
                    )
        } else {
            // The parameters are three Strings, isSelected, the int mask and the marker. Example:
            // if only kindId is present, the mask is 0xfffffffe, so kindName and kindAvatar
            // default to empty and isSelected to false; the null results passed for them are
            // ignored.
            val localConstructor: Constructor<InviteTypeBean> = this.constructorRef ?:
                    InviteTypeBean::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                result0,
                result1,
                result2,
                        false, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InviteTypeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kindId")
        stringAdapter.toJson(writer, value_.kindId)
        writer.name("kindName")
        stringAdapter.toJson(writer, value_.kindName)
        writer.name("kindAvatar")
        stringAdapter.toJson(writer, value_.kindAvatar)
        writer.endObject()
    }
}
