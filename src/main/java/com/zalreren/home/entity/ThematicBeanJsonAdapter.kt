/*
 * Converts ThematicBean to and from JSON objects with Moshi, reading all eight fields through one
 * shared String adapter. fromJson matches keys against a prebuilt options table, skips unknown
 * keys, rejects explicit JSON nulls, and records which fields arrived in a bit mask. When all
 * eight arrived it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * synthetic defaults constructor, which it finds by reflection once and then caches. toJson writes
 * the eight fields in a fixed order.
 */
package com.zalreren.home.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThematicBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThematicBean>() {
    /**
     * The order of these names sets the index selectName returns, so case 0 is featureCoverImage
     * through case 7 webUrl; reordering the names without the cases would put values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureCoverImage",
            "featureDescription", "featureId", "featureListId", "featureListName",
            "featureListType", "featureName", "webUrl")

    /**
     * One adapter serves every field because all are non-null Strings; it yields null for a JSON
     * null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "featureCoverImage")

    /**
     * Holds the reflective constructor once found; volatile so other threads see it, and two
     * threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ThematicBean>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ThematicBean").append(')') }

    override fun fromJson(reader: JsonReader): ThematicBean {
        var featureCoverImage: String? = null
        var featureDescription: String? = null
        var featureId: String? = null
        var featureListId: String? = null
        var featureListName: String? = null
        var featureListType: String? = null
        var featureName: String? = null
        var webUrl: String? = null
        // Starts as all ones; reading a field clears its own bit, bit 0 for featureCoverImage up
        // to bit 7 for webUrl, and any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its whole value are dropped, so extra keys in the input do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    featureCoverImage = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureCoverImage", "featureCoverImage",
                            reader)
                    // Clears bit 0; if only featureCoverImage and webUrl arrive, the mask ends as
                    // 0xffffff7e, leaving bits 1 to 6 set so those six take defaults.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    featureDescription = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureDescription", "featureDescription",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    featureId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureId", "featureId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    featureListId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureListId", "featureListId", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    featureListName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureListName", "featureListName", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    featureListType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureListType", "featureListType", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    featureName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("featureName", "featureName", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
                            "webUrl", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Only equal when all eight low bits were cleared, so each !! below follows a non-null
        // assignment; a repeated key clears the same bit again and its later value wins.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ThematicBean(
                featureCoverImage = featureCoverImage!!,
                featureDescription = featureDescription!!,
                featureId = featureId!!,
                featureListId = featureListId!!,
                featureListName = featureListName!!,
                featureListType = featureListType!!,
                featureName = featureName!!,
                webUrl = webUrl!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor - Kotlin prepares a `DefaultConstructorMarker` as last parameter
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ThematicBean> = this.constructorRef ?:
                    ThematicBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored after the first lookup so later objects with missing fields skip
                // reflection.
                this.constructorRef = it }
            // Missing fields are still null here; the set bits in mask0 make the constructor
            // substitute the empty-string defaults, and the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                featureCoverImage,
                featureDescription,
                featureId,
                featureListId,
                featureListName,
                featureListType,
                featureName,
                webUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field, empty strings included, so the output always carries all eight keys.
     */
    override fun toJson(writer: JsonWriter, value_: ThematicBean?) {
        // A null bean is rejected instead of written as JSON null; the message points to
        // nullSafe() for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureCoverImage")
        stringAdapter.toJson(writer, value_.featureCoverImage)
        writer.name("featureDescription")
        stringAdapter.toJson(writer, value_.featureDescription)
        writer.name("featureId")
        stringAdapter.toJson(writer, value_.featureId)
        writer.name("featureListId")
        stringAdapter.toJson(writer, value_.featureListId)
        writer.name("featureListName")
        stringAdapter.toJson(writer, value_.featureListName)
        writer.name("featureListType")
        stringAdapter.toJson(writer, value_.featureListType)
        writer.name("featureName")
        stringAdapter.toJson(writer, value_.featureName)
        writer.name("webUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.endObject()
    }
}
