/*
 * Converts EarnMoneyBean to and from a JSON object with Moshi. fromJson matches each name against
 * options, decodes the value with the shared string or long adapter, and records which fields
 * appeared in a bitmask. toJson writes all three fields back in a fixed order. When a field is
 * missing, the bean is built through Kotlin's synthetic default-argument constructor, which is
 * found by reflection and cached in constructorRef.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class EarnMoneyBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarnMoneyBean>() {

    /**
     * This order fixes the indices that selectName returns: award 0, count 1, webUrl 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("award", "count", "webUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "award")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "count")

    /**
     * If two threads make the first call at the same time, both may look up the constructor, but
     * they store the same one.
     */
    @Volatile
    private var constructorRef: Constructor<EarnMoneyBean>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"EarnMoneyBean"})"
    }

    override fun fromJson(reader: JsonReader): EarnMoneyBean {
        var award: String? = null
        var count: Long? = 0L
        var webUrl: String? = null

        // Starts with all bits set, and each field read clears its own bit (award 1, count 2,
        // webUrl 4), so a bit still set marks a parameter that takes its default.
        var bitmask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default.
                    award = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "award", "award", reader
                    )
                    bitmask = bitmask and 1.inv()
                }

                1 -> {
                    count = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "count",
                            "count",
                            reader
                        )
                    bitmask = bitmask and 2.inv()
                }

                2 -> {
                    webUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "webUrl",
                            "webUrl",
                            reader
                        )
                    bitmask = bitmask and 4.inv()
                }

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 1, 2 and 4 from -1 gives -8, which means every field was present, so the
        // non-null assertions hold.
        return if (bitmask == -8) {
            EarnMoneyBean(
                award = award!!,
                count = count!!,
                webUrl = webUrl!!
            )
        } else {
            // For {"award":"a"} the bitmask is -2, so the synthetic constructor ignores the passed
            // count and webUrl and uses 0 and "".
            val localConstructor = constructorRef
                ?: EarnMoneyBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                award,
                count,
                webUrl,
                bitmask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EarnMoneyBean?) {
        // To write a null bean, wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("award")
        stringAdapter.toJson(writer, value_.award)
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.endObject()
    }
}
