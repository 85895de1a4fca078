/*
 * Converts between JSON objects keyed copywritingConfigurationId, copywritingConfigurationType and
 * copywritingConfigurationUrl and TipsBean values with tipId, tipType and tipUrl. fromJson matches
 * each name against the options table and reads its value through the shared String or Int
 * adapter. For each field it reads, it clears one bit in a mask. At the end the mask picks either
 * the plain constructor or a reflective default-argument constructor that is cached across calls.
 * toJson writes the three fields back under the same JSON names.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TipsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TipsBean>() {

    /**
     * Index order here is the case order in fromJson: 0 is the id, 1 the type, 2 the url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("copywritingConfigurationId", "copywritingConfigurationType",
            "copywritingConfigurationUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "tipId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "tipType")

    @Volatile
    private var constructorRef: Constructor<TipsBean>? = null

    override fun fromJson(reader: JsonReader): TipsBean {
        var tipId: String? = null
        var tipType: Int? = 0

        var tipUrl: String? = null
        // All bits start set, and bit 0, 1 or 2 is cleared when the matching name is read; a
        // repeated name overwrites the value and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default.
                    tipId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipId",
                        "copywritingConfigurationId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tipType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipType",
                        "copywritingConfigurationType", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    tipUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipUrl",
                        "copywritingConfigurationUrl", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // True only when all three names were read: -1 with bits 0 to 2 cleared equals 7.inv(),
        // which is -8.
        if (mask0 == 7.inv()) {
            @Suppress("UNCHECKED_CAST")
            return TipsBean(
                tipId = tipId as String,
                tipType = tipType!!,
                tipUrl = tipUrl as String
            )
        } else {
            // Example: with only copywritingConfigurationType present the mask is -3 (bits 0 and 2
            // still set), so the Kotlin default-argument constructor uses TipsBean's defaults for
            // tipId and tipUrl and ignores the nulls passed for them.
            val constructorRef = this.constructorRef
                ?: TipsBean::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(tipId, tipType, tipUrl, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TipsBean?) {
        if (value == null) {
            // Null is rejected; callers that need null output wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("copywritingConfigurationId")
        stringAdapter.toJson(writer, value.tipId)

        writer.name("copywritingConfigurationType")
        intAdapter.toJson(writer, value.tipType)

        writer.name("copywritingConfigurationUrl")
        stringAdapter.toJson(writer, value.tipUrl)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TipsBean").append(')')
    }
}
