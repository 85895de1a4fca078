/*
 * Converts PostDetailBean.FeaturePost to and from a JSON object with the keys featureName and
 * featurePostFeatureId using Moshi. fromJson reads the keys in any order and records which ones
 * arrived in a bit mask. It then builds the object directly, or through Kotlin's defaults
 * constructor, which it finds by reflection and caches. toJson writes both fields back through the
 * same string adapter.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PostDetailBean_FeaturePostJsonAdapter(moshi: Moshi) : JsonAdapter<PostDetailBean.FeaturePost>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * 0 and 1 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureName",
        "featurePostFeatureId")

    /**
     * One adapter serves both fields because both are read and written as non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "featureName")

    /**
     * Filled on the first reflective lookup. Volatile makes it visible to other threads, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostDetailBean.FeaturePost>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PostDetailBean.FeaturePost").append(')')
    }

    override fun fromJson(reader: JsonReader): PostDetailBean.FeaturePost {
        var featureName: String? = null
        var featurePostFeatureId: String? = null
        // bit set = field still missing; the default constructor fills it in
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an error naming the field, rather
                    // than being treated as a missing key.
                    featureName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureName",
                        "featureName", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    featurePostFeatureId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("featurePostFeatureId", "featurePostFeatureId", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Keys not in options give -1; the key and its whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 leaves -4, so this branch runs only when both keys were
        // read. With only featureName present, mask0 is -2, and the else branch has
        // featurePostFeatureId take its default.
        if (mask0 == -4) {
            return PostDetailBean.FeaturePost(
                featureName as String,
                featurePostFeatureId as String
            )
        } else {
            val localConstructor: Constructor<PostDetailBean.FeaturePost> = this.constructorRef
                ?: PostDetailBean.FeaturePost::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; any missing
            // string arrives here as null.
            return localConstructor.newInstance(
                featureName,
                featurePostFeatureId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostDetailBean.FeaturePost?) {
        // A null value cannot be written here; a nullSafe wrapper must handle nulls instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, in this fixed order.
        writer.beginObject()
        writer.name("featureName")
        stringAdapter.toJson(writer, value_.featureName)
        writer.name("featurePostFeatureId")
        stringAdapter.toJson(writer, value_.featurePostFeatureId)
        writer.endObject()
    }
}
