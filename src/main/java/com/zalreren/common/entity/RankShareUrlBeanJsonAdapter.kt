/*
 * Converts JSON objects to RankShareUrlBean and back with one shared string adapter. fromJson
 * reads the four URL keys, with featureUrl filling stapleUrl, and rejects explicit nulls. A bit
 * mask records which keys were present: if all four appeared, the plain constructor runs;
 * otherwise the cached synthetic defaults constructor fills the missing ones with empty strings.
 * toJson writes every property under its JSON key, so stapleUrl goes out as featureUrl.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankShareUrlBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RankShareUrlBean>() {
    /**
     * Index 2 is featureUrl, the JSON key for stapleUrl; the order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandUrl",
        "reviewUrl", "featureUrl", "compareUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "brandUrl")

    @Volatile
    private var constructorRef: Constructor<RankShareUrlBean>? = null
    override fun toString(): String = "GeneratedJsonAdapter(${"RankShareUrlBean"})"

    override fun fromJson(reader: JsonReader): RankShareUrlBean {
        // Each key read clears its bit, so bits 0 to 3 still set name the URLs that were absent.
        var mask0 = -1
        var brandUrl: String? = null
        var reviewUrl: String? = null
        var stapleUrl: String? = null
        var compareUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    brandUrl = stringAdapter.fromJson(reader)
                    if (brandUrl == null) {
                        throw Util.unexpectedNull("brandUrl", "brandUrl", reader)
                    }
                    mask0 = mask0 and 0x00000001U.inv().toInt()
                }
                1 -> {
                    reviewUrl = stringAdapter.fromJson(reader)
                    if (reviewUrl == null) {
                        throw Util.unexpectedNull("reviewUrl", "reviewUrl", reader)
                    }
                    mask0 = mask0 and 0x00000002U.inv().toInt()
                }
                2 -> {
                    stapleUrl = stringAdapter.fromJson(reader)
                    if (stapleUrl == null) {
                        // The error names both the property stapleUrl and its JSON key featureUrl.
                        // An explicit null fails; an absent key falls back to the empty-string
                        // default.
                        throw Util.unexpectedNull("stapleUrl", "featureUrl", reader)
                    }
                    mask0 = mask0 and 0x00000004U.inv().toInt()
                }
                3 -> {
                    compareUrl = stringAdapter.fromJson(reader)
                    if (compareUrl == null) {
                        throw Util.unexpectedNull("compareUrl", "compareUrl", reader)
                    }
                    mask0 = mask0 and 0x00000008U.inv().toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys appeared. {"brandUrl":"a"} leaves 0xfffffffe, so the
        // reflective path builds reviewUrl, stapleUrl and compareUrl as "".
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RankShareUrlBean(
                brandUrl as String,
                reviewUrl as String,
                stapleUrl as String,
                compareUrl as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RankShareUrlBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            	    this.constructorRef = it
                    }
            // Strings are passed in parameter order, then the mask, then null for the marker slot;
            // nulls for absent keys are replaced by defaults.
            localConstructor.newInstance(
                brandUrl,
                reviewUrl,
                stapleUrl,
                compareUrl,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Null input throws, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RankShareUrlBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandUrl")
        stringAdapter.toJson(writer, value_.brandUrl)
        writer.name("reviewUrl")
        stringAdapter.toJson(writer, value_.reviewUrl)
        // Writes stapleUrl under featureUrl, so it round-trips through fromJson index 2.
        writer.name("featureUrl")
        stringAdapter.toJson(writer, value_.stapleUrl)
        writer.name("compareUrl")
        stringAdapter.toJson(writer, value_.compareUrl)
        writer.endObject()
    }
}
