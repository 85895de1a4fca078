/*
 * Reads and writes the paging envelope of upvote results as JSON through Moshi. fromJson collects
 * the eight properties in any order, skips unknown names and builds ArticleUpvoteBean only when
 * every property is present and non-null. toJson writes all eight back in a fixed order. The int,
 * boolean and two list adapters are fetched once when the adapter is built and shared by every
 * field of the same type.
 */
package com.zalreren.discover.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleUpvoteBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleUpvoteBean>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * be renumbered if a name is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "hitCount", "orders", "pages", "records", "searchCount", "size", "total")

    /**
     * This one Int adapter serves current, pages, size and total; the name passed only labels an
     * error from the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "current")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hitCount")

    private val listOfOrderAdapter: JsonAdapter<List<ArticleUpvoteBean.Order>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleUpvoteBean.Order::class.java), emptySet(), "orders")

    private val listOfRecordAdapter: JsonAdapter<List<ArticleUpvoteBean.Record>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleUpvoteBean.Record::class.java), emptySet(), "records")

    /**
     * 39 is the exact length of the text built: 21 characters for "GeneratedJsonAdapter(", 17 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ArticleUpvoteBean").append(')') }

    override fun fromJson(reader: JsonReader): ArticleUpvoteBean {
        var current: Int? = null
        var hitCount: Boolean? = null
        var orders: List<ArticleUpvoteBean.Order>? = null
        var pages: Int? = null
        var records: List<ArticleUpvoteBean.Record>? = null
        var searchCount: Boolean? = null
        var size: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under a present key throws unexpectedNull at once; a key given
                    // twice keeps its last value.
                    current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
                }
                1 -> {
                    hitCount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hitCount", "hitCount", reader)
                }
                2 -> {
                    orders = listOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders", reader)
                }
                3 -> {
                    pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
                }
                4 -> {
                    records = listOfRecordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("records", "records", reader)
                }
                5 -> {
                    searchCount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchCount", "searchCount", reader)
                }
                6 -> {
                    size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                }
                7 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown name and skipValue consumes its whole value,
                    // nested objects and arrays included, so the next hasNext sees the following
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null here never appeared, and the checks run in argument order, so an
        // object lacking both pages and total is reported as missing pages.
        return ArticleUpvoteBean(
            current = current ?: throw Util.missingProperty("current", "current", reader),
            hitCount = hitCount ?: throw Util.missingProperty("hitCount", "hitCount", reader),
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
            pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
            records = records ?: throw Util.missingProperty("records", "records", reader),
            searchCount = searchCount ?: throw Util.missingProperty("searchCount", "searchCount", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleUpvoteBean?) {
        // Null is rejected rather than written as JSON null; wrapping this adapter with nullSafe
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order comes from these calls, not from the order the properties were read in.
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("hitCount")
        booleanAdapter.toJson(writer, value_.hitCount)
        writer.name("orders")
        listOfOrderAdapter.toJson(writer, value_.orders)
        writer.name("pages")
        intAdapter.toJson(writer, value_.pages)
        writer.name("records")
        listOfRecordAdapter.toJson(writer, value_.records)
        writer.name("searchCount")
        booleanAdapter.toJson(writer, value_.searchCount)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
