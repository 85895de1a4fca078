/*
 * Reads and writes a PostDetailBean.FeaturePost as a JSON object with two required string fields.
 * fromJson walks the object and matches each key to its position in options. It keeps each value
 * in a local nullable and builds the object only after endObject, so a field that is null or
 * absent fails the whole read. toJson writes the same two keys, in the same order.
 */
package com.zalreren.common.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostDetailBean_FeaturePostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostDetailBean.FeaturePost>() {
    /**
     * The position of each key here is the number selectName returns, so the 0 and 1 cases in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureName", "featurePostFeatureId")

    /**
     * One String adapter serves both fields. It yields null for a JSON null, and fromJson turns
     * that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "featureName")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PostDetailBean.FeaturePost").append(')') }

    override fun fromJson(reader: JsonReader): PostDetailBean.FeaturePost {
        var featureName: String? = null
        var featurePostFeatureId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once and names the field. If the key appears
                    // twice, the later value replaces the earlier one.
                    featureName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureName", "featureName", reader)
                }
                1 -> {
                    featurePostFeatureId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featurePostFeatureId", "featurePostFeatureId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value, nested objects included, are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have appeared. A missing one throws missingProperty instead of falling
        // back to a default.
        return PostDetailBean.FeaturePost(
            featureName = featureName ?: throw Util.missingProperty("featureName", "featureName", reader),
            featurePostFeatureId = featurePostFeatureId ?: throw Util.missingProperty("featurePostFeatureId", "featurePostFeatureId", reader)
        )
    }

    /**
     * A null value is refused here. Callers that need to write null must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PostDetailBean.FeaturePost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureName")
        stringAdapter.toJson(writer, value_.featureName)
        writer.name("featurePostFeatureId")
        stringAdapter.toJson(writer, value_.featurePostFeatureId)
        writer.endObject()
    }
}
