/*
 * Converts a ServePosterEntity to and from a JSON object with five string fields. fromJson matches
 * names against a fixed options table and stores each value in a local. It also clears one bit of
 * a mask for each field it finds. The mask then chooses between the plain constructor and a
 * reflectively found defaults constructor, which is cached in a volatile field. toJson writes the
 * same five names, and both directions share one String adapter.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServePosterEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ServePosterEntity>() {
    public override fun toString(): String {
        // The 39 is only an initial capacity for the builder; the text still grows if it needs
        // more room.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ServePosterEntity")
            append(')')
        }
    }

    /**
     * Order matters: selectName returns the index of the matched name, so title is 0 and
     * logoString is 4, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "des",
            "webUrl",
            "imageUrl",
            "logoString")

    /**
     * A single String adapter serves all five fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Filled on the first pass through the defaults path; if two threads race, each may look the
     * constructor up and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ServePosterEntity>? = null

    public override fun fromJson(reader: JsonReader): ServePosterEntity {
        var title: String? = null
        var des: String? = null
        var webUrl: String? = null
        var imageUrl: String? = null
        var logoString: String? = null
        // Starts with all 32 bits set; each field read clears its own bit (title bit 0 through
        // logoString bit 4), so a bit still set means the name was absent from the JSON.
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
                    // A JSON null throws here rather than falling back to a default; only a
                    // missing name leads to the default.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    des = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("des", "des",
                            reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
                            "webUrl", reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                            "imageUrl", reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    logoString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoString",
                            "logoString", reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
            }
        }
        reader.endObject()
        // When all five names are present the low five bits are clear, giving 0xffffffe0, so every
        // local is non-null and the casts below hold.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ServePosterEntity(
                    title = title as String,
                    des = des as String,
                    webUrl = webUrl as String,
                    imageUrl = imageUrl as String,
                    logoString = logoString as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ServePosterEntity> = this.constructorRef ?:
            ServePosterEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Runs only after a successful lookup, so a failed getDeclaredConstructor leaves
                // the cache empty and the lookup is tried again on the next call.
                this.constructorRef = it
            }
            // Example: JSON with only title gives mask0 = 0xfffffffe; bits 1 to 4 are set, so the
            // null des, webUrl, imageUrl and logoString passed here are replaced by defaults.
            localConstructor.newInstance(
                    title,
                    des,
                    webUrl,
                    imageUrl,
                    logoString,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ServePosterEntity?) {
        // A null value fails here with IllegalArgumentException; null support comes only from
        // wrapping the adapter with nullSafe().
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        // Writes all five names on every call, in the same order as the options table.
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("des")
        stringAdapter.toJson(writer, value_.des)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("logoString")
        stringAdapter.toJson(writer, value_.logoString)
        writer.endObject()
    }
}
