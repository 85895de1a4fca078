/*
 * Converts ChannelTagBean to and from a JSON object through Moshi, reading and writing both fields
 * with the shared string adapter. fromJson matches known keys, rejects JSON nulls, and records in
 * a bitmask which keys were seen. When both keys are present it calls the plain constructor;
 * otherwise it calls the defaults constructor by reflection, which it looks up once and caches.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/*** moshi解析 */
class ChannelTagBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelTagBean>() {

    /**
     * selectName returns 0 for tagGroupId, 1 for tagGroupName and -1 otherwise, so this order must
     * match the index checks in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagGroupId", "tagGroupName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "tagGroupId"
    )

    /**
     * Cached after the first reflective lookup; volatile so other threads see it, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelTagBean>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChannelTagBean" + ")"
    }

    override fun fromJson(reader: JsonReader): ChannelTagBean {

        var tagGroupId: String? = null
        var tagGroupName: String? = null
        reader.beginObject()

        // bit set = field missing, constructor default applies
        var mask0 = -1

        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i != -1) {
                if (i == 0) {
                    tagGroupId = stringAdapter.fromJson(reader)
                    if (tagGroupId == null) {
                        throw Util.unexpectedNull("tagGroupId", "tagGroupId", reader)
                    }
                    // Clearing bit 0 marks tagGroupId as supplied.
                    mask0 = mask0 and 1.inv()
                } else if (i == 1) {
                    tagGroupName = stringAdapter.fromJson(reader)
                    if (tagGroupName == null) {
                        throw Util.unexpectedNull("tagGroupName", "tagGroupName", reader)
                    }

                    mask0 = mask0 and 2.inv()
                }
            } else {

                // Unknown keys are skipped with their values instead of failing the parse.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // Both bits cleared means both keys were read; with only tagGroupId present the mask is
        // 0xFFFFFFFE and falls through.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return ChannelTagBean(
                tagGroupId!!,
                tagGroupName!!,
            )
        }
        val localConstructor: Constructor<ChannelTagBean> =
            this.constructorRef ?: ChannelTagBean::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set mask bit makes the constructor use the default empty string for that field; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            tagGroupId,
            tagGroupName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelTagBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagGroupId")
        stringAdapter.toJson(writer, value_.tagGroupId)
        writer.name("tagGroupName")
        stringAdapter.toJson(writer, value_.tagGroupName)
        writer.endObject()
    }
}
