/*
 * Converts one sort order entry, a boolean asc flag and a string column, between JSON and
 * ArticleUpvoteBean.Order; reading accepts the two names in any order, skips other names and needs
 * both present and non-null.
 */
package com.zalreren.discover.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleUpvoteBean_OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleUpvoteBean.Order>() {
    private val options: JsonReader.Options = JsonReader.Options.of("asc", "column")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "asc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "column")

    /**
     * 45 is the length of the built text: 21 characters before the class name, 23 for
     * "ArticleUpvoteBean.Order" and 1 for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ArticleUpvoteBean.Order").append(')') }

    override fun fromJson(reader: JsonReader): ArticleUpvoteBean.Order {
        var asc: Boolean? = null
        var column: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null asc or column throws unexpectedNull here, while an absent
                    // one throws missingProperty only after the whole object is read.
                    asc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asc", "asc", reader)
                }
                1 -> {
                    column = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column", "column", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // column is checked after asc, so an empty object {} is reported as missing asc.
        return ArticleUpvoteBean.Order(
            asc = asc ?: throw Util.missingProperty("asc", "asc", reader),
            column = column ?: throw Util.missingProperty("column", "column", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleUpvoteBean.Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asc")
        booleanAdapter.toJson(writer, value_.asc)
        writer.name("column")
        stringAdapter.toJson(writer, value_.column)
        writer.endObject()
    }
}
